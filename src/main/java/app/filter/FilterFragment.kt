/*
 * Shows a filterable three-column grid of videos. It builds up to five option groups (category,
 * child category, area, year, sort) from cached or bundled config, binds each to a TabLayout and
 * requests matching results from /video/list/v3. The selections live in the i_m9prz_2 fields, and
 * requestData reads their current entries together with page and PAGE_LIMIT to build the query.
 * initData uses viewModel and adapter, which initViews creates, so initViews has to run first. A
 * sticky FilterChangeEvent rebuilds the child group, optionally rebinds its tabs, and restarts
 * loading at page 0.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.common.api.internal.i_m9prz_2
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import yingshidaquan.non_market.R
import z.ju.ma.event.FilterChangeEvent
import z.ju.ma.model.AppConfig
import app.databinding.HomeFragmentBinding
import app.ui.list.ListAdapter
import app.video.ConfigViewModel
import app.video.FileChannelCallback
import app.webstate.NameValue
import app.action.ResultDispatcher
import app.action.PermissionCallback2
import app.constants.StringConstants
import app.net.AppHelper
import app.net.AppPrefs
import app.callback3.TaggedDelegate

/**
 * 筛选页。
 */
class FilterFragment : BaseViewFragment() {

    lateinit var binding: HomeFragmentBinding
    lateinit var adapter: ListAdapter
    lateinit var viewModel: ConfigViewModel

    /**
     * Null until loadFilters finds a cached or bundled config. loadChildren reads it again each
     * time the child group is rebuilt.
     */
    var filterData: AppConfig? = null

    /**
     * Sent as the limit parameter of every request.
     */
    val PAGE_LIMIT = 20

    @JvmField var page: Int = 0

    var pendingItems: MutableList<Any?> = mutableListOf()

    var categoryGroup: i_m9prz_2? = null
    var childGroup: i_m9prz_2? = null
    var areaGroup: i_m9prz_2? = null
    var yearGroup: i_m9prz_2? = null
    var sortGroup: i_m9prz_2? = null

