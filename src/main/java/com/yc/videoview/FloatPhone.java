/*
 * FloatWindow subclass whose constructor only looks up the window manager service and builds
 * default layout params.
 */
package com.yc.videoview;

import android.content.Context;
import android.view.WindowManager;


public class FloatPhone extends FloatWindow {

    public FloatPhone(Context context) {
        // 获取窗口管理器并创建布局参数, 两者都不保存
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        new WindowManager.LayoutParams();
    }
}
