/*
 * Edit-form screen that runs only while Korp.instance!!.currentVideo is set. onCreate exits the
 * process if the integrity check fails. Otherwise it builds the form, gets a CollectionViewModel
 * scoped to this activity, and either shows a toast and finishes or posts a SegmentTask. Its three
 * text actions share VideoSubmitListener, told apart by an integer.
 */
package app.ui.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.util2.AppUtils

import app.action.VideoSubmitListener

import app.video.CollectionViewModel

import app.databinding.BaseEditFormBinding

import z.ju.ma.utils.Korp

import player.download.SegmentTask

import np.IntegrityCheck

import yingshidaquan.non_market.R

import kotlin.system.exitProcess

/**
 * Form screen driven by Korp.instance!!.currentVideo. Every finish clears that setting.
 */
open class LaunchActivity : BaseActivity() {
    lateinit var viewModel: CollectionViewModel
    lateinit var binding: BaseEditFormBinding

    final override fun finish() {
        super.finish()
        // The value is cleared after super.finish(), and this also happens for the finish() called
        // from onCreate.
        Korp.instance!!.currentVideo = null
    }

    final override fun initBinding() {
        binding = DataBindingUtil.setContentView<BaseEditFormBinding>(this, R.layout.o0jfd31)
    }

    final override fun getRootView(): View {
        // The scroll container receives the system bar padding from BaseActivity.onStart.
        return binding.formScroll
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        if (!IntegrityCheck.verify(this)) {
            exitProcess(0)
            finish()
            return
        }
        // Base setup, including initBinding, runs only after the integrity check passes. This way
        // binding is ready for the listener lines below.
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CollectionViewModel::class.java)
        if (Korp.instance!!.currentVideo == null) {
            AppUtils.showToast("err")
            finish()
        } else {
            window.decorView.post(SegmentTask(this, 12))
        }
        binding.errorText.setOnClickListener(VideoSubmitListener(this, 0))

        binding.submitText.setOnClickListener(VideoSubmitListener(this, 1))

        binding.cancelText.setOnClickListener(VideoSubmitListener(this, 2))
    }
}
