/*
 * Click handler for the detail screen. Type 0 opens a web page for the current item's name. Any
 * other type opens a rating feedback dialog whose description shows the name in 【】 brackets. Both
 * paths do nothing when the activity has no item.
 */
package app.action;

import android.view.View;

import app.bridge.EventSender;
import z.ju.ma.model.VideoInfo2;
import app.ui.activity.DetailActivity;
import app.ui.activity.WebPageActivity;
import app.widget.RatingFeedbackDialog;

public final class NameClickListener implements View.OnClickListener {
    public final int type;
    public final DetailActivity target;

    public NameClickListener(DetailActivity sw , int i) {
        this.target = sw;
        this.type = i;
    }

    @Override
    public final void onClick(View v) {
        switch(type) {
            case 0:
                DetailActivity detailActivity = this.target;
                VideoInfo2 item = detailActivity.item;
                if (item != null) {
                    WebPageActivity.start(detailActivity, item.name);
                }
                break;
            default:
                EventSender callback = new EventSender(this, 25);
                DetailActivity theActivity = this.target;
                if (theActivity.item == null) {
                    break;
                }
                // The dialog gets the EventSender built above from this listener, and its
                // description is set only after show().
                RatingFeedbackDialog feedbackDialog = new RatingFeedbackDialog(theActivity, callback);
                feedbackDialog.show();
                feedbackDialog.setDescription("【" + theActivity.item.name + "】");
                break;
        }
    }
}
