/*
 * Runs a download as a foreground service. onStartCommand reads a VideoTaskItem from the start
 * intent and hands it to DownloadManager. It then makes sure the notification channel exists on
 * API 26+, posts a progress notification at 0%, and promotes the service to the foreground with
 * it. The builder is kept in NotificationHelper.activeBuilders under the item's notificationId,
 * the same id given to the foreground call. onDestroy takes the service out of the foreground and
 * removes that notification.
 */
package com.lanlato.downloader.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lanlato.downloader.model.VideoTaskItem;

import foreground.ForegroundNotifier;

import channel.NotificationChannelHelper;

import app.notification.NotificationHelper;

import app.data.DownloadManager;

/**
 * 下载服务
 * 主要用来在后台提升优先级并下载
 */
public class DownloadService extends Service {

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        VideoTaskItem itemByIntent = VideoTaskItem.getItemByIntent(intent);
        // With no item in the intent, the whole service stops, not just this start id.
        if (itemByIntent == null) {
            stopSelf();
        } else {
            try {
                // The task is queued before any notification work, so it stays queued even if a
                // later step throws.
                DownloadManager.getInstance().addTask(itemByIntent);
                NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
                // The channel is created only when the manager does not have it yet. Below API 26
                // there are no channels, and NotificationCompat ignores the channel id.
                if (Build.VERSION.SDK_INT >= 26 && NotificationChannelHelper.getChannel(notificationManager) == null) {
                    NotificationChannelHelper.createChannelGroup();
                    NotificationChannel buildChannel = NotificationChannelHelper.buildChannel();
                    NotificationChannelHelper.setupChannel(buildChannel);
                    NotificationChannelHelper.setSound(buildChannel);
                    NotificationChannelHelper.setBadge(buildChannel);
                    notificationManager.createNotificationChannel(buildChannel);
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplication(), "download_channel");
                builder.setContentTitle(itemByIntent.mName);
                builder.setSmallIcon(getApplicationInfo().icon);
                // 2 is PRIORITY_MAX, which orders the notification on versions that have no
                // channels.
                builder.setPriority(2);
                builder.setAutoCancel(false);
                // Later progress updates to this builder then do not sound or vibrate again.
                builder.setOnlyAlertOnce(true);
                builder.setContentText("0%");
                // Max 100, current 0, determinate, matching the "0%" text above.
                builder.setProgress(100, 0, false);
                builder.setContentIntent(NotificationHelper.buildContentIntent(getApplication(), null, itemByIntent.notificationId));
                NotificationHelper.activeBuilders.put(itemByIntent.notificationId, builder);
                // From API 29 the foreground start goes through ForegroundNotifier; older versions
                // call startForeground directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    ForegroundNotifier.start(this, itemByIntent.notificationId, builder.build());
                } else {
                    startForeground(itemByIntent.notificationId, builder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure stops only this start id, so other starts keep the service running.
                stopSelf(startId);
            }
        }
        // The base Service returns START_STICKY (START_STICKY_COMPATIBILITY for old target SDKs).
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start the service.
        return null;
    }
}
