package app.ui.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import player.download.SegmentTask

import app.util2.AppUtils

import app.video.ShortVideoViewModel

import app.databinding.VideoEditFormBinding

import app.util4.CacheUtils

import kotlin.system.exitProcess

import np._u30e

import yingshidaquan.non_market.R

import z.ju.ma.utils.Korp

class VideoEditActivity : BaseActivity() {

    lateinit var binding: VideoEditFormBinding
    lateinit var viewModel: ShortVideoViewModel

    /**
     * currentVideo is cleared on every finish, including the error path in onCreate, so a later launch
     * never sees a stale value.
     */
    override fun finish() {
        super.finish()
        val appManager=Korp.instance
        CacheUtils.instance.currentVideo = null
    }
    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.vo)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        if(!_u30e.`_̍`(this)){
            exitProcess(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        viewModel= ViewModelProvider(this)[ShortVideoViewModel::class.java]
        val appManager= Korp.instance
        // A currentVideo must be set before launch. Without one, the activity shows a toast and
        // finishes.
        if (CacheUtils.instance.currentVideo == null) {
            AppUtils.showToast("err")
            finish()
        } else {
            // The task runs after the current message instead of inline in onCreate.
            window.decorView.post(SegmentTask(this, 7))
        }
        binding.tvSet.setOnClickListener(androidx.appcompat.app.i_rmz9p_2(this, 9))
    }

    override fun getRootView(): View {
        return binding.rootScrollView
    }
}
