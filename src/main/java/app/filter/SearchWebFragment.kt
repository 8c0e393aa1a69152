/*
 * Hosts a web view that loads a decoded search address, injects script from a config into the page
 * and runs HTTP requests on the page's behalf. initViews reads the "tab" argument, wires the
 * adapters and click listeners, shows view state 1 and, when the tab has a URL, passes it through
 * loadSearchText to loadUrl2. Each real "http" load wipes the per-page fields through resetState.
 * Script injection, request relaying through sendRequest and publishing of pendingResults all
 * write to or read from these fields. initData reads searchViewModel, so it must run after
 * initViews has assigned it.
 */
package app.filter

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.action.InputEditorActionListener
import app.callback3.RequestState
import app.callback3.TaggedDelegate
import app.codec.UrlCodec
import app.databinding.BaseSwitcherBinding
import app.decoder.StringDecoder
import app.speed.dialog.SpeedListAdapter
import app.state.ViewStateOrdinal
import app.task.UiPublishTask
import app.ui.list.DetailPagerAdapter
import app.ui.list.ListAdapter
import app.video.SearchViewModel
import app.webview.BaseWebFragment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

import org.json.JSONObject

import yingshidaquan.non_market.R

import z.ju.ma.db.bean.TabBean
import z.ju.ma.model.JsConfig
import z.ju.ma.model.VideoResult

import java.nio.charset.StandardCharsets

class SearchWebFragment : BaseWebFragment() {

    /**
     * Assigned as the last step of initViews; because it is lateinit, any read before that, such
     * as initData running first, throws.
     */
    lateinit var searchViewModel: SearchViewModel

    /**
     * flushPendingResults publishes nothing unless this is exactly 100, and resetState puts it
     * back to 0 on every new http page.
     */
    @JvmField var loadProgress: Int = 0

    @JvmField var searchResult: VideoResult? = null
    @JvmField var currentUrl: String? = null

    @JvmField var pageTitle: String? = null
    @JvmField var pageResult: VideoResult? = null

    /**
     * 1000 * 4 gives 4000 milliseconds.
     */
    @JvmField var delayMillis: Long = 1000 * 4
    @JvmField val reloadTask = DelayedLoadTask(this, 0)
    @JvmField val postHandler = Handler(Looper.getMainLooper())

    /**
     * Maps a key to raw text that flushPendingResults later Base64-encodes; resetState swaps in a
     * fresh empty map instead of clearing this one.
     */
    @JvmField var pendingResults: HashMap<String, String>? = HashMap()
    @JvmField val pendingLock = Object()
    @JvmField val uiHandler = Handler(Looper.getMainLooper())

    @JvmField var pendingUrl: String? = null
    @JvmField var lastQuery: String? = null
    @JvmField var fallbackUrl: String? = null
    @JvmField var loadingTitle: String? = null
    @JvmField var jsConfig: JsConfig? = null
    @JvmField var tabBean: TabBean? = null
    @JvmField var tempConfig: JSONObject? = null

    @JvmField var requestParams: HashMap<String, String>? = null

    /**
     * Builds the AgentWeb lazily when either it or the web view is missing, then loads the URL
     * before any attachment check, so the load happens even while detached. injectJs also sends
     * its javascript: URLs through here.
     */
    fun loadUrl2(url: String?) {
        if (agentWeb == null || webView == null) {
            setupAgentWeb()
        }
        agentWeb!!.urlLoader.loadUrl(url)

        if (activity == null) {
            return
        }

        if (url != null && url.startsWith("http")) {
            resetState()
            currentUrl = url
        }
        binding.second.watchingText.setTextColor(ContextCompat.getColor(activity!!, R.color.izkq))
    }

