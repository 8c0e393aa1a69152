/*
 * Shows the short-video ranking in a pull-to-refresh RecyclerView, following the same steps as the
 * id-based rank list. initViews builds ListViewModel, the adapter and the refresh layout.
 * loadRankList posts a fixed-path request whose callbacks feed the view model, and initData passes
 * its liveData to ResultDispatcher code 8.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.HeaderBuilder
import app.action.ResultDispatcher
import app.callback3.RequestState
import app.callback3.TaggedDelegate
import app.constants.StringConstants
import app.databinding.RefreshListBaseBinding
import app.net.AppHelper
import app.video.ChannelListCallback
import app.video.ListViewModel
import com.google.android.exoplayer3.ui.MultiTypeAdapter
import yingshidaquan.non_market.R
import z.ju.ma.model.Abc

/**
 * 短视频排行榜
 */
class ShortRankFragment : BaseViewFragment() {

    lateinit var binding: RefreshListBaseBinding
    lateinit var adapter: MultiTypeAdapter
    lateinit var viewModel: ListViewModel


    override fun initViews() {

        viewModel = ViewModelProvider(this).get(ListViewModel::class.java)

        adapter = MultiTypeAdapter(3)
        adapter.subtitles = activity
        adapter.items = null
        adapter.controlView = VideoItemClickListener(this)
        adapter.icons = HeaderBuilder(this)

        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setColorSchemeResources(R.color.ucepo0b82)
        // The refresh listener is a separate VideoItemClickListener instance from the one set as
        // the adapter's controlView.
        binding.refreshLayout.setOnRefreshListener(VideoItemClickListener(this))

        binding.refreshLayout.isRefreshing = true
    }

    override fun initData() {
        viewModel.liveData.observe(viewLifecycleOwner, ResultDispatcher(this, 8))
    }

    /**
     * This request takes no id because the path is fixed. It is fully configured, with a
     * ChannelListCallback for both success and error, before send is called.
     */
    fun loadRankList() {
        TaggedDelegate.getInstance()
        val event = TaggedDelegate.newTagged(0)
        val headers = AppHelper.getNetworkInfo()
        val request = event.state as RequestState
        request.headers = headers
        request.url = StringConstants.defaultString
        request.text = "/short/rank/list"
        event.toClassObserver(Abc::class.java, ChannelListCallback(viewModel))
        request.errorCallback = ChannelListCallback(viewModel)
        event.send()
        binding.emptyView.show()
    }

    /**
     * Limits loading to the first onResume. viewModel and binding are lateinit, so initViews and
     * onCreateView must have run before that first resume.
     */
    var needsLoad = true

    override fun onResume() {
        super.onResume()
        if (needsLoad) {
            needsLoad = false
            loadRankList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<RefreshListBaseBinding>(
            inflater, R.layout.sgzkn, container, false
        )
        return binding.root
    }

}
