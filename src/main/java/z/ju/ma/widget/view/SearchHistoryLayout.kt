package z.ju.ma.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.callback3.TaggedDelegate
import app.entity.CacheRecord
import holder.HistoryHolder
import persistence.RoomBuilderFactory
import app.util4.CacheUtils
import app.webapi.WebCallback
import yingshidaquan.non_market.R
import app.db2.AppDatabase
import app.db2.AppDatabase_Impl
import app.ui.activity.SearchActivity
import z.ju.ma.utils.AppUtils

open class SearchHistoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaxLineFlexboxLayout(context, attrs, defStyleAttr), View.OnClickListener {
    
    var historyItems: ArrayList<CacheRecord>? = null
    var onItemClickListener: WebCallback? = null
    
    init {
        // Start-aligned items laid out in wrapping rows
        setAlignItems(0)
        setFlexWrap(1)
        setFlexDirection(0)
        setJustifyContent(0)
    }
    
    open val data: List<CacheRecord>?
        get() = historyItems
    
    /**
     * Puts the keyword first in both the views and the stored list, and saves it.
     */
    fun addHistory(keyword: String) {
        var items = historyItems
        if (items == null) {
            items = ArrayList()
            historyItems = items
        }
        
        // Remove the view of an existing duplicate
        for (i in 0 until items.size) {
            // Views and records are both inserted at index 0, so child i belongs to record i; the
            // childCount check guards against fewer views than records.
            if (items[i].version == keyword && childCount >= i + 1) {
                removeViewAt(i)
                break
            }
        }
        
        // Add new history item as TextView
        val historyView = LayoutInflater.from(context).inflate(R.layout.petwoo00oo0019, this, false) as TextView
        historyView.text = keyword
        historyView.setOnClickListener(this)
        addView(historyView, 0)
        
        // Record the keyword with its search time
        val record = CacheRecord()
        record.version = keyword
        record.timestamp = System.currentTimeMillis()
        items.add(0, record)
        
        // Limit history size
        if (items.size > 10) {
            items.removeAt(items.size - 1)
        }
        if (childCount > 10) {
            removeViewAt(childCount - 1)
        }
        
        // Save to the database
        if (AppDatabase.instance == null) {
            val utils = AppUtils
            val context = CacheUtils.getAppContext().getApplicationContext()
            val builder = RoomBuilderFactory.create(context, AppDatabase::class.java, "jinri.db")
            builder.allowMainThreadQueries = true
            builder.addMigrations(*AppDatabase.migrations)
            builder.configure()
            AppDatabase.instance = builder.build() as AppDatabase
        }
       val database = (AppDatabase.instance as AppDatabase).historyDao()
        val instance = database.people as AppDatabase_Impl
        instance.run {
            // markWorkDone is reached only if insert returns, and endWork runs even when it
            // throws.
            beginWork()
            prepareWork()
            try {
                (database.holder as HistoryHolder).insert(record)
                markWorkDone()
            } finally {
                endWork()
            }
        }
    }
    
    final override fun onClick(v: View) {
        val tv = v as TextView
        val keyword = tv.text.toString()
        
        // Trigger the callback
        onItemClickListener?.let { listener ->
            val activity = (listener as TaggedDelegate).delegate as SearchActivity
            
            // Replace input text with the history keyword and reset paging
            activity.binding.searchEdit.setText(keyword)
            activity.keyword = keyword
            // Paging restarts at 0 so results for the new keyword begin at the first page.
            activity.page = 0
            activity.binding.stateView.reset()
            
            // Show results view and hide history
            activity.binding.historyPanel.visibility = View.GONE
            activity.binding.resultPanel.visibility = View.VISIBLE
            
            // Add to history (will move to top)
            activity.binding.inputView.addHistory(activity.keyword)
            
            // Trigger the search
            activity.search()
        }
    }
}
