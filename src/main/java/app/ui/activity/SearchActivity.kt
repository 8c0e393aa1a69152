/*
 * Builds a search screen with three parts: recent keywords from the local database, a two-column
 * hot-search grid and a paged result list. onCreate wires the views and reads up to ten history
 * rows synchronously. It then fills the hot-search grid either from the Korp cache or from a
 * network request. requestSearchResults builds a paged search request from the keyword and page
 * fields, switching to a short-video path when AppHelper.isShortPackage() is true. The listeners,
 * observers and adapter callbacks created at the end of onCreate each receive this activity, so
 * viewModel, binding and both adapters are assigned before them.
 */
package app.ui.activity

import app.action.ItemSelectCallback
import app.action.SearchCloseClickListener
import app.action.SearchEditorActionListener
import app.action.SearchResultObserver
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bridge.EventSender
import app.callback3.RequestState
import app.callback3.TaggedDelegate
import com.applovin.mediation.nativeAds.i_rmzp9_2
import com.google.android.exoplayer3.ui.MultiTypeAdapter
import com.google.android.material.search.i_rzmp9
import app.constants.StringConstants
import app.databinding.SearchBaseBinding2
import app.media.DownloadTaskHolder
import androidx.room.util.getColumnIndexOrThrow
import z.ju.ma.db.SearchHistoryBean
import listener.ItemClickListener
import app.net.AppHelper
import np._u30e
import androidx.room.RoomSQLiteQuery
import app.useragent.UserAgentHolder
import app.util4.CacheUtils
import app.video.ListLoadCallback
import app.ui.list.ListAdapter
import app.video.VideoListViewModel
import yingshidaquan.non_market.R
import z.ju.ma.db.AppDatabase
import z.ju.ma.model.Abc
import z.ju.ma.model.HotSearchResult
import z.ju.ma.utils.Korp

class SearchActivity : BaseActivity() {
    /**
     * Page number placed in the search URL; it starts at 0, the same value as INITIAL_PAGE.
     */
    @JvmField var page = 0
    /**
     * Sent as the limit parameter of every search request, so each page asks for 20 items.
     */
    val pageLimit = 20

