package app.report;

import app.util4.AppUtils;

/**
 * Sends what the rate dialog's feedback form collected (rating, text, contact and, from a detail
 * screen, the title, url and source playing) to the server's event log.
 */
public final class FeedbackReporter {
    private FeedbackReporter() {
    }

    public static void report(int rating, String content, String contact, String playInfo) {
        AppUtils.reportError("feedback", rating + " " + content, contact, playInfo);
    }
}
