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
import app.bridge.EventSender
import app.bridge.RequestConfig
import app.constants.StringConstants
import app.databinding.RefreshListBindingBase
import app.bridge.ContentInfoCompat
import app.net.AppHelper
import app.video.ClassifyViewModel
import app.video.RecommendListCallback2
import com.google.android.exoplayer3.ui.i_r9mpz_2
import yingshidaquan.non_market.R
import z.ju.ma.model.Abc

class RankListFragment : BaseViewFragment() {

    lateinit var binding: RefreshListBindingBase
    lateinit var adapter: i_r9mpz_2
    lateinit var viewModel: ClassifyViewModel

    var rankId: String? = null

    override fun initViews() {
        if (arguments != null) {
            // A missing "id" key gives "-1". With no arguments at all, rankId stays null and the
            // route ends in "id=null".
            rankId = arguments!!.getString("id", "-1")
        }
        viewModel = ViewModelProvider(this).get(ClassifyViewModel::class.java)

        adapter = i_r9mpz_2(2)
        adapter.i_rmpz9 = activity
        adapter.i_rmz9p = null
        // ShortVideoItemClickListener handles both row clicks and pull-to-refresh.
        adapter.i_rmp9z = ShortVideoItemClickListener(this)
        adapter.i_rm9zp = ContentInfoCompat(this, 29)

        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setColorSchemeResources(R.color.ucepo0b82)
        binding.refreshLayout.setOnRefreshListener(ShortVideoItemClickListener(this))

        // The spinner starts on, because loading waits for onResume.
        binding.refreshLayout.isRefreshing = true
    }

    override fun initData() {
        // Code 7 selects this fragment's handling in ResultDispatcher.
        viewModel.liveData.observe(this, ResultDispatcher(this, 7))
    }

    fun loadRankList() {
        // The id is appended as is, so rankId "12" gives "/video/rank/list?id=12".
        val route: String = "/video/rank/list?id=" + rankId
        EventSender.getInstance()
        val event = EventSender.newEvent(0)
        val headers = AppHelper.getNetworkInfo()
        val request = event.request as RequestConfig
        request.headers = headers
        request.api = StringConstants.defaultString
        request.route = route
        // Success and error both go through RecommendListCallback2 into viewModel.
        event.callback(Abc::class.java, RecommendListCallback2(viewModel))
        request.onError = RecommendListCallback2(viewModel)
        event.post()
        binding.emptyView.show()
    }

    var needsLoad = true

    override fun onResume() {
        super.onResume()
        // needsLoad limits the automatic request to the first resume. Returning to the page does
        // not reload it.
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
