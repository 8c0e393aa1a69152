package app.event;

import app.callback3.StringCallback;
import app.rate.FeedbackListener;
import app.report.FeedbackReporter;
import app.util2.AppUtils;

/**
 * A helper that takes one of several roles, chosen by kind when it is made. DownloadHolder's
 * singleton keeps a kind 4 in first. Kinds 18 (the home's daily rating prompt) and 19 (Settings'
 * feedback) send what the rate dialog's feedback form collected, with no title playing. As a reply
 * callback, kind 20 (saving the play-source order) shows the server's reply as a toast.
 */
public final class PlayerHelper implements FeedbackListener, StringCallback {
    public final int kind;

    public PlayerHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFeedback(int rating, String feedback, String email) {
        FeedbackReporter.report(rating, feedback, email, null);
    }

    @Override
    public void onText(String response) {
        if (this.kind == 20) {
            AppUtils.showToast("" + response);
        }
    }
}
