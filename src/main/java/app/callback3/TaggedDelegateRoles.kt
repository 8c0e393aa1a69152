/*
 * Several unrelated callback roles share one class: the constructor's type and the object stored
 * in delegate decide what each method does, and every method casts delegate to the type it needs.
 * Only type 7 gets a delegate in the constructor; for other types it starts null and must be
 * assigned before use, or the casts throw. The roles cover WebView provider factory calls,
 * extended FAB sizing, pager and swipe-dismiss accessibility commands, measurement session starts,
 * crash recording on a serial worker, consent client creation, app-compat menu callbacks and font
 * application. In the session group, trackActivity and checkForeground mark a start as pending and
 * call sendSessionStart, which clears that flag once the service is enabled.
 */
package app.callback3

import accessibility.NodeProviderApi26
import accessibility.NodeProviderBase

import android.app.ActivityManager
import android.app.Application
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2

import boundary.BoundaryReflection

import com.google.android.gms.internal.ads._i9rmpz
import com.google.android.gms.internal.ads.ip_r9mz
import com.google.android.gms.internal.measurement.im_r9pz
import com.google.android.gms.internal.measurement.irpzm9__2
import com.google.android.gms.internal.measurement.irpzm_9_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.resources.CancelableFontCallback

import consent.ConsentClient
import crash.CrashHandler
import crash.CrashTask
import crash.TaskUtils
import fab.FabSize
import app.net.AppHelper

import java.util.Objects

import measurement.FeatureFlags
import measurement.MeasurementService
import measurement.SessionComponent
import module.InstanceHolder
import module.Provider

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

import player.PlayerHost
import webview.WebViewFactory


