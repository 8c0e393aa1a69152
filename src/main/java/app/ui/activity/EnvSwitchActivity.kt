/*
 * A debug-only screen that labels which of three values StringConstants.defaultString holds. It
 * wires a line button, an edit field and two cache views to shared listener classes, distinguished
 * by integer codes. onCreate runs the _u30e check, creates HistoryViewModel, sets the title,
 * attaches the listeners and then closes itself when AppHelper.isDebugBuild() returns false.
 */
package app.ui.activity

import app.action.CacheActionClickListener
import app.action.InputEditorActionListener
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.applovin.mediation.nativeAds.i_rmzp9_2
import app.constants.StringConstants
import app.databinding.PlaySourceSettingsBaseBinding
import app.net.AppHelper
import np._u30e
import app.video.HistoryViewModel
import yingshidaquan.non_market.R

open class EnvSwitchActivity : BaseActivity() {
    lateinit var binding: PlaySourceSettingsBaseBinding
    lateinit var viewModel: HistoryViewModel
    override fun initBinding() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.csrmoo00g)
    }

    /**
     * Compares defaultString against lanString first, then against firstString. Any other value is
     * labelled "main". If lanString and firstString were equal, "debug" would win because it is
     * checked first.
     */
    fun refreshEnvLabel() {
        // Uses == (equals), so the match is by string content, not by reference.
        if (StringConstants.defaultString == StringConstants.lanString) {
            binding.titleView.setText("debug")
        } else {
            if (StringConstants.defaultString == StringConstants.firstString) {
                binding.titleView.setText("ip")
            } else {
                binding.titleView.setText("main")
            }
        }
    }

    override fun getRootView(): View = binding.passwordLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        // When the _u30e check returns false, the process exits before super.onCreate runs.
        if (!_u30e.`_̍`(this)) {
            System.exit(0)
            this.finish()
            return
        }
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[HistoryViewModel::class.java]
        refreshEnvLabel()
        binding.changeLine.setOnClickListener(i_rmzp9_2(this, 13))
        binding.editText.setOnEditorActionListener(InputEditorActionListener(this, 1))
        // CacheActionClickListener gets 0 for the detail-cache view and 1 for the play-source
        // view, so one class serves both views.
        binding.clearDetailCacheView.setOnClickListener(CacheActionClickListener(this,  INITIAL_VALUE))
        binding.playSourceView.setOnClickListener(CacheActionClickListener(this, 1))
        // Listeners are attached before this check, so on a non-debug build the screen is fully
        // set up and then closed.
        if (!AppHelper.isDebugBuild()) {
            this.finish()
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
