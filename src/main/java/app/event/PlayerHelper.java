package app.event;

import app.callback3.StringCallback;
import app.util2.AppUtils;

/**
 * A helper that takes one of several roles, chosen by kind when it is made. DownloadHolder's
 * singleton keeps a kind 4 in first. As a reply callback, kind 20 (saving the play-source order)
 * shows the server's reply as a toast.
 */
public final class PlayerHelper implements StringCallback {
    public final int kind;

    public PlayerHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onText(String response) {
        if (this.kind == 20) {
            AppUtils.showToast("" + response);
        }
    }
}
