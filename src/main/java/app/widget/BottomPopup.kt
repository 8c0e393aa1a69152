package app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import razerdp.basepopup.BasePopupWindow

/**
 * Every popup built from this class is bottom-anchored over a translucent backdrop before the
 * subclass's content layout is inflated.
 */
abstract class BottomPopup(context: Context) : BasePopupWindow(context) {
    init {
        setPopupGravity(Gravity.BOTTOM)
        // Alpha 0x40 is 64/255, so the dim backdrop is roughly 25% opaque black.
        setBackground(ColorDrawable(Color.parseColor( "#40000000")))
        // createPopupById inflates the layout against a FrameLayout without attaching it, so the
        // child keeps the layout params and gravity of its XML; setContentView builds the popup
        // window around it once the popup has its activity.
        setContentView(createPopupById(getContentLayoutId()))
        // This runs inside the superclass init, so subclass property initializers have not run yet
        // when initViews is called.
        initViews()
    }

    abstract fun getContentLayoutId(): Int

    abstract fun initViews()
}