    lateinit var binding: SearchBaseBinding2
    /**
     * Search text read by requestSearchResults, which URL-encodes it before putting it in the
     * query string.
     */
    @JvmField var keyword: String? = null
    lateinit var viewModel: VideoListViewModel
    /**
     * Despite its name, this adapter is attached to resultList in onCreate, not to the history
     * view.
     */
    lateinit var historyAdapter: MultiTypeAdapter
    lateinit var hotSearchAdapter: ListAdapter

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.fetd)
    }

    override fun getRootView(): View {
        return binding.rootLayout

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this check returns false, the process exits and none of the setup below runs.
        if (!_u30e.`_̍`(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[VideoListViewModel::class.java]
        binding.refreshLayout.setEnableLoadMore(true)
        val refreshLayout = binding.refreshLayout
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableRefresh(false)
        // This adapter becomes historyAdapter and backs the vertical result list; it starts with
        // no items.
        val resultAdapter = MultiTypeAdapter(4)
        resultAdapter.subtitles = this
        resultAdapter.items = null
        historyAdapter = resultAdapter
        val layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.resultList.layoutManager = layoutManager
        binding.resultList.adapter = historyAdapter

        hotSearchAdapter = ListAdapter(0)
        hotSearchAdapter.items = null
        // Two columns, laid out vertically, for the hot-search grid.
        val layoutManager2 = GridLayoutManager(this, 2)

        layoutManager2.orientation = LinearLayoutManager.VERTICAL
        // 设置适配器
        binding.hotSearchList.layoutManager = layoutManager2
        binding.hotSearchList.adapter = hotSearchAdapter

        // 搜索记录
        val database = AppDatabase.getInstance()
        val searchHistoryDao = database.searchHistoryDao()!!
        // Returns only the newest ten history rows; the query takes no bind arguments, hence the
        // count of 0.
        val query = RoomSQLiteQuery.acquire("select * from SearchHistoryBean ORDER BY time DESC limit 10", 0)
        val roomDatabase = searchHistoryDao.database
        // The query runs synchronously on the calling thread, outside any suspending transaction.
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = roomDatabase.query(query)
        val historyList = try {
            val keywordIndex = getColumnIndexOrThrow(cursor, "keyword")
            val timeIndex = getColumnIndexOrThrow(cursor, "time")
            val records = ArrayList<SearchHistoryBean>(cursor.count)
            while (cursor.moveToNext()) {
                val record = SearchHistoryBean()
                // A null keyword column stays null on the bean rather than being turned into text.
                if (cursor.isNull(keywordIndex)) {
                    record.keyword = null
                } else {
                    record.keyword = cursor.getString(keywordIndex)
                }
                record.time = cursor.getLong(timeIndex)
                records.add(record)
            }
            records
        } finally {
            cursor.close()
            query.release()
        }
        // With no history, the whole record section is hidden; otherwise one inflated TextView per
        // keyword is added, and each click goes to searchHistoryView itself.
        if (historyList.isEmpty()) {
            binding.recordLayout.visibility = View.GONE
        } else {
            binding.recordLayout.visibility = View.VISIBLE
            val searchHistoryView = binding.searchHistoryView
            searchHistoryView.historyItems = historyList
            for (bean in historyList) {
                val textView =
                    LayoutInflater.from(searchHistoryView.context)
                        .inflate(R.layout.petwoo00oo0019, searchHistoryView, false) as TextView
                textView.text = bean.keyword
                textView.setOnClickListener(searchHistoryView)
                searchHistoryView.addView(textView)
            }
        }

        // 热门搜索列表
        val cache = Korp.instance!!.items

        // The cache is used only when it holds items and the token is null or empty. With a token
        // set, the list is always fetched, so a non-empty token with 30 cached items still
        // triggers a request.
        if(cache != null && cache.size > 0 && TextUtils.isEmpty(UserAgentHolder.token)){
            hotSearchAdapter.items = Korp.instance!!.items
            hotSearchAdapter.notifyDataSetChanged()
        }else{
            val viewModel = this.viewModel
            var hotSearchUrl = "/video/hotsearch?token=" + UserAgentHolder.token
            // Short-video builds use the /short path instead of /video, with the same token.
            if(AppHelper.isShortPackage()){
                hotSearchUrl = "/short/hotsearch?token=" + UserAgentHolder.token
            }

            TaggedDelegate.getInstance()
            val request = TaggedDelegate.newTagged(0)
            val params = AppHelper.getNetworkInfo()
            val requestState = request.state as RequestState
            requestState.headers = params
            requestState.url = StringConstants.defaultString
            requestState.text = hotSearchUrl
            // The result and error handlers are attached before send(), so any response has a
            // handler waiting.
            request.toClassObserver(HotSearchResult::class.java, ListLoadCallback(viewModel, 0))
            requestState.errorCallback = ListLoadCallback(viewModel, 1)
            request.send()
        }

        // Auto load-more is enabled while pull-to-refresh is off, so reaching the end of the list
        // fires this listener.
        binding.refreshLayout.setOnLoadMoreListener(DownloadTaskHolder(this, 29))
        //取消
        binding.cancelText.setOnClickListener(SearchCloseClickListener(this, 0))
        //关闭
        binding.clearSearchButton.setOnClickListener(SearchCloseClickListener(this, 1))

        //更新搜索关键词
        binding.searchEdit.addTextChangedListener(i_rzmp9(this, 2))

        //清除
        binding.clearHistoryButton.setOnClickListener(i_rmzp9_2(this, 14))
        //点击关键词列表
        binding.searchHistoryView.onItemClickListener = TaggedDelegate(this, 27)
        binding.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))

        // Video and short results arrive through separate LiveData, each with its own observer
        // built with a different number.
        viewModel.videoResult.observe(this, SearchResultObserver(this, 0))
        viewModel.shortResult.observe(this, SearchResultObserver(this, 1))

        historyAdapter.controlView = ItemSelectCallback(this, 0)
        historyAdapter.icons = EventSender(this, 27)

        // 热搜点击事件
        hotSearchAdapter.activity = ItemSelectCallback(this, 1)
        hotSearchAdapter.payload = ItemClickListener(this, 25)

    }

    /**
     * Builds and sends one page of search results for the current keyword and page. For example,
     * keyword "cat dog" and page 2 give /video/search?keyword=cat%20dog&page=2&limit=20.
     */
    fun requestSearchResults() {
        val viewModel = this.viewModel

        val encodedKeyword = Uri.encode(keyword)
        var search = "/video/search?keyword=" + encodedKeyword + "&page=" + page + "&limit=" + pageLimit;
        if(AppHelper.isShortPackage()){
            search = "/short/search?keyword=" + encodedKeyword + "&page=" + page + "&limit=" + pageLimit
        }

        TaggedDelegate.getInstance()
        val request = TaggedDelegate.newTagged(0)
        val params = AppHelper.getNetworkInfo()
        val requestState = request.state as RequestState
        requestState.headers = params
        requestState.url = StringConstants.defaultString
        requestState.text = search
        // Abc parsing and the error handler must be set before send(), the same as for the
        // hot-search request.
        request.toClassObserver(Abc::class.java, ListLoadCallback(viewModel, 2))
        requestState.errorCallback = ListLoadCallback(viewModel, 3)
        request.send()
    }

    companion object {
        /**
         * Equals the starting value of page.
         */
        const val INITIAL_PAGE = 0
    }
}
