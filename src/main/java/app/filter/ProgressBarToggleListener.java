/*
 * Saves a switch's checked state under "show_bottom_progressbar" in the private "app" preferences,
 * which both video fragments read while building their controllers.
 */
package app.filter;

import android.content.Context;
import android.widget.CompoundButton;

import app.util4.CacheUtils;

import z.ju.ma.utils.Korp;

public final class ProgressBarToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Korp instance = Korp.instance;
        //底部的进度条
        CacheUtils.getAppContext().getSharedPreferences("app",Context.MODE_PRIVATE).edit().putBoolean("show_bottom_progressbar",isChecked).apply();
    }
}