    /**
     * Runs two loads in order so the second script can read the first. The first defines the
     * global temp_config from tempConfig's JSON text, and a null tempConfig becomes the literal
     * null. The second defines requestCallback around curl_callback, defines sayHi around js and
     * calls sayHi at once.
     */
    fun injectJs(config: JsConfig) {
        var js = "var temp_config=$tempConfig"
        loadUrl2("javascript: $js;")

        js = "function requestCallback(response,action){${config.curl_callback}}; function sayHi(){${config.js}} sayHi()"
        loadUrl2("javascript: $js;")
        // After 300 ms the main-looper handler runs a DelayedLoadTask tagged 1, whereas the
        // reloadTask field uses tag 0.
        uiHandler.postDelayed(
            DelayedLoadTask(
                this,
                1
            ),
            300
        )
    }

    /**
     * Results, config, params and pending maps become new empty objects rather than null, while
     * titles, URLs and the query become null.
     */
    fun resetState() {
        searchResult = null
        pendingUrl = null
        pageResult = VideoResult()
        jsConfig = null
        loadProgress = 0
        tempConfig = JSONObject()
        requestParams = HashMap()
        loadingTitle = null
        fallbackUrl = null
        lastQuery = null
        pendingResults = HashMap()
        pageTitle = null
    }

    /**
     * Copies pageTitle into pageResult only when its links list has at least one entry; a null or
     * empty list leaves the old title in place.
     */
    fun syncTitle() {
        if (activity == null || activity!!.isFinishing) {
            return
        }

        if (pageResult != null && pageResult?.links?.isNotEmpty() == true) {
            pageResult?.title = pageTitle
        }
    }

    /**
     * Needs a non-null map, a live activity and progress at 100. Entries stay in the map, so a
     * second call publishes every value again.
     */
    fun flushPendingResults() {
        if (pendingResults != null && !(activity == null || activity!!.isFinishing) && loadProgress == 100) {
            val keys = pendingResults!!.keys
            for (key in keys) {
                val value: String? = pendingResults!![key]
                // Null values are skipped; every other value is posted as its own UI task.
                if (value == null) {
                    continue
                }
                // Takes the UTF-8 bytes and encodes them on a single line with NO_WRAP, so "ab"
                // becomes "YWI=" with no trailing newline.
                val valueBase64 =
                    Base64.encodeToString(
                        value.toByteArray(StandardCharsets.UTF_8),
                        Base64.NO_WRAP
                    )
                activity!!.runOnUiThread(
                    UiPublishTask(
                        this,
                        valueBase64,
                        key,
                        6
                    )
                )
            }
        }
    }

    /**
     * The three observers are tagged 0, 1 and 2 and bound to viewLifecycleOwner, so they stop
     * receiving updates once the view is destroyed.
     */
    override fun initData() {
        searchViewModel.extraResult.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        searchViewModel.headersResult.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        searchViewModel.suggestResult.observe(viewLifecycleOwner, LiveDataObserver(this, 2))
        pageState = HostedMethod(this)
    }

    /**
     * An empty or null query returns here. Otherwise the decoded text goes to loadSearchText,
     * which runs decode a second time on it.
     */
    fun loadDecodedUrl(query: String?) {
        if (TextUtils.isEmpty(query)) {
            return
        }
        // Creates the shared codec on first use with a StringDecoder(24); loadSearchText repeats
        // the same setup so either entry point can come first.
        if (UrlCodec.instance == null) {
            val codec = UrlCodec()
            codec.decoder = StringDecoder(24)
            UrlCodec.instance = codec
        }
        val decoded = UrlCodec.instance!!.decode(query)
        loadSearchText(decoded)
    }

    /**
     * Switches to view state 3 and shows the decoded text. It then clears searchResult and loads
     * the URL, and an http URL also triggers resetState inside loadUrl2.
     */
    fun loadSearchText(query: String?) {
        setViewState(3)
        if (UrlCodec.instance == null) {
            val codec = UrlCodec()
            codec.decoder = StringDecoder(24)
            UrlCodec.instance = codec
        }
        val decoded = UrlCodec.instance!!.decode(query)
        binding.second.watchingText.setText(decoded)
        searchResult = null
        loadUrl2(decoded)
    }

