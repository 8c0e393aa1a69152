/*
 * Builds the main screen. A check through _u30e ends the process when it fails; otherwise onCreate
 * binds the layout, adds four fragments to one frame with only the first shown, wires tab1 to tab4
 * with indices 0 to 3, and starts the update request and the hot-search load. The update reply
 * then leads to startUpdate or dismissUpdate. Back presses go through a three-second window kept
 * in lastBackPressTime.
 */
package app.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.lanlato.update.model.UpdateModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import app.holder.AdCloseCallback
import holder.DownloadRequest2

import callback.DialogCallback

import app.bridge.Bridge

import app.ui.tasks.TaskRunnable

import update.UpdateDialog

import app.action.PermissionCallback2
import app.action.ResultObserver
import player.download.SegmentTask
import app.action.TabClickListener

import app.filter.CategoryFragment
import app.filter.FilterFragment
import app.filter.HomeTabsFragment
import app.filter.SettingsFragment

import app.video.HotSearchViewModel

import app.databinding.UpdateActivityBinding

import app.media3.MultiHolder

import app.util4.CacheUtils
import app.constants.StringConstants
import app.util2.AppUtils

import kotlin.system.exitProcess

import np._u30e


import yingshidaquan.non_market.R


/**
 * Home of the video build (package names without "short"): Home = CategoryFragment, Rank =
 * HomeTabsFragment, Film = FilterFragment, Me = SettingsFragment, switched by TabClickListener;
 * a promo card filled from the hot-search reply (ResultObserver type 3); the update check through
 * Bridge.checkForUpdate, which calls startUpdate or dismissUpdate.
 */
class UpdateActivity : BaseActivity() {
    /**
     * Must be assigned by initBinding before onCreate reaches the tab listeners, or the lateinit
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UpdateActivityBinding
    @JvmField var updateModel: UpdateModel? = null
    @JvmField var updateDialog: UpdateDialog? = null

    /**
     * Milliseconds of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast, because the current time minus 0 is far above 3000.
     */
    var lastBackPressTime: Long = 0
    /**
     * Set in onCreate. Reading any of these lateinit fields before then throws.
     */
    lateinit var checker: CategoryFragment
    lateinit var installer: HomeTabsFragment
    lateinit var progressListener: FilterFragment
    lateinit var pageFragment: SettingsFragment
    lateinit var viewModel: HotSearchViewModel

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update)
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Forced update: the dialog is shown through TaskRunnable 17, deferred through the decor
     * view's message queue like UpdateCheckActivity.showForceUpdate.
     */
    fun startUpdate() {
        // With no model nothing is posted, so the model has to be set before this is called.
        if (updateModel == null) return
        // Posting runs the dialog task later from the decor view's queue, not inside the current
        // call.
        window.decorView.post(TaskRunnable(this, 17))
    }

    /**
     * No forced update: the Play in-app update check runs, as in UpdateCheckActivity.
     */
    fun dismissUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Success goes to DownloadRequest2 kind 25 with the manager, and failure to
        // AdCloseCallback kind 29. Only one of the two runs for a given info request.
        appUpdateInfoTask.addOnSuccessListener(DownloadRequest2(this, false, appUpdateManager, 25))
        appUpdateInfoTask.addOnFailureListener(AdCloseCallback(this, 29))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On failure the process exits before super.onCreate, so no layout, fragment or request is
        // set up.
        if (!_u30e.`_̍`(this)) {
            exitProcess(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[HotSearchViewModel::class.java]
        viewModel.hotSearchResult.observe(this, ResultObserver(this, 3))

        // All four fragments go into one transaction, and every one but checker is hidden. The
        // four stay attached together in the same frame.
        val transaction = supportFragmentManager.beginTransaction()
        checker = CategoryFragment()
        installer = HomeTabsFragment()
        progressListener = FilterFragment()
        pageFragment = SettingsFragment()

        transaction.add(R.id.frame, checker)
        transaction.add(R.id.frame, installer)
        transaction.add(R.id.frame, progressListener)
        transaction.add(R.id.frame, pageFragment)

        transaction.hide(installer)
        transaction.hide(progressListener)
        transaction.hide(pageFragment)
        transaction.show(checker)
        // Unlike commit, this does not throw when the state is already saved; the change may then
        // be lost on restore.
        transaction.commitAllowingStateLoss()

        binding.tab1.setOnClickListener(TabClickListener(this, 0))
        binding.tab2.setOnClickListener(TabClickListener(this, 1))
        binding.tab3.setOnClickListener(TabClickListener(this, 2))
        binding.tab4.setOnClickListener(TabClickListener(this, 3))

        // The reply goes to Bridge.checkForUpdate, which decides between startUpdate and
        // dismissUpdate.
        DialogCallback.request(CacheUtils.getAppContext(), StringConstants.defaultString, Bridge(this, 27))

        // SegmentTask kind 13 runs about 100 ms later through the decor view.
        window.decorView.postDelayed(SegmentTask(this, 13), 100)
        viewModel.loadHotSearch()

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is not asked for
        // below that.
        if (Build.VERSION.SDK_INT >= 33) {
            MultiHolder.getInstance().requestPermissions(this, getString(R.string.request_notify_permission), arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), PermissionCallback2(this, 1))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 3 seconds leaves the app
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                lastBackPressTime = System.currentTimeMillis()
                AppUtils.showToast(getString(R.string.exit_message))
                // Returning without calling super keeps this press from reaching the default back
                // handling.
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
