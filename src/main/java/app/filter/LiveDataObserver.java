/*
 * Observes LiveData for a SearchWebFragment, with the index deciding what the changed value is and
 * where it goes. Index 0 feeds a suggestion list into the suggestion adapter, 1 feeds a keyword
 * result into the history adapter, and any other index treats the value as a script payload for
 * the web view. The casts depend on the index, so each observer must watch LiveData of the
 * matching type.
 */
package app.filter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;

import java.util.List;

import z.ju.ma.model.JsPayload;
import z.ju.ma.model.SuggestResult;

import app.speed.dialog.SpeedListAdapter;
import app.net.AppPrefs;
import app.ui.list.ListAdapter;

public final class LiveDataObserver implements Observer {

    public final int index;

    public final SearchWebFragment owner;

    public LiveDataObserver(SearchWebFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        SearchWebFragment owner;
        switch(this.index) {
            case 0:
                List list = (List) value;
                owner = this.owner;
                owner.binding.second.emptyView.showContent();
                ListAdapter suggestionAdapter = owner.suggestionAdapter;
                suggestionAdapter.items = list;
                suggestionAdapter.notifyDataSetChanged();
                return;

            case 1:
                SuggestResult result = (SuggestResult) value;
                owner = this.owner;
                // Applies the result only while its keyword still matches the current input text,
                // so a late answer is dropped: results for "ab" that arrive after "abc" was typed
                // are ignored. result.keyword must be non-null, or contentEquals throws.
                if (result != null && result.keyword.contentEquals(owner.binding.first.inputEdit.getText())) {
                    SpeedListAdapter historyAdapter = owner.historyAdapter;
                    historyAdapter.items = result.list;
                    historyAdapter.notifyDataSetChanged();
                }

                return;
            default:
                JsPayload payload = (JsPayload) value;
                owner = this.owner;
                // A payload is used when it has script text or a curl callback and the web view
                // exists; otherwise the title is re-synced instead.
                if (payload != null && (!TextUtils.isEmpty(payload.js) || !TextUtils.isEmpty(payload.curl_callback)) && owner.webView != null) {
                    owner.injectJs(payload);
                    String url = owner.currentUrl;
                    // After injection, the payload is stamped with the current time in
                    // milliseconds and saved as JSON in preferences, keyed by the host of the
                    // current page URL.
                    String host = Uri.parse(url).getHost();
                    payload.createTime = System.currentTimeMillis();
                    AppPrefs.putString(host, JSON.toJSONString(payload));
                    return;
                } else {
                    owner.syncTitle();
                    return;
                }
        }
    }
}
