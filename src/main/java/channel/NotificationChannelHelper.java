/*
 * Supplies a quiet, low-importance channel for download notifications: a lookup by id, the
 * channel's construction, and setters that turn off lights, vibration, sound and the badge.
 */
package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the "download_channel" notification channel of com.lanlato.downloader.service.DownloadService
 * (API 26 and above).
 */
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "download_channel";

    private NotificationChannelHelper() {
    }

    public static NotificationChannel getChannel(NotificationManager manager) {
        // Returns null when no channel with this id has been created on the manager yet.
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    /** The channel belongs to no group: nothing to make. */
    public static void createChannelGroup() {
    }

    public static NotificationChannel buildChannel() {
        return new NotificationChannel(CHANNEL_ID, "download", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * These settings only count if applied before the channel is passed to
     * NotificationManager.createNotificationChannel; after that the system keeps the first values.
     */
    public static void setupChannel(NotificationChannel channel) {
        channel.enableLights(false);
        channel.enableVibration(false);
    }

    public static void setSound(NotificationChannel channel) {
        // Null sound and null attributes leave the channel silent.
        channel.setSound(null, null);
    }

    public static void setBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
