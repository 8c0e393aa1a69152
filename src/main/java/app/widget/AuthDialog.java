/*
 * Shows a dialog in the app's dialog style whose window width is set to 93% of the screen width,
 * with a click handler attached to its auth button.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import yingshidaquan.non_market.R;

public final class AuthDialog extends Dialog {

    public AuthDialog(Activity activity) {
        super(activity, R.style.DialogStyle);
    }

    @Override
    public final void onCreate(Bundle bundle) {

        setContentView(R.layout.zzfww);

        findViewById(R.id.auth_button).setOnClickListener(new com.applovin.mediation.nativeAds.i_rmzp9_2(this, 21));

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // 9.3 / 10 gives 93% of the display width; on a 1080-pixel-wide screen that is 1004.4,
        // truncated to 1004 by the int cast.
        attrs.width = (int) (getContext().getResources()
                                         .getDisplayMetrics().widthPixels * 9.3 / 10);

        // The new width only reaches the window once the attributes are set back on it.
        getWindow().setAttributes(attrs);
    }
}
