package z.ju.ma.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.callback3.TaggedDelegate
import z.ju.ma.db.SearchHistoryBean
import app.util4.CacheUtils
import yingshidaquan.non_market.R
import z.ju.ma.db.AppDatabase
import z.ju.ma.db.AppDatabase_Impl
import app.ui.activity.SearchActivity
import app.util4.AppUtils

open class SearchHistoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaxLineFlexboxLayout(context, attrs, defStyleAttr), View.OnClickListener {
    
    var historyItems: ArrayList<SearchHistoryBean>? = null
    var onItemClickListener: TaggedDelegate? = null
    
    init {
        // Start-aligned items laid out in wrapping rows
        setAlignItems(0)
        setFlexWrap(1)
        setFlexDirection(0)
        setJustifyContent(0)
    }
    
    open val data: List<SearchHistoryBean>?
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
        
        // Remove the view and the record of an existing duplicate
        for (i in 0 until items.size) {
            // Views and records are both inserted at index 0, so child i belongs to record i; the
            // childCount check guards against fewer views than records.
            if (items[i].keyword == keyword && childCount >= i + 1) {
                removeViewAt(i)
                items.removeAt(i)
                break
            }
        }
        
        // Add new history item as TextView
        val historyView = LayoutInflater.from(context).inflate(R.layout.petwoo00oo0019, this, false) as TextView
        historyView.text = keyword
        historyView.setOnClickListener(this)
        addView(historyView, 0)
        
        // Record the keyword with its search time
        val record = SearchHistoryBean()
        record.keyword = keyword
        record.time = System.currentTimeMillis()
        items.add(0, record)
        
        // Limit history size
        if (items.size > 10) {
            items.removeAt(items.size - 1)
        }
        if (childCount > 10) {
            removeViewAt(childCount - 1)
        }
        
        // Save to the database
       val database = AppDatabase.getInstance().searchHistoryDao()
        val instance = database.database as AppDatabase_Impl
        instance.run {
            // markWorkDone is reached only if insert returns, and endWork runs even when it
            // throws.
            assertNotSuspendingTransaction()
            beginTransaction()
            try {
                database.insertAdapter.insert(record)
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }
    
    final override fun onClick(v: View) {
        val tv = v as TextView
        val keyword = tv.text.toString()
        
        // Trigger the callback
        onItemClickListener?.let { listener ->
            val activity = listener.delegate as SearchActivity
            
            // Replace input text with the history keyword and reset paging
            activity.binding.searchEdit.setText(keyword)
            activity.keyword = keyword
            // Paging restarts at 0 so results for the new keyword begin at the first page.
            activity.page = 0
            activity.binding.emptyView.hide()
            
            // Show results view and hide history
            activity.binding.historyLayout.visibility = View.GONE
            activity.binding.refreshLayout.visibility = View.VISIBLE
            
            // Add to history (will move to top)
            activity.binding.searchHistoryView.addHistory(activity.keyword!!)
            
            // Trigger the search
            activity.requestSearchResults()
        }
    }
}
