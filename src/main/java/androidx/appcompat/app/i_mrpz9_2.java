/*
 * Turns the battery broadcast's level and scale into a percent and sets it as the level of the
 * ImageView's drawable.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Battery broadcast receiver of CustomTitleView: sets the battery icon's level to the charge in
 * percent.
 */
public final class i_mrpz9_2 extends BroadcastReceiver {

    public ImageView i_rmz9p;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Multiplying before dividing keeps precision: level 3 of scale 4 gives 300 / 4 = 75,
        // while 3 / 4 * 100 would give 0.
        int percent = extras.getInt("level") * 100 / extras.getInt("scale");
        Drawable battery = i_rmz9p.getDrawable();
        if (battery != null) {
            battery.setLevel(percent);
        }
    }
}
