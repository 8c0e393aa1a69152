/*
 * FloatWindow subclass whose constructor only builds a Toast from the context.
 */
package com.yc.videoview;

import android.content.Context;
import android.widget.Toast;


public class FloatToast extends FloatWindow {

    public FloatToast(Context context) {
        // 创建的 Toast 不保存
        new Toast(context);
    }
}
