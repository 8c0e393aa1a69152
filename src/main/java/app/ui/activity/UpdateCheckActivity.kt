/*
 * Hosts four fragments stacked in one frame, with bottom navigation listeners to switch between
 * them, and runs an app update check at startup. onCreate reads cached update JSON from the "app"
 * preferences. If that JSON is missing or unparsable, it starts the Play in-app update query. If
 * the JSON is under a minute old, checkUpdate chooses between a forced update and the in-app
 * update. Otherwise fresh data is requested through DialogCallback. A PraiseEvent from EventBus
 * sets praiseRequested, which the next onResume consumes to maybe show the rating dialog. The
 * EventBus registration in onCreate is paired with unregister in onDestroy.
 */
package app.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.alibaba.fastjson.JSON
import com.lanlato.update.model.UpdateModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import app.holder.AdCloseCallback
import holder.DownloadRequest2
import holder.ObservableValue

import callback.DialogCallback

import player.download.SegmentTask

import app.ui.tasks.TaskRunnable

import update.UpdateDialog

import app.action.MainTabClickListener
import app.action.PermissionCallback2

import app.filter.CategoryFragment
import app.filter.DetailTabFragment
import app.filter.HomeShortFragment
import app.filter.SettingsFragment

import app.video.HotSearchViewModel

import app.databinding.MainNavBaseBinding

import app.media3.MultiHolder

import app.util4.CacheUtils
import app.constants.StringConstants
import app.util2.AppUtils
import app.net.AppPrefs
import app.rate.RateDialog
import app.event.PlayerHelper

import kotlin.system.exitProcess

import np._u30e

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import yingshidaquan.non_market.R

import z.ju.ma.event.PraiseEvent
import z.ju.ma.utils.Korp