    /**
     * Time in milliseconds of the last handled FilterChangeEvent, used by onEvent to drop events
     * that arrive within 200 ms.
     */
    var lastEventTime: Long = 0
    /**
     * When set, onEvent rebinds tabType to the new child group, scrolls it back to the start and
     * then clears the flag.
     */
    @JvmField var needsScroll: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<HomeFragmentBinding>(inflater, R.layout.edfhb, container, false)
        return binding.root
    }

    override fun initViews() {
        viewModel = ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras
        )[ConfigViewModel::class.java]
        // The subscription is sticky, so the last posted FilterChangeEvent is delivered right
        // after this registration. onDestroyView undoes it.
        EventBus.getDefault().register(this)

        // Three columns, with GridSpanLookup deciding how many columns each item spans.
        val layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.layoutManager = layoutManager
        adapter = ListAdapter(activity)
        binding.recyclerView.adapter = adapter

        layoutManager.spanSizeLookup = GridSpanLookup(this, 0)

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // The same callback class serves both pull-to-refresh and load-more, as separate
        // instances.
        binding.refreshLayout.setOnRefreshListener(DetailActionCallback(this))
        binding.refreshLayout.setOnLoadMoreListener(DetailActionCallback(this))

        pendingItems = ArrayList()

        loadFilters()
    }

    fun loadFilters() {
        // The cached types win, and the bundled asset filter_cache.json is read only when the
        // cache returns null.
        filterData = AppPrefs.getTypesCache() ?: AppHelper.loadConfigFromAssets(
            activity, "filter_cache.json"
        )

        if (filterData == null) {
            // With no config at all, the empty view is shown with a TabClickListener, and no tabs
            // are built and no request is sent.
            binding.emptyView.showEmpty(getString(R.string.no_data), TabClickListener(this, 1))
            return
        }

        binding.emptyView.hide()
        binding.errorView.hide()

        // Copied into a local val so Kotlin can smart-cast it as non-null across the blocks below.
        val data = filterData ?: return

        // build category (first dimension)
        val categoryItems = mutableListOf<NameValue>()
        if (data.list != null) {
            // Each entry pairs the category id, turned into a string, with its name.
            for (i in data.list.indices) {
                categoryItems.add(
                    NameValue(
                        data.list[i].id.toString() + "",
                        data.list[i].name
                    )
                )
            }

            // The first category is selected only when the list has entries.
            categoryGroup = i_m9prz_2('\u0000', 21).apply {
                i_mr9zp = categoryItems
                if (categoryItems.isNotEmpty()) i_rzp9m(categoryItems[0])
            }
        }

        // build sort, the last entry is selected by default
        if (data.sort != null) {
            val sortItems2 = data.sort.map { NameValue(it.id.toString() + "", it.name) }
            sortGroup = i_m9prz_2('\u0000', 21).apply {
                i_mr9zp = sortItems2
                i_rzp9m(sortItems2[sortItems2.size - 1])
            }
        }

        // build area
        if (data.area != null) {
            val areaItems = data.area.map { NameValue(it.id.toString() + "", it.name) }
            areaGroup = i_m9prz_2('\u0000', 21).apply {
                i_mr9zp = areaItems
                i_rzp9m(areaItems[0])
            }
        }

        // build year
        if (data.year != null) {
            val yearItems = data.year.map { NameValue(it.id.toString() + "", it.name) }
            yearGroup = i_m9prz_2('\u0000', 21).apply {
                i_mr9zp = yearItems
                i_rzp9m(yearItems[0])
            }
        }

        // build children from selected category
        loadChildren(0)

        val categoryItems2 = categoryGroup
        val subtype = childGroup
        val regionItems = areaGroup
        val yearItems2 = yearGroup
        val sortItems = sortGroup

        binding.tabYear.setTag(0)
        binding.tabType.setTag(1)
        binding.tabSort.setTag(-1)
        binding.tabRegion.setTag(-1)
        binding.tabClassB.setTag(-1)

        // A null or empty group hides the tab row it is bound to.
        bindTabs(binding.tabYear, categoryItems2)
        bindTabs(binding.tabType, subtype)
        bindTabs(binding.tabClassB, regionItems)
        bindTabs(binding.tabSort, yearItems2)
        bindTabs(binding.tabRegion, sortItems)

        requestData()
    }

    fun bindTabs(tabLayout: TabLayout, group: i_m9prz_2?) {
        // A missing group or an empty option list hides the row entirely. For example, a category
        // with no children leaves tabType gone.
        if (group == null || (group.i_mr9zp as ArrayList<*>).isEmpty()) {
            tabLayout.visibility = View.GONE
            return
        }
        tabLayout.visibility = View.VISIBLE
        // Old tabs and listeners are cleared first, so rebinding, as onEvent does for tabType,
        // does not duplicate tabs or selection callbacks.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        for (entry in group.i_mr9zp as ArrayList<*>) {
            val item = entry as NameValue
            val tab = tabLayout.newTab()
            tab.setText(item.value)
            // The second argument of addTab marks the tab as selected, so item.ready decides which
            // option shows as picked.
            tabLayout.addTab(tab, item.ready)
        }
        // The listener is added after all tabs exist, so the selections made while adding them
        // trigger no callback.
        tabLayout.addOnTabSelectedListener(TabSelectListener(this, group, tabLayout, 0))
    }

    override fun initData() {
        // Results of the request sent in requestData are handled by ResultDispatcher with code 2,
        // only while the view lifecycle is active.
        viewModel.liveData.observe(viewLifecycleOwner, ResultDispatcher(this, 2))
        binding.loadingLayout.setOnClickListener(TabClickListener(this, 0))
        adapter.payload = DetailActionCallback(this)
    }

    fun requestData() {
        // Each value is the selected entry's name, or null when the group is missing. String
        // concatenation then writes null as literal text, for example classb=null when there is no
        // child group.
        val sort = (sortGroup?.i_mr9pz as NameValue?)?.name
        val categoryName = (categoryGroup?.i_mr9pz as NameValue?)?.name
        val childName = (childGroup?.i_mr9pz as NameValue?)?.name
        val areaName = (areaGroup?.i_mr9pz as NameValue?)?.name
        val yearName = (yearGroup?.i_mr9pz as NameValue?)?.name
        var params = "/video/list/v3" +
                "?classa=$categoryName" +
                "&classb=$childName" +
                "&area=" + areaName +
                "&sort=" + sort +
                "&year=" + yearName +
                "&page=" + page +
                "&limit=" + PAGE_LIMIT
        // Only the first page covers the list with the loading view.
        if (page == 0) {
            binding.emptyView.showLoading()
        }

        // request the list, results are delivered to the view model
        val model = viewModel
        TaggedDelegate.getInstance()
        val request = TaggedDelegate.newTagged(0)
        val headers = AppHelper.getNetworkInfo()
        val options = request.state
        options.headers = headers
        // The base address comes from StringConstants.defaultString, and the path plus query
        // travels as the request text.
        options.url = StringConstants.defaultString
        options.text = params
        // The success and error callbacks are both given the same view model.
        options.textCallback = FileChannelCallback(model)
        options.errorCallback = PermissionCallback2(model, 2)
        request.send()
    }

    /**
     * 从当前选中的主分类构造子分类。
     * @param index 要选中的子分类索引，为 -1 时不处理
     */
    fun loadChildren(index: Int) {
        // With -1, childGroup is left as it was; every other index clears it first.
        if (index == -1) return

        // Cleared before the checks, so any check that fails below leaves no child group.
        childGroup = null
        if (categoryGroup == null || categoryGroup!!.i_mr9pz == null) return

        val data = filterData ?: return
        // i_mrp9z is used as an index into data.list, and a value past the end returns here
        // instead of throwing.
        if (data.list == null || data.list.size <= categoryGroup!!.i_mrp9z) return
        if (data.list[categoryGroup!!.i_mrp9z] == null) return
        if (data.list[categoryGroup!!.i_mrp9z].child == null) return
        if (data.list[categoryGroup!!.i_mrp9z].child.isEmpty()) return

        val children = data.list[categoryGroup!!.i_mrp9z].child
        val childItems = ArrayList<NameValue>()
        for (i in children.indices) {
            val value = children[i].id.toString() + ""
            val name = children[i].name
            childItems.add(NameValue(value, name))
        }
        if (childItems.isEmpty()) return

        childGroup = i_m9prz_2('\u0000', 21).apply {
            i_mr9zp = childItems
            // index must lie within childItems, since onEvent passes event.position straight
            // through.
            i_rzp9m(childItems[index])
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FilterChangeEvent) {
        // Events within 200 ms of the last handled one are dropped. If one is handled at 1000 ms,
        // another at 1150 ms is ignored and one at 1250 ms is handled.
        val now = System.currentTimeMillis()
        if (now - lastEventTime < 200) return // 过滤重复事件
        lastEventTime = now

        loadChildren(event.position)

        if (needsScroll) {
            // 重新绑定子分类 tab 并滚动到起始位置
            bindTabs(binding.tabType, childGroup)
            binding.tabType.scrollTo(0, 0)
            needsScroll = false
        }

        // Any filter change restarts paging at page 0, which also makes requestData show the
        // loading view.
        page = 0
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in initViews, so the bus stops holding this fragment and its
        // destroyed view.
        EventBus.getDefault().unregister(this)
    }
}
