/*
 * Shows one ranking list in a pull-to-refresh RecyclerView. initViews reads the rank id and sets
 * up the adapter and refresh layout. loadRankList sends the request whose callbacks feed
 * ClassifyViewModel, and initData passes that view model's liveData to ResultDispatcher code 7.
 * The first onResume triggers the load, so binding and viewModel must already be set by then.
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
import app.action.ResultDispatcher
import app.callback3.RequestState
import app.callback3.TaggedDelegate
import app.constants.StringConstants
import app.databinding.RefreshListBindingBase
import app.bridge.ContentInfoCompat
import app.net.AppHelper
import app.video.ClassifyViewModel
import app.video.RecommendListCallback2
import com.google.android.exoplayer3.ui.MultiTypeAdapter
import yingshidaquan.non_market.R
import z.ju.ma.model.Abc

class RankListFragment : BaseViewFragment() {

    lateinit var binding: RefreshListBindingBase
    lateinit var adapter: MultiTypeAdapter
    lateinit var viewModel: ClassifyViewModel

    var rankId: String? = null

    override fun initViews() {
        // With no arguments rankId stays null and the route below carries the text "null". With
        // arguments that lack "id", rankId becomes "-1".
        if (arguments != null) {
            rankId = arguments!!.getString("id", "-1")
        }
        viewModel = ViewModelProvider(this).get(ClassifyViewModel::class.java)

        adapter = MultiTypeAdapter(2)
        adapter.subtitles = activity
        adapter.items = null
        adapter.controlView = ShortVideoItemClickListener(this)
        adapter.icons = ContentInfoCompat(this, 29)

        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setColorSchemeResources(R.color.ucepo0b82)
        binding.refreshLayout.setOnRefreshListener(ShortVideoItemClickListener(this))

        binding.refreshLayout.isRefreshing = true
    }

    override fun initData() {
        viewModel.liveData.observe(viewLifecycleOwner, ResultDispatcher(this, 7))
    }

    fun loadRankList() {
        val route: String = "/video/rank/list?id=" + rankId
        TaggedDelegate.getInstance()
        // Every request field is set before send, including the success observer that parses Abc
        // and the separate error callback. Both callbacks are separate RecommendListCallback2
        // instances that wrap the same viewModel.
        val event = TaggedDelegate.newTagged(0)
        val headers = AppHelper.getNetworkInfo()
        val request = event.state as RequestState
        request.headers = headers
        request.url = StringConstants.defaultString
        request.text = route
        event.toClassObserver(Abc::class.java, RecommendListCallback2(viewModel))
        request.errorCallback = RecommendListCallback2(viewModel)
        event.send()
        binding.emptyView.show()
    }

    /**
     * Starts true for each new fragment instance and is cleared on the first onResume, so later
     * resumes do not reload the list.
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
        binding = DataBindingUtil.inflate<RefreshListBindingBase>(
            inflater, R.layout.wo0ioo0024, container, false
        )
        return binding.root
    }

}
