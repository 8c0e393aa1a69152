package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

// Stand-in for the ad-quality SDK's base of its activity trackers (the SDK isn't served): the events of a tracked
// activity's WebViews, keyed by the activity's class. Its reports of a tracked activity go to the SDK's server,
// which isn't here, so they send nothing.
abstract class BaseActivityTracker extends JsonEventDispatcher<WebView, Activity> {
    // A tracker's settings from the server config: the names of the views to collect; the SDK's other settings
    // are used by nothing here.
    static class BaseSettings {
        List<String> items;

        final void setItems(List<String> items) { this.items = items; }
        final void setLabel(String label) { }
        final void setAllowed(List<Object> allowed) { }
        final void setDebug(boolean debug) { }
        final void setFlags(boolean flags) { }
        final void setSecure(boolean secure) { }
        final void setActive(boolean active) { }
        final void setCache(boolean cache) { }
        final void setLogged(boolean logged) { }
        final void setRetry(boolean retry) { }
        final void setStrict(boolean strict) { }
    }

    BaseActivityTracker(TrackerContext context) {
    }

    public abstract void attachActivity(Object activity);

    public abstract View getActivityView(Object activity);

    public abstract void reportUrl(Object activity, String url);

    public abstract void reportUrls(Object activity, List webViews);

    public abstract WebViewBridge newAdSession();

    public abstract Pair<WebView, Activity> asWebViewHost();

    @Override
    public String keyOf(Activity activity) {
        return activity.getClass().getName();
    }

    final void applySettings(BaseSettings settings) {
    }

    void clearActivity(Activity activity) {
    }

    void onReport(Activity activity, String url) {
    }

    final void sendReport(JSONObject report, Activity activity, String url) {
    }
}
