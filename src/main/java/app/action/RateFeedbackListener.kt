package app.action

import app.net.AppHelper
import app.util2.AppUtils
import app.widget.ConfirmTipDialog
import app.widget.OnRatingListener
import yingshidaquan.non_market.R
import z.ju.ma.ui.activity.VideoDetailActivity

/**
 * The rating dialog's listener on the video detail screen, as HeaderBuilder is on the short drama
 * screen: a rating of 0 is not sent and a tip opens instead; any other is sent on a 10-point scale.
 */
class RateFeedbackListener(val activity: VideoDetailActivity) : OnRatingListener {

    override fun onRate(rating: Float) {
        if (rating == 0f) {
            val tipDialog = ConfirmTipDialog(activity, null)
            tipDialog.show()
            tipDialog.setTitleText(activity.getString(R.string.vodrate_desc_0))
            tipDialog.setConfirmText(activity.getString(R.string.confirm))
        } else {
            activity.viewModel.rateItem(activity.detail!!.id, "" + rating * 2.0f)
            if (!AppHelper.isLiteMode()) {
                AppUtils.showToast(activity.getString(R.string.rated))
            }
        }
    }
}