    /**
     * The method name is matched case-insensitively, so "POST" and "post" take the same branch.
     * Any value other than post or get sends nothing.
     */
    fun sendRequest(method: String?, url: String?, headers: Map<String, String>?, attributes: String?, method2: String?, extra: String?) {
        try {
            // extra is parsed first, so malformed JSON throws before any request and is swallowed
            // by the catch at the end.
            var extraJson: JSONObject? = null
            if (!TextUtils.isEmpty(extra)) {
                extraJson = JSONObject(extra)
            }

            if (TextUtils.isEmpty(method)) {
                return
            }
            // Inside POST, post_type "json" sends attributes unchanged as the label. Any other
            // value parses attributes into a map and sends it as form fields.
            if ("post".equals(method, ignoreCase = true)) {
                // 进行post请求
                if (extraJson != null && "json" == extraJson.optString("post_type")) {
                    // 如果是json格式
                    TaggedDelegate.getInstance().javaClass
                    // Every branch passes method2 to a PendingTextCallback; the tags 0, 1 and 2
                    // tell the branches apart, and the error callbacks use tags 2, 3 and 4.
                    val task = TaggedDelegate.newTagged(1)
                    val state = task.state as RequestState
                    state.headers = headers
                    state.label = attributes
                    state.url = url
                    state.textCallback = PendingTextCallback(this, method2, 0)
                    state.errorCallback = SearchItemCallback(this, 2)
                    task.send()
                } else {
                    // 如果是表单方式
                    var bodyParams: Map<String?, Any?>? = HashMap()
                    if (!TextUtils.isEmpty(attributes)) {
                        bodyParams = JSON.parseObject(attributes, object : TypeReference<HashMap<String?, Any?>?>() {})
                    }
                    TaggedDelegate.getInstance().javaClass
                    val task = TaggedDelegate.newTagged(1)
                    val state = task.state as RequestState
                    state.headers = headers
                    state.attributes = bodyParams
                    state.url = url
                    state.textCallback = PendingTextCallback(this, method2, 1)
                    state.errorCallback = SearchItemCallback(this, 3)
                    task.send()
                }
            } else if ("get".equals(method, ignoreCase = true)) {
                // get请求
                TaggedDelegate.getInstance().javaClass
                // GET uses newTagged(0) and sets neither label nor attributes, only headers and
                // url.
                val task = TaggedDelegate.newTagged(0)
                val state = task.state as RequestState
                state.headers = headers
                state.url = url
                state.textCallback = PendingTextCallback(this, method2, 2)
                state.errorCallback = SearchItemCallback(this, 4)
                task.send()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns at once while the activity is missing or finishing. Ordinals other than 0, 1 and 2
     * change nothing.
     */
    fun setViewState(state: Int) {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // maps the state value to the index of the layout to show
        when (ViewStateOrdinal.ordinal(state)) {
            0 -> {
                binding.second.normalLayout.visibility = View.VISIBLE
                binding.second.loadingLayout.visibility = View.GONE
                binding.second.watchRoot.visibility = View.VISIBLE
                binding.second.recommendLayout.visibility = View.GONE
                binding.first.topBarLayout.visibility = View.GONE
                // Clears currentUrl to an empty string while the result view is shown.
                currentUrl = ""
            }
            1 -> {
                binding.second.normalLayout.visibility = View.GONE
                binding.first.topBarLayout.visibility = View.VISIBLE
                // Leaving the result view also empties the history list.
                historyAdapter.items = null
                historyAdapter.notifyDataSetChanged()
            }
            2 -> {
                binding.second.normalLayout.visibility = View.VISIBLE
                binding.second.loadingLayout.visibility = View.VISIBLE
                binding.second.watchRoot.visibility = View.GONE
                binding.second.recommendLayout.visibility = View.GONE
                binding.first.topBarLayout.visibility = View.GONE
                // Creates the web view first if needed, then exposes JsBridge under the name
                // java_obj so page scripts can call into this fragment.
                if (webView == null) {
                    setupAgentWeb()
                }
                webView!!.addJavascriptInterface(JsBridge(this), "java_obj")
            }
        }
    }

    lateinit var historyAdapter: SpeedListAdapter
    /**
     * Runs its steps in order: it resets the input and hint, switches to state 1 and empties
     * suggestions. It then destroys the web lifecycle before nulling both references, and finally
     * finishes the host activity.
     */
    fun clearSearch() {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        binding.first.inputEdit.text = Editable.Factory.getInstance().newEditable("")
        binding.second.watchingText.setText(getString(R.string.home_search_hint))
        binding.second.watchingText
            .setTextColor(ContextCompat.getColor(activity!!, R.color.newploo0084))
        setViewState(1)
        suggestionAdapter.items = null
        suggestionAdapter.notifyDataSetChanged()

        // 把webview资源清掉
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle.onDestroy()
        }
        agentWeb = null
        webView = null
        activity!!.finish()
    }

    lateinit var binding: BaseSwitcherBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the container attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.kci, container, false)
        return binding.root
    }

