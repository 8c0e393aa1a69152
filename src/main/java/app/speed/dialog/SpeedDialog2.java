/*
 * Shows a centered, horizontally scrolling list of playback speed choices in a dialog that is 80%
 * of the screen wide and closes when the user touches outside it. The speeds and currentSpeed
 * fields are public and are read in onCreate, so callers must set them before the dialog is first
 * shown.
 */
package app.speed.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorrivio.av.R;

import java.util.ArrayList;

import markers.MarkerTwo;

public final class SpeedDialog2 extends Dialog {
    public MarkerTwo callback;
    public String currentSpeed;
    /**
     * The list of speed values. It is read only once, when onCreate builds the adapter.
     */
    public ArrayList speeds;
    public RecyclerView recyclerView;

    public SpeedDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_dialog_speed_list);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This is eight tenths of the display width; for example, 1080 px gives 864 px.
        // Multiplying before dividing matters, because 8 / 10 on its own truncates to zero in
        // integer arithmetic.
        lp.width = (getContext().getResources().getDisplayMetrics().widthPixels * 8) / 10;
        // -2 is WRAP_CONTENT, so the dialog's height follows the list inside it.
        lp.height = -2;
        lp.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        this.recyclerView = (RecyclerView) findViewById(R.id.rvSelectWorks);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        SpeedAdapter speedDialogAdapter = new SpeedAdapter(this, this.speeds);
        this.recyclerView.setAdapter(speedDialogAdapter);
        // Posted to the list's message queue to run 200 ms later, not inside onCreate, and given
        // both the dialog and the adapter.
        this.recyclerView.postDelayed(new androidx.core.app.i_rm9pz_2(this, false, speedDialogAdapter, 10), 200L);
    }
}
