/*
 * Abstract fragment that builds an AgentWeb-backed WebView inside a container that the subclass
 * supplies. It shares one ViewClient, one ChromeClient and one interceptor, each created with a
 * back-reference to this fragment. Those clients reach the active tab through pageState, so page
 * events are ignored until pageState is set. initViews must run before the lifecycle overrides do
 * anything, because webView is null until setupAgentWeb assigns it. On view destruction AgentWeb
 * is torn down and both references are cleared, so later pause, resume or hide calls fall through
 * their null checks.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;

import app.filter.BaseViewFragment;
import app.filter.HostedMethod;
import app.net.AppHelper;

import yingshidaquan.non_market.R;

public abstract class BaseWebFragment extends BaseViewFragment {
   public final String className = getClass().getName();
   public AgentWeb agentWeb;
   /**
    * Read by both clients on every callback; while it is null they skip all tab updates.
    */
   public HostedMethod pageState;

   public final ViewClient viewClient = new ViewClient(this);
   public final ChromeClient chromeClient = new ChromeClient(this);
   public final AllowAllPermissionInterceptor permissionInterceptor = new AllowAllPermissionInterceptor();
   public WebView webView;

   public final void setupAgentWeb() {
      // The -1, -1 layout params are MATCH_PARENT in both directions. createContainer is called
      // here, so the subclass must be able to return its container by the time initViews runs.
      AgentWeb.CommonBuilder createAgentWeb = AgentWeb.with(this).setAgentWebParent(createContainer(), new ViewGroup.LayoutParams(-1, -1)).useDefaultIndicator(-1, 3)
         .setAgentWebWebSettings(new WebSettingsImpl()).setWebViewClient(this.viewClient).setWebChromeClient(this.chromeClient)
         .setPermissionInterceptor(this.permissionInterceptor).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setAgentWebUIController(new AgentWebUiController())
         .setMainFrameErrorView(R.layout.agentweb_error_page, -1).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownUrl();

      // webView is read only after the AgentWeb instance is fully built, which is why it cannot be
      // assigned at field initialisation.
      this.agentWeb = createAgentWeb.createAgentWeb().ready().get();
      this.webView = this.agentWeb.getWebCreator().getWebView();


      // Remote WebView debugging and AgentWeb logging are switched on only in debug builds.
      if (AppHelper.isDebugBuild()) {
         AgentWebConfig.debug();
         WebView.setWebContentsDebuggingEnabled(true);
      }
      this.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

   }

   public abstract FrameLayout createContainer();

   @Override
   public void initData() {
   }

   @Override
   public void initViews() {

      new Handler(Looper.getMainLooper());

      setupAgentWeb();
   }

   @Override
   public void onDestroyView() {
      AgentWeb agentWeb = this.agentWeb;
      if (agentWeb != null) {
         agentWeb.getWebLifeCycle().onDestroy();
      }

      // Both fields are cleared after onDestroy so that the pause, resume and hidden handlers,
      // which null-check webView, do nothing once the view is gone.
      this.agentWeb = null;

      this.webView = null;

      super.onDestroyView();
   }

   @Override
   public final void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // Only hiding pauses the WebView; becoming visible again does not resume it here, which is
      // left to onResume.
      if (hidden) {
         WebView webView = this.webView;
         if (webView != null) {
            webView.onPause();
         }
      }
   }

   @Override
   public final void onPause() {
      WebView webView = this.webView;
      if (webView != null) {
         webView.onPause();
      }
      super.onPause();
   }

   @Override
   public final void onResume() {
      WebView webView = this.webView;
      if (webView != null) {
         webView.onResume();
      }
      super.onResume();
   }
}
