/*
 * Shows a three-column grid of short videos, filtered by two tab rows. One row is built from the
 * config's year entries and the other from the children of the list tag named "短剧". loadFilters
 * reads the config from the preferences cache or from a bundled asset, builds both filter objects,
 * fills the tab rows and then calls loadList. loadList turns the current selections, page and
 * pageSize into a request path, and both the response and any error go to FavoriteViewModel
 * through VodCallback. A sticky FilterChangeEvent from EventBus rebuilds the drama filter, resets
 * page to 0 and reloads.
 */
package app.filter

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
import app.databinding.VideoDetailBaseBinding
import app.net.AppHelper
import app.net.AppPrefs
import app.ui.list.ListAdapter
import app.video.FavoriteViewModel
import app.video.VodCallback
import app.webstate.NameValue
import com.google.android.gms.common.api.internal.i_m9prz_2
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import yingshidaquan.non_market.R
import z.ju.ma.event.FilterChangeEvent
import z.ju.ma.model.AppConfig
import z.ju.ma.model.ShortHomeListResponse

class HomeShortFragment : BaseViewFragment() {
    lateinit var adapter: ListAdapter
    lateinit var binding: VideoDetailBaseBinding
    var dramaFilter: i_m9prz_2? = null
    var filterData: AppConfig? = null
    /**
     * Wall-clock milliseconds of the last FilterChangeEvent that onEvent acted on; it starts at 0,
     * so the first event always passes the 200 ms check.
     */
    var lastEventTime: Long = 0L
    /**
     * Zero-based page index sent with each request; onEvent sets it back to 0, and page 0 is the
     * only case where loadList shows the loading state.
     */
    @JvmField var page = 0
    val pageSize = 20
    /**
     * When true, the next FilterChangeEvent also refills tabClassB and scrolls it back to the
     * start, and the flag is then cleared; onEvent is the only place here that reads or clears it.
     */
    @JvmField var resetScroll: Boolean = false
    var results: ArrayList<Any?> = ArrayList()
    lateinit var viewModel: FavoriteViewModel
    var yearFilter: i_m9prz_2? = null

    /**
     * Shows t with one tab per entry of obj's i_mr9zp list, or hides it when obj is null or that
     * list is empty. Old tabs and listeners are removed first, so repeated calls don't stack
     * duplicate tabs. The listener is attached only after every tab is added, so selecting tabs
     * through addTab does not reach it.
     */
    fun populateTabs(t: TabLayout, obj: i_m9prz_2?) {
        if (obj != null && !(obj.i_mr9zp as ArrayList<*>).isEmpty()) {
            t.visibility = View.VISIBLE
            t.removeAllTabs()
            t.clearOnTabSelectedListeners()
            for (valueName in obj.i_mr9zp as ArrayList<NameValue>) {
                val tabAt = t.newTab()
                tabAt.setText(valueName.value)
                // The second argument of addTab selects the tab when valueName.ready is true.
                t.addTab(tabAt, valueName.ready)
            }
            t.addOnTabSelectedListener(TabSelectListener(this, obj, t, 1))
        } else {
            t.visibility = View.GONE
        }
    }

    /**
     * Prefers the cached config and falls back to short_filter_cache.json in assets. When both are
     * null, it shows the empty view and returns without filling tabs or loading the list.
     */
    fun loadFilters() {
        filterData = AppPrefs.getTypesCache()
        if (filterData == null) {
            filterData = AppHelper.loadConfigFromAssets(activity, "short_filter_cache.json")
        }
        if (filterData == null) {
            binding.emptyView.showEmpty(
                getString(R.string.no_data),
                TabClickListener2(this, 4)
            )
            return
        }
        binding.emptyView.hide()
        binding.loadingView.hide()
        val appConfig = filterData ?: return
        if (appConfig.year != null) {
            val arrayList: MutableList<NameValue> = ArrayList()
            for (dto in appConfig.year) {
                arrayList.add(NameValue("${dto.id}", dto.name))
            }
            this.yearFilter = i_m9prz_2('\u0000', 21)
            this.yearFilter?.i_mr9zp = arrayList
            // The year filter's initial pick is always the first year entry.
            this.yearFilter?.i_rzp9m(arrayList[0])
        }
        // Index 0 picks the first drama child as the initial selection.
        buildDramaFilter(0)
        val tabGroup = this.yearFilter
        val tabGroup2 = this.dramaFilter
        binding.tabClassB.tag = 1
        binding.tabYear.tag = -1
        populateTabs(binding.tabClassB, tabGroup2)
        populateTabs(binding.tabYear, tabGroup)
        loadList()
    }