class UpdateCheckActivity : BaseActivity() {
    lateinit var binding: MainNavBaseBinding
    /**
     * Set only by checkUpdate when a newer version for this package exists; showForceUpdate
     * returns early while it is null.
     */
    @JvmField var updateModel: UpdateModel? = null

    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 means the first
     * press always shows the toast.
     */
    var lastBackPressTime: Long = 0
    lateinit var menuFragment: DetailTabFragment
    lateinit var shareFragment: CategoryFragment
    lateinit var pageFragment: SettingsFragment
    lateinit var updateFragment: HomeShortFragment
    lateinit var viewModel:HotSearchViewModel
    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.ag)
    }

    override fun getRootView(): View {
        return binding.root
    }
    @JvmField var updateDialog: UpdateDialog? = null

    /**
     * Posting to the decor view defers TaskRunnable code 10 to the main thread queue instead of
     * running it inside the caller.
     */
    fun showForceUpdate() {
        val model: UpdateModel = updateModel ?: return
        val view = window.decorView
        view.post(TaskRunnable(this, 10))
    }

    fun checkUpdate(model: UpdateModel) {
        val packageName = this.packageName
        val versionCode=AppUtils.getVersionCode(this)
        // Example: installed versionCode 40, model.versioncode 42 and force_version 41 give a
        // newer version with 40 ≤ 41, so the forced path runs; with force_version 39 the in-app
        // update runs instead. A different model.id counts as no update.
        if (versionCode < model.versioncode && packageName == model.id) {
            updateModel = model
            if (versionCode <= model.force_version) {
                showForceUpdate()
            } else {
                startInAppUpdate()
            }
        } else {
            startInAppUpdate()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        if(!_u30e.`_̍`(this)){
            exitProcess(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)

        // Must stay before any event can arrive, because onMessageEvent only receives PraiseEvent
        // while registered.
        EventBus.getDefault().register(this)
        viewModel= ViewModelProvider(this)[HotSearchViewModel::class.java]

        val fragmentManager: androidx.fragment.app.FragmentManager = this.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        updateFragment = HomeShortFragment()
        menuFragment = DetailTabFragment()
        shareFragment = CategoryFragment()
        pageFragment = SettingsFragment()

        // All four fragments share R.id.frame; three are hidden so shareFragment is the first one
        // visible, and commitAllowingStateLoss lets the commit go through even after state is
        // saved.
        transaction.add(R.id.frame, menuFragment)
        transaction.add(R.id.frame, pageFragment)
        transaction.add(R.id.frame, updateFragment)
        transaction.add(R.id.frame, shareFragment)

        transaction.hide(menuFragment)
        transaction.hide(updateFragment)
        transaction.hide(pageFragment)
        transaction.show(shareFragment)
        transaction.commitAllowingStateLoss()


        binding.navHome.setOnClickListener(MainTabClickListener(this, 0))
        binding.navRank.setOnClickListener(MainTabClickListener(this, 1))
        binding.navFilm.setOnClickListener(MainTabClickListener(this, 2))
        binding.navMe.setOnClickListener(MainTabClickListener(this, 3))

        val data = this.getSharedPreferences("app", MODE_PRIVATE).getString("app_update_info", null)
        var model: UpdateModel? = null
        // A parse exception is caught and printed, leaving model null, which then falls to
        // startInAppUpdate.
        try {
            model = JSON.parseObject(data, UpdateModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // model.time is compared in ms. Saved 30 s ago gives 30000 < 60000, so the cache is used;
        // saved 90 s ago triggers a new request.
        if (model == null) {
            startInAppUpdate()
        } else if (System.currentTimeMillis() - model.time < (1000 * 60)) {
            // Cached update info is less than a minute old, use it directly
            checkUpdate(model)
        } else {

            val appManager=Korp.instance
            DialogCallback.request(CacheUtils.getAppContext(), StringConstants.defaultString, ObservableValue(this, false, model,25))
        }

        window.decorView.postDelayed(SegmentTask(this, 6), 100)
        viewModel.loadHotSearch()

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            MultiHolder.getInstance().requestPermissions(this, getString(R.string.request_notify_permission), arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), PermissionCallback2(this, 0))
        }
    }
    /**
     * The update info task is asynchronous: DownloadRequest2 handles success and AdCloseCallback
     * handles failure.
     */
    fun startInAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(DownloadRequest2(this, false, appUpdateManager, 25))
        appUpdateInfoTask.addOnFailureListener(AdCloseCallback(this, 29))

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Example: presses at 0 ms and 2000 ms reach super on the second press; presses at 0 ms and
     * 4000 ms show the toast again and reset the time. Returning false skips super.onKeyDown for
     * that press.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 3 seconds leaves the app
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                lastBackPressTime = System.currentTimeMillis()
                AppUtils.showToast(getString(R.string.exit_message))
                return false
            }

            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Set on the main thread by the event and consumed in onResume, so the dialog appears at the
     * next resume rather than when the event arrives.
     */
    var praiseRequested = false
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PraiseEvent) {
        praiseRequested = true
    }
    override fun onResume() {
        super.onResume()

        if (praiseRequested) {
            // Cleared first, so each event gives at most one dialog attempt.
            praiseRequested = false
            val lastTime = AppPrefs.getLong2("last_app_praise_time")
            // Show the rating dialog at most once a day
            if (System.currentTimeMillis() - lastTime > 1000 * 60 * 60 * 24 && !isFinishing && !isDestroyed) {
                val dialog = RateDialog(this, true, PlayerHelper(18))
                // The icon starts on the last of the five images (index 4).
                val images = intArrayOf(R.drawable.o0o0gt, R.drawable.uboo00vdg, R.drawable.shbd11, R.drawable.niz70, R.drawable.boo00p69)
                dialog.rateImages = images
                val iconView = dialog.iconView
                iconView?.setImageResource(images[4])

                // The timestamp is written only when the dialog is really shown. When
                // "feedback_app_praise" is true the dialog never shows, and the day check repeats
                // on later events.
                if (!this.getSharedPreferences("app", MODE_PRIVATE).getBoolean("feedback_app_praise", false)) {
                    dialog.show()
                    AppPrefs.putLong(System.currentTimeMillis(), "last_app_praise_time")
                }
            }
        }
    }

    companion object {
        const val zero = 0
    }
}
