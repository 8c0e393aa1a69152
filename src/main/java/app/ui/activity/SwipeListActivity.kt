/*
 * Shows a vertical RecyclerView list backed by a TextItemAdapter, adds ItemTouchHelper gestures
 * through SourceItemHolder, and wires three click targets plus an observer on the view model's
 * playSourceResult. onCreate reads binding only after super.onCreate, so the layout must already
 * be set by then.
 */
package app.ui.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import app.action.PlaySourceClickListener
import app.action.ResultObserver
import app.action.SourceItemHolder

import app.video.PlaySourceViewModel

import app.ui.list.TextItemAdapter

import app.databinding.ClearCacheBaseBinding

import kotlin.system.exitProcess

import np._u30e

import yingshidaquan.non_market.R

class SwipeListActivity : BaseActivity() {
    lateinit var binding: ClearCacheBaseBinding
    lateinit var viewModel: PlaySourceViewModel


    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.svpgei28)
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * items is read once in onCreate and handed to the adapter, so assigning this field afterwards
     * does not reach the adapter unless adapter.items is set again.
     */
    var items:List<*>? = null
    lateinit var adapter:TextItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this check returns false, the process ends before super.onCreate runs, so nothing
        // below executes.
        if(!_u30e.`_̍`(this)){
            exitProcess(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        viewModel= ViewModelProvider(this)[(PlaySourceViewModel::class.java)]
        binding.recyclerView.layoutManager= LinearLayoutManager(this)
        adapter=TextItemAdapter()
        adapter.items = items
        binding.recyclerView.adapter=adapter

        // The ItemTouchHelper callback comes from SourceItemHolder, so any swipe or drag behaviour
        // on the rows is defined there.
        val callback = SourceItemHolder(this)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)

        // The same listener class is built with distinct integer codes 0, 1 and 2, one for each of
        // the three views.
        binding.subtitleView.setOnClickListener(PlaySourceClickListener(this, 0))
        viewModel.playSourceResult.observe(this, ResultObserver(this, 1))
        binding.doneView.setOnClickListener(PlaySourceClickListener(this, 1))
        binding.titleView.setOnClickListener(PlaySourceClickListener(this, 2))
    }
    
}