    /**
     * Rebuilds dramaFilter from the children of each list tag named "短剧" and picks child i. An
     * argument of -1 returns early and keeps the current filter. Otherwise the filter is cleared
     * first, so it stays null when no tag matches or the matching tag has no children. If several
     * tags match, the last one that has children wins.
     */
    fun buildDramaFilter(i: Int) {
        if (i == -1) {
            return
        }
        this.dramaFilter = null
        if (filterData!!.list != null) {
            for (tag in filterData!!.list) {
                if ("短剧" == tag.name) {
                    if (tag.child != null) {
                        val arrayList: MutableList<NameValue> = ArrayList()
                        for (tag2 in tag.child) {
                            arrayList.add(NameValue("${tag2.id}", tag2.name))
                        }
                        if (arrayList.isNotEmpty()) {
                            this.dramaFilter = i_m9prz_2('\u0000', 21)
                            dramaFilter?.i_mr9zp = arrayList
                            dramaFilter?.i_rzp9m(arrayList[i])
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the query from the names of the selected drama and year entries plus page and
     * pageSize; for example, page 2 ends the path with &page=2&limit=20. Only page 0 shows the
     * full loading state, so paging keeps the current items visible.
     */
    fun loadList() {
        val tabGroup = this.dramaFilter
        val str = (tabGroup?.i_mr9pz as NameValue?)?.name
        val tabGroup2 = this.yearFilter
        val str2 = (tabGroup2?.i_mr9pz as NameValue?)?.name
        val str3 =
            "/short/homelist?classb=" + str + "&year=" + str2 + "&page=" + page + "&limit=" + pageSize
        if (page == 0) {
            binding.emptyView.showLoading()
        }
        TaggedDelegate.getInstance()
        val request = TaggedDelegate.newTagged(0)
        val networkInfo = AppHelper.getNetworkInfo()
        // The request's state carries the headers, the base URL and the path in text, and all
        // three are set before send is called.
        val state = request.state as RequestState
        state.headers = networkInfo
        state.url = StringConstants.defaultString
        state.text = str3
        // Success and error both use VodCallback on the same view model, so both outcomes are
        // reported to viewModel.
        request.toClassObserver(ShortHomeListResponse::class.java, VodCallback(viewModel))
        state.errorCallback = VodCallback(viewModel)
        request.send()
    }

    /**
     * Reads viewModel and adapter, which initViews assigns; both are lateinit and would throw if
     * read before that.
     */
    override fun initData() {
        viewModel.favoriteResult.observe(
            viewLifecycleOwner,
            ResultDispatcher(this, 4)
        )
        binding.titleText.setOnClickListener(TabClickListener2(this, 0))
        binding.cover.setOnClickListener(TabClickListener2(this, 1))
        binding.historyButton.setOnClickListener(TabClickListener2(this, 2))
        binding.downloadButton.setOnClickListener(TabClickListener2(this, 3))
        adapter.payload = VideoActions(this)
    }

    override fun initViews() {
        val provider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        val modelClass = FavoriteViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the default-key prefix joined to the class's qualified name, so repeated
        // lookups on this store return the same FavoriteViewModel.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java)
        // Registering lets a sticky FilterChangeEvent that was already posted be delivered
        // straight away; onDestroyView unregisters to match.
        EventBus.getDefault().register(this)
        val vertical = GridLayoutManager(activity, 3)
        binding.recyclerView.layoutManager = vertical
        adapter = ListAdapter(activity)
        binding.recyclerView.adapter = adapter
        // The grid is three columns wide, and GridSpanLookup decides how many spans each item
        // takes.
        vertical.spanSizeLookup = GridSpanLookup(this, 2)
        val refreshLayout: SmartRefreshLayout = binding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener(VideoActions(this@HomeShortFragment))
        binding.refreshLayout.setOnLoadMoreListener(VideoActions(this@HomeShortFragment))
        results = ArrayList()
        loadFilters()
        // The tab rows are shown for every verify state except 1.
        if (AppHelper.getVerifyState() != 1) {
            binding.tabContainer.visibility = View.VISIBLE
        } else {
            binding.tabContainer.visibility = View.GONE
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.plna, viewGroup, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in initViews, so events stop reaching a fragment whose view
        // is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    fun onEvent(filterChangeEvent: FilterChangeEvent) {
        // Ignore events arriving within 200 ms of the previous one
        if (System.currentTimeMillis() - lastEventTime < 200) {
            return
        }
        lastEventTime = System.currentTimeMillis()
        // The event's position picks the drama child, and -1 keeps the current filter.
        buildDramaFilter(filterChangeEvent.position)
        if (this.resetScroll) {
            val t: TabLayout = binding.tabClassB
            val tabGroup = this.dramaFilter
            populateTabs(t, tabGroup)
            binding.tabClassB.scrollTo(0, 0)
            this.resetScroll = false
        }
        // A filter change always restarts from page 0 before reloading.
        this.page = 0
        loadList()
    }
}
