package app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.download3.DownloadHolder
import razerdp.basepopup.BasePopupWindow
import app.task.TaskRunnable

/**
 * Every popup built from this class is bottom-anchored over a translucent backdrop before the
 * subclass's content layout is inflated.
 */
abstract class BottomPopup(context: Context) : BasePopupWindow(context) {
    init {
        this.i_mr9zp.i_mp9zr = Gravity.BOTTOM
        // Alpha 0x40 is 64/255, so the dim backdrop is roughly 25% opaque black.
        this.i_mr9zp.i_m9rpz =  ColorDrawable(Color.parseColor( "#40000000"))
        this.i_mr9zp.i_mp9rz = true
        val layoutId = getContentLayoutId()
        val context: Context = this.i_mr9pz ?: DownloadHolder.appContext
        val animConfig = this.i_mr9zp
        var contentView: View? = null
        // Create content view internally
            contentView = try {
                val container = FrameLayout(context)
                // Inflating against a FrameLayout without attaching gives the child real layout
                // params from its XML, which are read below.
                val child = LayoutInflater.from(context).inflate(layoutId, container, false)
                val childParams = child.layoutParams
                if (childParams != null) {
                    if (animConfig.i_mp9zr == 0) {
                        if (childParams is LinearLayout.LayoutParams) {
                            animConfig.i_mp9zr = childParams.gravity
                        } else if (childParams is FrameLayout.LayoutParams) {
                            animConfig.i_mp9zr = childParams.gravity
                        }
                    }
                    animConfig.i_m9pzr = if (childParams is ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams(childParams)
                    } else {
                        ViewGroup.MarginLayoutParams(childParams)
                    }
                }

                child
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        
        // A failed inflation leaves contentView null, and it is still passed on here.
        val taskRunnable = TaskRunnable(this, false, contentView, 15)
        this.i_mz9pr = taskRunnable
        // The runnable is stored either way but runs here only when i_mr9pz is set; falling back
        // to the app context does not run it.
        if (this.i_mr9pz != null) {
            taskRunnable.run()
        }
        // This runs inside the superclass init, so subclass property initializers have not run yet
        // when initViews is called.
        initViews()
    }

    abstract fun getContentLayoutId(): Int

    abstract fun initViews()
}
