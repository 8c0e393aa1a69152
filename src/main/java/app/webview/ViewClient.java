/*
 * WebView client that feeds page state into the active SearchWebFragment through host.pageState.
 * On each page start it resets the tab and loads a stored JSON script rule keyed by the URL's
 * host. Certificate errors open a continue/cancel dialog, or are cancelled outright when no live
 * activity exists. Request interception records each request's headers, and collects .mp4 and
 * .m3u/.m3u8 URLs as albums in pageResult.links, posting task code 22 to the UI handler for each
 * new one. Interception always returns null, so the WebView still fetches every resource itself.
 * Because shouldInterceptRequest runs on a WebView background thread, the shared header maps and
 * link list are guarded by pendingLock.
 */
package app.webview;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.just.agentweb.WebViewClient;

import app.download.tasks.TaskRunnable;
import app.filter.HostedMethod;
import app.filter.SearchWebFragment;
import app.net.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import z.ju.ma.model.JsRule;
import z.ju.ma.model.PageResult;

public final class ViewClient extends WebViewClient {
   public final BaseWebFragment host;

   public ViewClient(BaseWebFragment baseWebFragment) {
      this.host = baseWebFragment;
   }

   @Override
   public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
      super.onPageStarted(webView, url, bitmap);
      HostedMethod iUiCallbacks = this.host.pageState;
      if (iUiCallbacks != null) {
         SearchWebFragment baseTab = iUiCallbacks.host;
         // resetState runs before the new rule is read, so the jsConfig assigned below is not
         // affected by it.
         baseTab.resetState();
         // Load the rule stored for this host, if any
         try {
            Uri uri = Uri.parse(url);
            JsRule rule = null;
            // When no JSON is stored or parsing fails, rule stays null and jsConfig is cleared, so
            // a rule from the previous host does not carry over.
            String json = AppPrefs.getString2(uri.getHost());
            if (json != null) {
               try {
                  rule = JSON.parseObject(json, JsRule.class);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            baseTab.jsConfig = rule;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
      super.onReceivedError(webView, webResourceRequest, webResourceError);
      if (this.host.pageState != null) {
         if (webResourceError != null) {
            webResourceError.toString();
         }
      }
   }

   @Override
   public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
      BaseWebFragment fragment = this.host;
      if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
         AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
         String str;
         // Codes 0 to 3 are SslError's not-yet-valid, expired, hostname-mismatch and
         // untrusted-authority errors. An expired certificate, for example, yields "The
         // certificate has expired. Do you want to continue anyway?".
         int primaryError = sslError.getPrimaryError();
         if (primaryError == 0) {
            str = "The certificate is not yet valid.";
         } else if (primaryError == 1) {
            str = "The certificate has expired.";
         } else if (primaryError == 2) {
            str = "The certificate Hostname mismatch.";
         } else if (primaryError == 3) {
            str = "The certificate authority is not trusted.";
         } else {
            str = "SSL Certificate error.";
         }
         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder.append(str);
         stringBuilder.append(" Do you want to continue anyway?");
         String message = stringBuilder.toString();
         builder.setTitle("SSL Certificate Error");
         builder.setMessage(message);
         builder.setPositiveButton("continue", new SslProceedListener(fragment, sslErrorHandler, 0));
         builder.setNegativeButton("cancel", new SslProceedListener(fragment, sslErrorHandler, 1));
         // Backing out of the dialog or touching outside it also rejects the certificate, so the
         // handler still receives an answer.
         builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
               sslErrorHandler.cancel();
            }
         });
         android.app.Dialog create = builder.create();


         ((AlertDialog) create).show();
      } else {
         // With no usable activity to show a dialog, the certificate is rejected without asking.
         sslErrorHandler.cancel();
      }
   }

   @Override
   public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
      HostedMethod iUiCallbacks = this.host.pageState;
      if (iUiCallbacks != null) {
         // Requests with no URL, and any URL containing "youtube", are left entirely to the
         // WebView.
         String url = (webResourceRequest != null && webResourceRequest.getUrl() != null) ? webResourceRequest.getUrl().toString() : null;
         if (url == null || url.contains("youtube")) {
            return null;
         }
         String currentUrl = iUiCallbacks.host.currentUrl;
         // Nothing is recorded while the current page itself is a youtube address.
         if (currentUrl == null || !currentUrl.contains("youtube")) {
            SearchWebFragment baseTab = iUiCallbacks.host;
            synchronized (baseTab.pendingLock) {
               if (baseTab.tempConfig == null) {
                  baseTab.tempConfig = new JSONObject();
               }
               if (baseTab.requestParams == null) {
                  baseTab.requestParams = new HashMap<>();
               }
               // Remember the request headers for later media requests
               for (String key : webResourceRequest.getRequestHeaders().keySet()) {
                  try {
                     baseTab.tempConfig.put(key, (String) webResourceRequest.getRequestHeaders().get(key));
                     baseTab.requestParams.put(key, (String) webResourceRequest.getRequestHeaders().get(key));
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
               }
            }
            // A new media URL is handed to the page unless it is already listed
            if (!TextUtils.isEmpty(url) && ((url.contains(".mp4") || url.contains(".m3u") || url.contains(".m3u8")) && !url.equals(baseTab.pendingUrl))) {
               String name = baseTab.className;
               baseTab.pendingUrl = url;
               PageResult.Album album = new PageResult.Album();
               album.url = url;
               // For example, "a.m3u8?t=1" contains "m3u" and is labelled m3u8, while "b.mp4" is
               // labelled MP4.
               if (url.contains("m3u")) {
                  album.quality = "m3u8";
               } else {
                  album.quality = "MP4";
               }
               synchronized (baseTab.pendingLock) {
                  // The album gets its own copy of the headers as they are now, so later header
                  // updates do not change it.
                  album.header = baseTab.requestParams == null ? null : new HashMap<>(baseTab.requestParams);
               }
               List<PageResult.Album> list = baseTab.pageResult.links;
               // A URL already present in links returns here, so the album is neither added nor
               // announced.
               if (list != null && !list.isEmpty()) {
                  synchronized (baseTab.pendingLock) {
                     for (PageResult.Album existing : baseTab.pageResult.links) {
                        if (existing != null && !TextUtils.isEmpty(album.url) && existing.url.equals(album.url)) {
                           return null;
                        }
                     }
                  }
               }
               synchronized (baseTab.pendingLock) {
                  if (baseTab.pageResult.links == null) {
                     baseTab.pageResult.links = new ArrayList<>();
                  }
                  baseTab.pageResult.links.add(album);
               }
               // The UI thread is notified through task code 22 only after the album has been
               // added under the lock.
               baseTab.uiHandler.post(new TaskRunnable(iUiCallbacks, 22, webView));

            }
         }
         return null;
      }
      // Without pageState the default interception behaviour applies.
      return super.shouldInterceptRequest(webView, webResourceRequest);
   }
}