    /**
     * Reads binding, so it depends on onCreateView having already inflated it.
     */
    override fun createContainer(): FrameLayout? {
        return binding.second.progressLayout
    }

    lateinit var suggestionAdapter: ListAdapter
    override fun initViews() {
        super.initViews()
        // API 33 and newer uses the typed getParcelable; older versions use the untyped form.
        if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                tabBean = arguments!!.getParcelable("tab", TabBean::class.java)
            } else {
                tabBean = arguments!!.getParcelable("tab")
            }
        }
        // A missing argument falls back to an empty TabBean, so tabBean is non-null for the rest
        // of initViews.
        if (tabBean == null) {
            tabBean = TabBean()
        }

        val detailViews = binding.second
        val searchViews = binding.first

        // 初始化详情viewPager
        detailViews.viewPager.adapter = DetailPagerAdapter(getChildFragmentManager())
        detailViews.tabLayout.setupWithViewPager(detailViews.viewPager)

        // Suggestion clicks route through SearchItemCallback tag 1; history clicks use tag 0.
        suggestionAdapter = ListAdapter(2)
        suggestionAdapter.activity = activity
        suggestionAdapter.items = null
        suggestionAdapter.payload = SearchItemCallback(this, 1)

        // 初始化搜索建议列表
        val searchLayoutManager = LinearLayoutManager(activity)
        searchLayoutManager.orientation = LinearLayoutManager.VERTICAL
        detailViews.detailRecycler.layoutManager = searchLayoutManager
        detailViews.detailRecycler.adapter = suggestionAdapter
        // Tags 3 to 5 here and 0 to 2 below let one FilterClickListener class tell the six buttons
        // apart.
        detailViews.watchingText.setOnClickListener(FilterClickListener(this, 3))
        detailViews.webLayout.setOnClickListener(FilterClickListener(this, 4))
        detailViews.refreshIcon.setOnClickListener(FilterClickListener(this, 5))

        // 初始化历史列表
        searchViews.associativeList.layoutManager = LinearLayoutManager(activity)
        historyAdapter = SpeedListAdapter(2)
        historyAdapter.items = null
        historyAdapter.host = SearchItemCallback(this, 0)
        searchViews.associativeList.adapter = historyAdapter

        searchViews.shareButton.setOnClickListener(FilterClickListener(this, 0))
        searchViews.copyButton.setOnClickListener(FilterClickListener(this, 1))
        searchViews.clearButton.setOnClickListener(FilterClickListener(this, 2))
        searchViews.searchIcon.setOnClickListener(androidx.appcompat.app.i_rmz9p_2(this, 11))
        searchViews.inputEdit.setOnEditorActionListener(InputEditorActionListener(this, 2))
        searchViews.inputEdit.addTextChangedListener(com.google.android.material.search.i_rzmp9(this, 3))
        // Shows state 1 before loading, and loadSearchText then switches to state 3 when the tab
        // carries a URL.
        setViewState(1)
        if (!TextUtils.isEmpty(tabBean!!.url)) {
            loadSearchText(tabBean!!.url)
        }

        // Scoped to this fragment's own ViewModelStore, so the model lives as long as the fragment
        // and not the activity.
        searchViewModel = ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras
        )[SearchViewModel::class.java]
    }
}
