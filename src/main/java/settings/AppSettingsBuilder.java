/*
 * Keeps one shared settings object, made on the first getInstance call; callers then set its
 * public fields directly, and the copy constructor copies all five fields, sharing the same
 * context and factory objects.
 */
package settings;

import android.content.Context;

/**
 * Start-up settings the application fills in once and hands to event.EventConfig.register; the
 * copy constructor takes a snapshot of them.
 */
public final class AppSettingsBuilder {
    private static volatile AppSettingsBuilder instance;

    public Context context;
    public Object cacheFactory;
    public boolean debug;
    public Object executorFactory;
    public boolean enabled;

    public AppSettingsBuilder() {
    }

    public AppSettingsBuilder(AppSettingsBuilder source) {
        this.context = source.context;
        this.cacheFactory = source.cacheFactory;
        this.debug = source.debug;
        this.executorFactory = source.executorFactory;
        this.enabled = source.enabled;
    }

    public static AppSettingsBuilder getInstance() {
        if (instance == null) {
            synchronized (AppSettingsBuilder.class) {
                // Checked again under the lock, so two threads that both saw null make only one
                // instance.
                if (instance == null) {
                    instance = new AppSettingsBuilder();
                }
            }
        }
        return instance;
    }
}
