/*
 * Shows a three-column grid of videos recommended for one video id. initViews reads id and tab
 * from the arguments, gets DetailViewModel, wires the MultiTypeAdapter and the refresh layout, and
 * turns the spinner on. The first onResume then calls loadVideos, which sends both the response
 * and any error to RecommendListCallback on the view model. initData observes detailResult.
 */
package app.filter

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.action.ResultDispatcher
import app.callback3.RequestState
import app.callback3.TaggedDelegate
import app.constants.StringConstants
import app.databinding.BaseListBinding
import app.net.AppHelper
import app.video.DetailViewModel
import app.video.RecommendListCallback
import com.google.android.exoplayer3.ui.MultiTypeAdapter
import yingshidaquan.non_market.R
import z.ju.ma.model.RecommendListResponse

class VideoListFragment : BaseViewFragment() {
    lateinit var adapter: MultiTypeAdapter
    lateinit var binding: BaseListBinding
    /**
     * Stays true until the first onResume triggers loadVideos; nothing here sets it back, so later
     * resumes do not reload.
     */
    var needsLoad = true
    var tabName: String? = null
    var videoId: String? = null
    lateinit var viewModel: DetailViewModel

    override fun initData() {
        viewModel.detailResult.observe(viewLifecycleOwner, ResultDispatcher(this, 3))
    }

    /**
     * Uses the short-video endpoint in the short package and the general endpoint otherwise; for
     * example, id 42 gives /short/recommend/list?id=42 in the short package.
     */
    fun loadVideos() {
        var str = "/video/recommend/list?id=" + videoId
        if (AppHelper.isShortPackage()) {
            str = "/short/recommend/list?id=" + videoId
        }
        TaggedDelegate.getInstance()
        val request = TaggedDelegate.newTagged(0)
        val networkInfo = AppHelper.getNetworkInfo()
        val state = request.state as RequestState
        state.headers = networkInfo
        state.url = StringConstants.defaultString
        state.text = str
        // The success observer and errorCallback are separate RecommendListCallback instances on
        // the same view model, so both outcomes reach it.
        request.toClassObserver(
            RecommendListResponse::class.java,
            RecommendListCallback(
                viewModel
            )
        )
        state.errorCallback = RecommendListCallback(
            viewModel
        )
        request.send()
    }

    override fun initViews() {
        val fragmentArgs = arguments
        if (fragmentArgs != null) {
            // Bundle.getString with a default returns "-1" only when the id key is absent or maps
            // to null; if arguments are null, videoId stays null.
            videoId = fragmentArgs.getString("id", "-1")
            // A missing tab key leaves tabName null.
            fragmentArgs.getString("tab")
                .also { tabName = it }
        }
        val provider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        val modelClass = DetailViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same default-key lookup as the ViewModelProvider default, so repeated calls on this
        // store return the same DetailViewModel.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java)
        val adapter: MultiTypeAdapter = MultiTypeAdapter(1)
        adapter.subtitles = activity
        adapter.items = null
        this.adapter = adapter
        // Separate VideoOpener instances on this fragment serve controlView, icons and the refresh
        // listener below.
        adapter.controlView = VideoOpener(this)
        adapter.icons = VideoOpener(this)
        val layoutManager: GridLayoutManager = GridLayoutManager(activity, 3)
        layoutManager.spanSizeLookup = GridSpanLookup(this, 1)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = this.adapter
        binding.refreshLayout.setColorSchemeResources(R.color.ucepo0b82)
        binding.refreshLayout.setOnRefreshListener(VideoOpener(this))
        // Shows the refresh spinner right away, before onResume starts the first load.
        binding.refreshLayout.setRefreshing(true)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.jsbs26,
            viewGroup,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so this runs once per fragment instance.
        if (needsLoad) {
            needsLoad = false
            loadVideos()
        }
    }
}
