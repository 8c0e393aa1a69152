package app.request;

import app.callback3.ErrorCallback;
import app.callback3.StringCallback;
import app.util2.AppUtils;

/**
 * Error callback of requests whose failure needs no answer, chosen by type. Type 21: the splash's
 * types request (/video/types or /short/types); the filter pages then fall back to the cached or
 * bundled types. As the reply callback, type 20 (the admin edit form's /video/modify) shows the
 * server's reply as a toast.
 */
public final class AppInstance implements ErrorCallback, StringCallback {
    public final int type;

    public AppInstance(int type) {
        this.type = type;
    }

    @Override
    public void onError(int code, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onText(String response) {
        if (this.type == 20) {
            AppUtils.showToast("" + response);
        }
    }
}
