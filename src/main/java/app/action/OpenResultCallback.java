/*
 * Result callback of the history list: a chosen entry opens that entry's detail screen, and the
 * history activity then finishes, so going back skips the history list.
 */
package app.action;

import android.app.Activity;

import app.callback4.ResultCallback;
import app.entity.VideoDetail;
import app.net.AppHelper;
import app.ui.activity.DetailActivity2;
import z.ju.ma.ui.activity.VideoDetailActivity;
import app.ui.activity.HistoryActivity;
import app.webapi.WebListener;

public final class OpenResultCallback implements ResultCallback, WebListener {
    public final HistoryActivity target;

    public OpenResultCallback(HistoryActivity sw) {
        this.target = sw;
    }

    @Override
    public void accept(int id, Object obj) {
        int defaultType = HistoryActivity.DEFAULT_TYPE;
        Activity activity = this.target;
        // obj must be a VideoDetail, and only its id is used.
        VideoDetail item = (VideoDetail) obj;
        // Verify state 1 takes priority over package type. Otherwise short-package builds open
        // DetailActivity2 and the rest open VideoDetailActivity.
        if (AppHelper.getVerifyState() == 1) {
            AppHelper.openDetail(activity, item.id);
        } else if (AppHelper.isShortPackage()) {
            DetailActivity2.launch(activity, item.id);
        } else {
            VideoDetailActivity.start(activity, item.id);
        }
        // finish runs after whichever detail screen was started, in all three branches.
        activity.finish();
    }
}
