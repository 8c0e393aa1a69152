/*
 * Single process-wide holder of the SDK's state, which the bridge reads through static accessors
 * that take the instance. The settings, session registry, reporter and event sink are built once,
 * together with the instance. The event sink is given that same reporter and settings, so it
 * shares them with everything else. Context, storage and both listeners start null. Init outcomes
 * are not delivered by direct calls: they are handed to MainThreadPoster as tasks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import org.json.JSONObject;

// The SDK's state: its context, config, storage, event bus, reporter, listeners and log level.
final class AdQualityManager {
    private static final AdQualityManager INSTANCE = new AdQualityManager();

    private final AdQualityState settings = new AdQualityState();
    private final SessionRegistry registry = new SessionRegistry();
    private final AdReporter reporter = new AdReporter();
    /**
     * Field initialisers run in text order, so reporter and settings already exist when they are
     * passed here. Moving this line above them would pass null.
     */
    private final EventSink eventSink = new EventSink(reporter, settings);
    private Context context;
    private AsyncStorage storage;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    /**
     * The default is INFO. With shouldPrintLog, INFO.shouldPrintLog(DEBUG) is false (1 >= 2
     * fails), while INFO.shouldPrintLog(ERROR) is true (3 >= 2).
     */
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private JSONObject deviceInfo = new JSONObject();
    private double rateValue = 100.0;
    private boolean debugMode;
    private boolean shutdown;

    static AdQualityManager getInstance() {
        return INSTANCE;
    }

    static ISAdQualityAdListener getAdListener(AdQualityManager manager) {
        return manager.adListener;
    }

    static EventSink getEventSink(AdQualityManager manager) {
        return manager.eventSink;
    }

    static Context getContext(AdQualityManager manager) {
        return manager.context;
    }

    static AdReporter getReporter(AdQualityManager manager) {
        return manager.reporter;
    }

    static AdQualityState getSettings(AdQualityManager manager) {
        return manager.settings;
    }

    static AsyncStorage getStorage(AdQualityManager manager) {
        return manager.storage;
    }

    static void notifyInitFailed(AdQualityManager manager, ISAdQualityInitError error, String message) {
        MainThreadPoster.postToMainThread(new InitFailureTask(manager.initListener, error, message));
    }

    static void notifyInitSuccess(AdQualityManager manager) {
        // The settings are marked ready even when no listener is set. The listener is copied into
        // a final local so the anonymous task can capture it.
        manager.settings.markReady();
        final ISAdQualityInitListener listener = manager.initListener;
        if (listener != null) {
            MainThreadPoster.postToMainThread(new Task2() {
                @Override
                public final void execute() {
                    listener.adQualitySdkInitSuccess();
                }
            });
        }
    }

    // A new start after a failed one: the SDK is enabled again and waits for its config.
    static void retryInit(AdQualityManager manager) {
        // Only the shutdown flag and the enabled state are reset; the listeners, context, device
        // info and log level stay as they were.
        manager.shutdown = false;
        manager.settings.setEnabled(true);
    }

    final SessionRegistry getRegistry() {
        return registry;
    }

    final JSONObject getDeviceInfo() {
        return deviceInfo;
    }

    final boolean isEnabled() {
        return settings.isEnabled();
    }

    final double getRateValue() {
        return rateValue;
    }

    final boolean isDebugMode() {
        return debugMode;
    }

    final ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    final boolean isShutdown() {
        return shutdown;
    }
}
