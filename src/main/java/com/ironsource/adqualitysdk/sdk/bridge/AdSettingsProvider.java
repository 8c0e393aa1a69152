package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// The SDK's settings from its server config: whether it runs, caching, sampling and delays, and the values the
// config was signed with. Callbacks run once the settings are loaded.
final class AdSettingsProvider {
    private static final AdSettingsProvider INSTANCE = new AdSettingsProvider();
    private static final String TAG = AdSettingsProvider.class.getSimpleName();

    // Told why the settings could not be loaded.
    interface ErrorListener {
        void onNoNetwork();

        void onTimeout();
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final Map<String, String> values = new HashMap<>();
    private boolean ready;
    private boolean enabled = true;
    private boolean cacheEnabled = true;
    private boolean samplingBypassed;
    private boolean duplicateReportingAllowed;
    private double samplingRate = 100.0;
    private long delay;
    private ServerSettings serverSettings;

    static AdSettingsProvider getInstance() {
        return INSTANCE;
    }

    // The server's settings; none are loaded here, so they read the defaults.
    final synchronized ServerSettings getServerSettings() {
        if (serverSettings == null) {
            serverSettings = new ServerSettings(new AdConfig(new JSONObject()));
        }
        return serverSettings;
    }

    final synchronized boolean isReady() {
        return ready;
    }

    final synchronized boolean isEnabled() {
        return enabled;
    }

    final synchronized boolean isCacheEnabled() {
        return cacheEnabled;
    }

    final synchronized boolean isSamplingBypassed() {
        return samplingBypassed;
    }

    final synchronized boolean isDuplicateReportingAllowed() {
        return duplicateReportingAllowed;
    }

    final synchronized double getSamplingRate() {
        return samplingRate;
    }

    final synchronized long getDelay() {
        return delay;
    }

    // Whether the loaded settings hold this value under this name.
    final synchronized boolean verify(String name, String value) {
        return value != null && value.equals(values.get(name));
    }

    // Runs the callback now when the settings are loaded, else once they are.
    final void addCallback(Callback callback) {
        boolean now;
        synchronized (this) {
            now = ready;
            if (!now) {
                callbacks.add(callback);
            }
        }
        if (now) {
            run(callback);
        }
    }

    final void register(Callback callback) {
        addCallback(callback);
    }

    private static void run(Callback callback) {
        try {
            callback.onComplete();
        } catch (Exception e) {
            ErrorReporter.report(TAG, String.valueOf(e.getMessage()), e, false);
        }
    }
}
