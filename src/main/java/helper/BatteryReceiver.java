/*
 * Updates a battery icon level and a percentage label from battery broadcasts. Both view fields
 * must be set before the first broadcast, because onReceive dereferences them.
 */
package helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 电量变化的广播接收器
 */
public final class BatteryReceiver extends BroadcastReceiver {

    public TextView batteryText;
    public ImageView batteryIcon;

    @Override
    public final void onReceive(Context context, Intent intent) {
        BaseBundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        int current = extras.getInt("level");// 获得当前电量
        int total = extras.getInt("scale");// 获得总电量
        // Integer percent of level over scale, truncated. For example, level 45 of scale 50 gives
        // 90, and level 1 of 3 gives 33.
        int percent = current * 100 / total;
        //设置电池电量图片信息
        Drawable battery = batteryIcon.getDrawable();
        battery.setLevel(percent);
        //设置电池电量文本信息
        batteryText.setText(percent + "%");
        // Below 20 percent the text is red. From 20 to 29 it uses the fixed ARGB color, and from
        // 30 up it is white.
        if (percent < 20) {
            batteryText.setTextColor(Color.RED);
        } else if (percent < 30) {
            batteryText.setTextColor(0xFFFFAF0F);
        } else {
            batteryText.setTextColor(Color.WHITE);
        }
    }
}