// The roles of TaggedDelegate that implement library-internal or unserved interfaces, moved here verbatim
class TaggedDelegateRoles : MenuPresenter.Callback, AccessibilityViewCommand, WebViewFactory, FabSize, Provider,
    CancelableFontCallback.ApplyFont {

    // Selects which of the merged behaviours this instance performs
    @JvmField
    val type: Int

    /**
     * The object each role works on; its expected type differs from method to method, so one
     * instance serves only the roles whose casts its delegate satisfies.
     */
    @JvmField
    var delegate: Any? = null

    constructor(type: Int) {
        this.type = type
        when (type) {
            7 -> {
                // API 26 and up get NodeProviderApi26 and older platforms NodeProviderBase; both
                // receive this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    delegate = NodeProviderApi26(this)
                } else {
                    delegate = NodeProviderBase(this)
                }
            }
        }
    }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        val provider = delegate as WebViewProviderFactoryBoundaryInterface
        // The factory's raw object is wrapped through BoundaryReflection so that the returned
        // value implements the support-library interface; getStatics and createWebView do the
        // same.
        return BoundaryReflection.castToSupportClass(
            DropDataContentProviderBoundaryInterface::class.java,
            provider.dropDataProvider
        ) as DropDataContentProviderBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val provider = delegate as WebViewProviderFactoryBoundaryInterface
        return BoundaryReflection.castToSupportClass(
            StaticsBoundaryInterface::class.java,
            provider.statics
        ) as StaticsBoundaryInterface
    }

    fun notifyPlayer() {
        val builder = delegate as PlayerHost
        val builder2 = builder.player
        // A host without a player leaves this call doing nothing.
        if (builder2 != null) {
            builder2.i_rmzp9.i_mzpr9.i_rmpz9(2)
        }
    }

    override fun getWidth(): Int {
        val fab = delegate as ExtendedFloatingActionButton
        // The collapsed padding is taken off twice and replaced by the start and end paddings,
        // e.g. measured 200, collapsed 16, start 12, end 20 gives 200 - 32 + 12 + 20 = 200.
        return fab.measuredWidth - (fab.collapsedPadding * 2) + fab.i_zr9mp + fab.i_zr9pm
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return when (type) {
            // Moves to the next page with animation only when the pager takes user input. The
            // event counts as handled either way.
            2 -> {
                // The target index comes from the view passed in, but the page change goes to the
                // pager held by the delegate.
                val next = (view as ViewPager2).currentItem + 1
                val pager2 = (delegate as _i9rmpz).i_mzrp9 as ViewPager2
                if (pager2.isUserInputEnabled) {
                    pager2.setCurrentItem(next, true)
                }
                true
            }
            else -> {
                // Any type other than 2 takes the swipe-dismiss path, which reports false and
                // leaves the view untouched when the behaviour cannot dismiss it.
                val swipeDismissBehavior = delegate as SwipeDismissBehavior<*>
                var swiped = true
                if (swipeDismissBehavior.canSwipeDismissView(view)) {
                    val isRtl = view.layoutDirection == 1
                    val direction = swipeDismissBehavior.i_mzrp9
                    // Direction 0 in RTL or direction 1 in LTR moves the view left by its width,
                    // otherwise right; e.g. width 300, LTR, direction 1 shifts it by -300.
                    view.offsetLeftAndRight(
                        if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
                    )
                    view.alpha = 0f
                    val swipeListener = swipeDismissBehavior.i_mrp9z
                    swipeListener?.onDismiss(view)
                } else {
                    swiped = false
                }
                swiped
            }
        }
    }

    override fun getPaddingStart(): Int {
        val fab = delegate as ExtendedFloatingActionButton
        return fab.i_zr9mp
    }

    /**
     * A disabled service returns before any write, so a pending start flag set by the callers
     * stays set for a later attempt.
     */
    fun sendSessionStart(time: Long, state: Boolean) {
        val unit = delegate as SessionComponent
        unit.checkThread()

        val client = unit.service as MeasurementService
        if (!client.isEnabled()) return

        val prefs = client.prefs
        MeasurementService.verifyPrefs(prefs)
        prefs.lastSessionTime.setTime(time)

        val elapsedRealtime = SystemClock.elapsedRealtime()

        val logger = client.logger
        MeasurementService.verifyLogger(logger)
        logger.debug.logValue(elapsedRealtime, "Session started, time")

        // The session id is the time in whole seconds, e.g. 5999 ms gives 5; it is used both as
        // the _sid user property and as the _sid parameter of the _s event.
        val intervalInSeconds = time / 1000L

        val events = client.eventLogger
        MeasurementService.verifyEventLogger(events)
        events.setUserProperty(time, intervalInSeconds, "auto", "_sid")

        val prefs2 = client.prefs
        MeasurementService.verifyPrefs(prefs2)
        // The pending flag is cleared before the _s event is logged.
        prefs2.startSessionPending.setFlag(false)

        val bundle = Bundle()
        bundle.putLong("_sid", intervalInSeconds)
        // The _aib parameter is added only when its flag is enabled and the caller passed state
        // true.
        if (client.config.isFlagEnabled(null, FeatureFlags.AIB_PARAM) && state) {
            bundle.putLong("_aib", 1L)
        }

        val events2 = client.eventLogger
        MeasurementService.verifyEventLogger(events2)
        events2.logEvent(time, bundle, "auto", "_s")

        irpzm_9_2.i_mrp9z.i_mrpz9.zza() as irpzm9__2

        // The _ssr event is logged only when its flag is on and a non-empty stored value exists.
        if (client.config.isFlagEnabled(null, FeatureFlags.SSR_EVENT)) {
            val prefs3 = client.prefs
            MeasurementService.verifyPrefs(prefs3)
            val res = prefs3.ffrValue.getValue()
            if (!TextUtils.isEmpty(res)) {
                val b2 = Bundle()
                b2.putString("_ffr", res)
                val events3 = client.eventLogger
                MeasurementService.verifyEventLogger(events3)
                events3.logEvent(time, b2, "auto", "_ssr")
            }
        }
    }

    fun trackActivity(time: Long, state: Boolean) {
        val unit = delegate as SessionComponent
        unit.checkThread()
        // Unlike checkForeground, this path also requires checkReady to pass.
        unit.checkReady()

        val client = unit.service as MeasurementService
        val prefs = client.prefs
        MeasurementService.verifyPrefs(prefs)
        if (prefs.isSessionExpired(time)) {
            val prefs2 = client.prefs
            MeasurementService.verifyPrefs(prefs2)
            prefs2.startSessionPending.setFlag(true)
            im_r9pz.i_rmzp9()
            if (client.config.isFlagEnabled(null, FeatureFlags.SESSION_EXPIRY)) {
                client.sessionHelper().onSessionExpired()
            }
        }

        val prefs3 = client.prefs
        MeasurementService.verifyPrefs(prefs3)
        // The new activity time is stored after the expiry check, so the check always compares
        // against the previous activity time.
        prefs3.lastSessionTime.setTime(time)

        val prefs4 = client.prefs
        MeasurementService.verifyPrefs(prefs4)
        // This also fires for a start left pending by an earlier call, not only for one marked
        // just above.
        if (prefs4.startSessionPending.getFlag()) {
            sendSessionStart(time, state)
        }
    }

    // Starts a new session right away if the expired session belongs to a foreground process
    fun checkForeground() {
        val unit = delegate as SessionComponent
        unit.checkThread()

        val client = unit.service as MeasurementService
        val prefs = client.prefs
        MeasurementService.verifyPrefs(prefs)
        // Both the expiry check and the session start use the current wall-clock time rather than
        // a passed-in time.
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val prefs2 = client.prefs
            MeasurementService.verifyPrefs(prefs2)
            prefs2.startSessionPending.setFlag(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; in any other state the flag
            // stays set and the next trackActivity starts the session.
            if (info.importance == 100) {
                val logger = client.logger
                MeasurementService.verifyLogger(logger)
                logger.debug.logMessage("Detected application was in foreground")
                sendSessionStart(System.currentTimeMillis(), false)
            }
        }
    }

    override fun getHeight(): Int {
        val fab = delegate as ExtendedFloatingActionButton
        return fab.measuredHeight
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        // Wrap-content in both dimensions.
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun getPaddingEnd(): Int {
        val fab = delegate as ExtendedFloatingActionButton
        return fab.i_zr9pm
    }

    fun recordException(report: ip_r9mz, appTransaction: Thread, exception: Throwable) {
        val source = delegate as CrashHandler
        // Holding the handler's monitor for the whole call records crashes one at a time.
        synchronized(source) {
            Objects.toString(exception)
            appTransaction.name
            val time = System.currentTimeMillis()
            val worker = source.workers.main
            val crashTask = CrashTask(source, time, exception, appTransaction, report)

            // Queue the crash task behind the tasks already pending on the worker
            val task = synchronized(worker.lock) {
                // Chaining onto the current tail and then storing the result as the new tail makes
                // queued tasks run in submission order; worker.lock is held only for this swap.
                val next = worker.tail.continueWithTask(
                    worker.executor,
                    com.applovin.impl.sdk.ad.i_rmp9z_2(crashTask, 12)
                )
                worker.tail = next
                next
            }

            // The caller blocks until the crash task finishes; an Exception from the wait is
            // ignored so recording does not throw.
            try {
                TaskUtils.awaitTask(task)
            } catch (e: Exception) {
            }
        }
    }

    override fun getFeatures(): Array<String> {
        val provider = delegate as WebViewProviderFactoryBoundaryInterface
        return provider.supportedFeatures
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        val provider = delegate as WebViewProviderFactoryBoundaryInterface
        return BoundaryReflection.castToSupportClass(
            WebViewProviderBoundaryInterface::class.java,
            provider.createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }


    override fun get(): Any {
        // Each call builds a new ConsentClient from the holder's Application.
        val application = (delegate as InstanceHolder).instance as Application
        return ConsentClient(application)
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        // Only the root menu reaches the menu-opened callback; a submenu is just reported as
        // handled.
        if (subMenu === subMenu.rootMenu) {
            val activity = delegate as AppCompatDelegateImpl
            if (activity.i_zmp9r) {
                val callback = activity.i_mpr9z_3.callback
                if (callback != null && !activity.i_z9mrp) {
                    callback.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        var current = menu
        val parentMenu = menu.rootMenu
        // For a submenu, the panel is looked up by its root menu.
        val isSubMenu = parentMenu !== menu
        if (isSubMenu) {
            current = parentMenu
        }

        val activity = delegate as AppCompatDelegateImpl
        val list = activity.i_zpm9r
        // A null panel list counts as empty, so nothing is closed.
        val size = list?.size ?: 0

        var panel: AppCompatDelegateImpl.PanelFeatureState? = null
        for (i in 0 until size) {
            val p = list[i]
            if (p != null && p.i_rzm9p === current) {
                panel = p
                break
            }
        }

        if (panel != null) {
            if (isSubMenu) {
                // A closing submenu first reports the panel closed with the root menu, then closes
                // the panel completely; a root menu closes according to allMenusAreClosing.
                activity.callOnPanelClosed(panel.i_rmzp9, panel, parentMenu)
                activity.closePanel(panel, true)
            } else {
                activity.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    override fun apply(tf: Typeface?) {
        val drawable = delegate as com.google.android.material.internal.i_rmpz9_2
        if (drawable.i_rpmz9(tf)) {
            drawable.i_rzpm9(false)
        }
    }
}
