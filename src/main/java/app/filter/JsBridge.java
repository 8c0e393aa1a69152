/*
 * Exposes methods to page JavaScript in a WebView, each acting on the owning SearchWebFragment.
 * Page requests are parsed and passed to the fragment's sendRequest. Video details fill blank
 * fields of the fragment's results, and description and failure calls are routed to the fragment.
 * JavascriptInterface methods are not called on the UI thread, so showDescription posts its work
 * to the UI thread.
 */
package app.filter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import app.download.tasks.TaskRunnable;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public final class JsBridge {

  public final SearchWebFragment fragment;

  public JsBridge(SearchWebFragment fragment) {
    this.fragment = fragment;
  }

  @JavascriptInterface
  public void getIframeContent(String html) {
  }

  @JavascriptInterface
  @SuppressLint("LogNotTimber")
  public void nativeRequest(String method, String url, String headersJson, String postData,
      String callback, String name) {
    try {
      Map<String, String> headers;
      // A null or empty headers string gives an empty map without parsing. A malformed one throws,
      // the catch below logs it, and sendRequest is skipped.
      if (!TextUtils.isEmpty(headersJson)) {
        headers = JSON.parseObject(headersJson, new MapTypeReference());
      } else {
        headers = new HashMap<>();
      }
      fragment.sendRequest(method, url, headers, postData, callback, name);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @JavascriptInterface
  public void setVideoInfo(String title, String cover, String duration) {
    // The three values are kept on the fragment. Each existing result then takes a value only
    // where its own field is null or empty, so values already set are kept.
    fragment.loadingTitle = title;
    fragment.fallbackUrl = cover;
    fragment.lastQuery = duration;

    if (fragment.pageResult != null) {
      if (TextUtils.isEmpty(fragment.pageResult.title)) {
        fragment.pageResult.title = fragment.loadingTitle;
      }
      if (TextUtils.isEmpty(fragment.pageResult.cover)) {
        fragment.pageResult.cover = fragment.fallbackUrl;
      }
      if (TextUtils.isEmpty(fragment.pageResult.duration)) {
        fragment.pageResult.duration = fragment.lastQuery;
      }
    }
    if (fragment.searchResult != null) {
      if (TextUtils.isEmpty(fragment.searchResult.title)) {
        fragment.searchResult.title = fragment.loadingTitle;
      }
      if (TextUtils.isEmpty(fragment.searchResult.cover)) {
        fragment.searchResult.cover = fragment.fallbackUrl;
      }
      if (TextUtils.isEmpty(fragment.searchResult.duration)) {
        fragment.searchResult.duration = fragment.lastQuery;
      }
    }
  }

  @JavascriptInterface
  public void showDescription(String description) {
    Fragment o = this.fragment;
    // Drops the call when there is no activity or it is finishing, since the runnable must be
    // posted through a live activity.
    if (o.getActivity() == null || o.getActivity().isFinishing()) {
      return;
    }
    o.getActivity()
        .runOnUiThread(new TaskRunnable(this , 23, description));
  }

  @JavascriptInterface
  public void showFail(String extractTitle) {
    // The extractTitle argument is ignored; a failure only triggers the fragment's title sync.
    fragment.syncTitle();
  }
}
