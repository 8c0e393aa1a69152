/*
 * Chrome client that copies page progress, icon and title into the SearchWebFragment reached
 * through host.pageState.host. When loading reaches 100, it records the final URL in the tab,
 * address bar and tabBean. Outside debug builds it then re-injects the tab's cached script rule
 * for that host. Finally it schedules the tab's reloadTask on postHandler. Every handler does
 * nothing while pageState is null.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.just.agentweb.WebChromeClient;

import app.download.tasks.TaskRunnable;
import app.filter.HostedMethod;
import app.filter.SearchWebFragment;
import app.net.AppHelper;
import app.net.BackgroundExecutor;

import z.ju.ma.model.JsConfig;

public final class ChromeClient extends WebChromeClient {
   public final BaseWebFragment host;

   public ChromeClient(BaseWebFragment baseWebFragment) {
      this.host = baseWebFragment;
   }

   @Override
   public final void onHideCustomView() {
      super.onHideCustomView();
   }

   @Override
   public final void onProgressChanged(WebView view, int progress) {
      super.onProgressChanged(view, progress);
      HostedMethod iUiCallbacks = this.host.pageState;
      if (iUiCallbacks != null) {
         SearchWebFragment baseTab = iUiCallbacks.host;
         baseTab.loadProgress = progress;
         // Only the final progress event triggers the URL bookkeeping and scheduling; intermediate
         // values just update loadProgress.
         if (progress == 100) {
            // javascript: URLs are skipped so the address bar and tabBean keep the real page
            // address.
            if (view.getUrl() != null && !view.getUrl().startsWith("javascript:")) {
               baseTab.currentUrl = view.getUrl();
               baseTab.binding.first.urlText.setText(baseTab.currentUrl);
               baseTab.tabBean.url = baseTab.currentUrl;
               Uri parse = Uri.parse(baseTab.currentUrl);

               // Re-apply the cached rule for this host while it is less than 30 minutes old
               if (!AppHelper.isDebugBuild()) {
                  JsConfig jsRule = baseTab.jsConfig;
                  // The rule must be local (network false) and match the page host. For example, a
                  // rule created 10 minutes ago gives 600000 ms, which is below 1800000, so it is
                  // injected.
                  if (jsRule != null
                     && !jsRule.network
                     && jsRule.host != null
                     && jsRule.host.equals(parse.getHost())
                     && System.currentTimeMillis() - jsRule.createTime < 1800000) {
                     baseTab.injectJs(jsRule);
                  }
               }

               // Removing before posting leaves at most one pending reloadTask, even when several
               // loads reach 100 in quick succession.
               baseTab.postHandler.removeCallbacks(baseTab.reloadTask);
               JsConfig jsRule = baseTab.jsConfig;
               // The delay is 3000 ms when there is no rule, the rule has no script, or it carries
               // a curl_callback; otherwise it is 1000 ms.
               if (jsRule == null || jsRule.js == null || jsRule.curl_callback != null) {
                  baseTab.delayMillis = 3000;
               } else {
                  baseTab.delayMillis = 1000;
               }

               baseTab.postHandler.postDelayed(baseTab.reloadTask, baseTab.delayMillis);
            }
         }
      }
   }

   @Override
   public final void onReceivedIcon(WebView view, Bitmap bitmap) {
      super.onReceivedIcon(view, bitmap);
      HostedMethod iUiCallbacks = this.host.pageState;
      if (iUiCallbacks != null) {
         Fragment baseTab = iUiCallbacks.host;
         if (baseTab.getActivity() != null && !baseTab.getActivity().isFinishing() && bitmap != null) {
            // Icon work runs on the background executor as task code 21, and only while the
            // activity is alive and a bitmap was actually received.
            BackgroundExecutor.execute(new TaskRunnable(iUiCallbacks, 21, bitmap));
         }
      }
   }

   @Override
   public final void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      HostedMethod iUiCallbacks = this.host.pageState;
      if (iUiCallbacks != null) {
         SearchWebFragment baseTab = iUiCallbacks.host;
         // The title is stored both on the fragment and on its tabBean so they stay in step.
         baseTab.pageTitle = title;
         baseTab.tabBean.title = title;
      }
   }
}
