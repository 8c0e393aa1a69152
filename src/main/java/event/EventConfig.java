package event;

import settings.AppSettingsBuilder;

/**
 * Holds the start-up settings registered by the application.
 */
public final class EventConfig {
    public static volatile AppSettingsBuilder settings;

    private EventConfig() {}

    public static void register(AppSettingsBuilder config) {
        settings = config;
    }
}
