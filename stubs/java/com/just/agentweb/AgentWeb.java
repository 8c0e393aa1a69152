// Stand-in for AgentWeb (com.just.agentweb.AgentWeb, the AgentWeb library, not served by the Maven
// registry): builds one android.webkit.WebView into a parent view, with a thin progress bar on top,
// an error page for failed main-frame loads, and the app's settings, clients and interceptor.
// Only the members the app calls.
package com.just.agentweb;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class AgentWeb {

    /** How strictly JavaScript interfaces are checked; the stand-in keeps the choice only. */
    public enum SecurityType {
        STRICT_CHECK
    }

    final CommonBuilder builder;
    final FrameLayout frame;
    final WebView webView;
    final ProgressBar indicator;
    View errorView;

    private final WebCreator webCreator;
    private final UrlLoader urlLoader;
    private final WebLifeCycle webLifeCycle;

    /**
     * This stub has only the Fragment overload, while the AgentWeb library also has
     * with(Activity).
     */
    public static CommonBuilder with(Fragment fragment) {
        return new CommonBuilder(fragment);
    }

    AgentWeb(CommonBuilder builder) {
        this.builder = builder;
        Context context = builder.fragment.requireActivity();
        frame = new FrameLayout(context);
        webView = new WebView(context);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicatorHeightDp > 0) {
            indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (builder.indicatorColor != -1) {
                indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            }
            int height = (int) (builder.indicatorHeightDp * context.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        } else {
            indicator = null;
        }
        builder.parent.addView(frame, builder.layoutParams);

        if (builder.settings != null) {
            builder.settings.toSetting(webView, this);
        }
        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chromeClient.agentWeb = this;
        webView.setWebChromeClient(chromeClient);

        webCreator = new WebCreator(webView);
        urlLoader = new UrlLoader(webView);
        webLifeCycle = new WebLifeCycle(this);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Shows the error page given by setMainFrameErrorView over the web view. */
    void showErrorView() {
        if (builder.errorLayout == -1 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(frame.getContext()).inflate(builder.errorLayout, frame, false);
        View clickView = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
        if (clickView != null) {
            clickView.setOnClickListener(v -> {
                hideErrorView();
                webView.reload();
            });
        }
        frame.addView(errorView);
    }

    void hideErrorView() {
        if (errorView != null) {
            frame.removeView(errorView);
            errorView = null;
        }
    }

    public static final class CommonBuilder {
        final Fragment fragment;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        int indicatorColor = -1;
        int indicatorHeightDp;
        AbsAgentWebSettings settings;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        PermissionInterceptor permissionInterceptor;
        SecurityType securityType;
        AgentWebUIControllerImplBase uiController;
        int errorLayout = -1;
        int errorClickId = -1;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        boolean interceptUnknownUrl;

        CommonBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress bar of the given color (-1: the theme's) and height in dp. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        /** The layout shown when the main frame fails to load; a click on clickId (-1: anywhere) reloads. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickId;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        /** Links no app can open are swallowed instead of loaded. */
        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }
}
