package app.action

import app.holder.MultiHolder
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import app.multi.MultiDispatcher
import app.net.AppHelper
import app.AppInstance
import app.util2.AppUtils
import yingshidaquan.non_market.R
import app.ui.activity.DetailActivity2
import z.ju.ma.ui.activity.VideoDetailActivity
import app.widget.ConfirmTipDialog
import app.widget.OnConfirmListener
import app.widget.OnRatingListener

import java.util.ArrayList

/**
 * `data` has no fixed type, and each method casts it to what it expects. Calling a method against
 * the wrong constructor's data throws ClassCastException.
 */
class HeaderBuilder : OnConfirmListener, OnRatingListener {
    @JvmField
    var data: Any? = null

    constructor(data: Any?) {
        this.data = data
    }

    /**
     * Header list stored as alternating entries: name, value, name, value.
     */
    constructor() {
        this.data = ArrayList<String>(20)
    }

    // Leaves data unset; used for the shared instance.
    constructor(flag: Int)

    fun ensureData() {
        // Only valid while data is null or a MultiHolder.
        if ((data as MultiHolder?) == null) {
            data = MultiHolder(null, 27)
        }
    }

    override fun onConfirm() {
        // Requires data to be a VideoDetailActivity.
        AppInstance.openPermissionSettings(data as VideoDetailActivity)
    }

    override fun onRate(rating: Float) {
        val activity = data as DetailActivity2
        // A rating of 0 is not submitted; a tip dialog opens instead.
        if (rating == 0f) {
            val tipDialog = ConfirmTipDialog(activity, MultiDispatcher(this, 27))
            tipDialog.show()
            tipDialog.setTitleText(activity.getString(R.string.vodrate_desc_0))
            tipDialog.setConfirmText(activity.getString(R.string.confirm))
        } else {
            activity.viewModel.submitRating(
                activity.videoDetail!!.id,
                "" + rating * 2.0f
            )
            val b = AppHelper.isLiteMode()
            if (b) {
                // 不显示提示
            } else {
                AppUtils.showToast(activity.getString(R.string.rated))
            }
        }
    }

    fun addPair(name: String, value: String) {
        val list = data as ArrayList<String?>
        list.add(name)
        // Values are trimmed; names are stored as given.
        list.add(value.trim())
    }

    fun removePair(key: String) {
        val list = data as ArrayList<String?>
        var i = 0
        while (i < list.size) {
            // Only even positions, the names, are compared, and without regard to case.
            if (key.equals(list[i], ignoreCase = true)) {
                list.removeAt(i)
                list.removeAt(i)
                // After a pair is removed, the next pair moves into slot i. Stepping back 2 keeps
                // i on it. For example, [a,1,b,2] with "a" removed becomes [b,2] and i stays 0, so
                // every matching pair is removed.
                i -= 2
            }
            i += 2
        }
    }

    fun toStringArray(): Headers {
        val list = data as ArrayList<String>
        val strings = list.toTypedArray()
        return headersOf(*strings)
    }

    companion object {
        var instance: HeaderBuilder? = null
        @JvmStatic
        fun getInstance(): HeaderBuilder {
            if (instance == null) {
                // Created lazily on first call, with data left null.
                instance = HeaderBuilder(0)
            }
            return instance!!
        }
    }
}
