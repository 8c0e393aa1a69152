/*
 * Settings screen that shows the app version, mirrors a stored bottom-progress-bar flag in a
 * checkbox and wires menu rows to click listeners. initViews fills the version text, sets the
 * checkbox from shared preferences and hides rows based on AppHelper state. initData attaches the
 * listeners. Both use views from the binding inflated in onCreateView, so that must run first.
 */
package app.filter

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsBindingBase
import androidx.lifecycle.ViewModelProvider
import app.net.AppHelper
import app.util2.AppUtils
import app.video.ChannelViewModel
import yingshidaquan.non_market.R
import z.ju.ma.utils.Korp

/**
 * 设置页面 Fragment
 *
 * 功能：
 * - 显示应用版本信息
 * - 提供底部进度条显示开关
 * - 部分入口按审核状态或包类型隐藏
 */
class SettingsFragment : BaseViewFragment() {

    lateinit var binding: SettingsBindingBase
    @JvmField var count = 0
    @JvmField val delayMillis = 3000L
    @JvmField var lastClickTime: Long = 0

    /**
     * 初始化数据，设置菜单点击监听器
     */
    override fun initData() {
        binding.score.setOnClickListener(androidx.appcompat.app.i_rmz9p_2(this, 13))
        binding.cb.setOnCheckedChangeListener(ProgressBarToggleListener())

        // These rows share SettingsMenuClickListener, and the integer picks each row's action. The
        // version row gets index 3 only when isDebugBuild is true.
        binding.update.setOnClickListener(SettingsMenuClickListener(this, 1))
        binding.feedback.setOnClickListener(SettingsMenuClickListener(this, 0))
        binding.download.setOnClickListener(SettingsMenuClickListener(this, 2))

        if (AppHelper.isDebugBuild()) {
            binding.version.setOnClickListener(SettingsMenuClickListener(this, 3))
        }
    }

    /**
     * 初始化 UI 视图
     */
    override fun initViews() {
        val viewModelStore = this.viewModelStore
        val defaultViewModelProviderFactory = this.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras = this.defaultViewModelCreationExtras
        val providerFactory = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val viewModelClass = ChannelViewModel::class
        val qualifiedName = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // 与 ViewModelProvider 默认 key 规则一致
        val viewModel = providerFactory.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            viewModelClass.java
        )

        // The version text is the version code, a space, then the package versionName. For
        // example, code 42 and name 1.2 give "42 1.2". If the package lookup throws, only the code
        // and the space remain.
        val prefix = AppUtils.getVersionCode(activity).toString() + " "
        // activity!! throws if the fragment is not attached when this runs.
        val ctx: Context = activity!!
        val versionName = try {
            ctx.applicationContext.packageManager.getPackageInfo(ctx.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        binding.version.text = prefix + versionName

        val is2 = Korp.instance
        // Korp.instance is force-unwrapped, so a null instance throws here. The flag is read from
        // the private "app" preferences and leaves the box unchecked when absent.
        val shared = is2!!.getSharedPreferences("app", Context.MODE_PRIVATE)
        val isshow = shared.getBoolean("show_bottom_progressbar", false)
        binding.cb.isChecked = isshow

        // A verify state of 1 hides both the score and download rows. A short package hides only
        // the score row, and the two checks may both apply.
        if (AppHelper.getVerifyState() == 1) {
            binding.score.visibility = View.GONE
            binding.download.visibility = View.GONE
        }

        if (AppHelper.isShortPackage()) {
            binding.score.visibility = View.GONE
        }
    }

    /**
     * 创建 Fragment 视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.px, container, false)
        return binding.root
    }

}
