/*
 * Bottom sheet that lists playback speeds. On creation it inflates its layout and pins the window
 * to the bottom at full width and content height, with a transparent background. It then fills a
 * vertical RecyclerView with a SpeedListAdapter over speeds. Assign speeds before the dialog is
 * created, because onCreate reads it only once.
 */
package app.speed.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorrivio.av.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import markers.MarkerTwo;

public final class SpeedDialog extends BottomSheetDialog {

    public RecyclerView speedList;
    public String currentSpeed;
    public MarkerTwo player;
    public Context context;
    public ArrayList speeds;

    public SpeedDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_dialog_speed_list2);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the sheet takes the full width, and its
            // height fits the list.
            layoutParams.width = -1;
            layoutParams.height = -2;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // A tap outside the sheet closes it.
        setCanceledOnTouchOutside(true);
        speedList = (RecyclerView) findViewById(R.id.rvSelectWorks);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        speedList.setLayoutManager(linearLayoutManager);
        SpeedListAdapter adapter = new SpeedListAdapter(this, speeds);
        speedList.setAdapter(adapter);
    }
}
