/*
 * Base activity that makes every screen edge-to-edge, clears the light status-bar appearance, and
 * pads a root view chosen by the subclass by the system bar insets. onCreate calls the subclass's
 * initBinding to build the layout. onStart, which subclasses cannot override, then attaches an
 * insets listener to getRootView(), so that view must exist by then.
 */
package app.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.net.AppHelper

abstract class BaseActivity : AppCompatActivity() {
    val className: String = javaClass.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppHelper.isDebugBuild()) {
            // Outside debug builds, FLAG_SECURE keeps the window content out of screenshots and
            // non-secure displays.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        enableEdgeToEdge()
        // This runs before the status bar styling below, so subclasses set their content view
        // here, and getRootView depends on it.
        initBinding()
        val currentWindow = window
        if (currentWindow != null) {
            // Status bar icons are switched to the light (non-dark) appearance
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = currentWindow.insetsController
                if (controller != null) {
                    // A value of 0 with this mask clears only the light-status-bar bit and leaves
                    // the other appearance bits as they are.
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                @Suppress("DEPRECATION")
                var flags: Int = currentWindow.decorView.systemUiVisibility
                // Masking with the inverted flag clears just that bit before API 30.
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                @Suppress("DEPRECATION")
                currentWindow.decorView.systemUiVisibility = flags
            }
        }
    }

    abstract fun initBinding()

    abstract fun getRootView(): View

    final override fun onStart() {
        super.onStart()
        ViewCompat.setOnApplyWindowInsetsListener(getRootView()) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The padding equals the system bar insets, so content stays clear of bars drawn over
            // the window. The insets are returned unchanged.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
