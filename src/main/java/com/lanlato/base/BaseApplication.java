package com.lanlato.base;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the app's Application (z.ju.ma.utils.Korp): holds the running application for static
 * access, and the toast that AppUtils.showToast reuses.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    public static BaseApplication application;

    public Toast toast;
    public View contentView;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
    }
}
