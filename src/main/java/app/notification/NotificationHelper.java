/*
 * Refreshes existing download notifications from a task's progress: a builder stored per
 * notification id is reused, given a tap intent for the app's main action, and reposted with
 * percent text and bar state.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.concurrent.ConcurrentHashMap;

import z.ju.ma.utils.Korp;

public final class NotificationHelper {

	public static NotificationHelper instance;
	/**
	 * 用于存储通知 Builder 以便复用/更新
	 */
	public static final ConcurrentHashMap activeBuilders = new ConcurrentHashMap<>();

	public static NotificationHelper getInstance() {
		if (instance == null) {
			instance = new NotificationHelper();
		}
		return instance;
	}

	/**
	 * 创建通知点击时启动Activity的意图
	 * 意图的action为"main"并限定为本应用包名，传入的额外信息Bundle会一并放入Intent中
	 *
	 * @param context        当前应用上下文
	 * @param data           额外信息Bundle，可为null
	 * @param notificationId 通知ID，用作请求码
	 * @return 可用于发送Activity启动的PendingIntent
	 */
	public static PendingIntent buildContentIntent(Context context, Bundle data, int notificationId) {
		// 构建action为main的意图，并限定到本应用
		Intent openDownloadPage = new Intent("main");
		openDownloadPage.setPackage(context.getPackageName());
		if (data != null) {
			openDownloadPage.putExtras(data);
		}
		openDownloadPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Using the notification id as request code keeps one PendingIntent per notification, and
		// FLAG_UPDATE_CURRENT replaces its extras with the latest bundle on each refresh.
		PendingIntent pit = PendingIntent.getActivity(context, notificationId, openDownloadPage, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		return pit;
	}

	public static void updateProgress(Korp context, Bundle bundle, VideoTaskItem titem) {
		// A negative id or a missing context ends the call without posting anything.
		if (context == null || titem.notificationId < 0) {
			return;
		}
		try {
			NotificationManager manager = (NotificationManager) context.getSystemService(Korp.NOTIFICATION_SERVICE);
			// The int id is boxed to Integer, so only entries stored under Integer keys match;
			// with no stored builder nothing is posted.
			NotificationCompat.Builder builder = (NotificationCompat.Builder) activeBuilders.get(titem.notificationId);
			if (builder == null) {
				return;
			}
			builder.setContentIntent(buildContentIntent(context, bundle, titem.notificationId));
			// Later blocks overwrite this text: at 42 it shows "42%" with the bar at 42 of 100,
			// but at 100 with message "Done" it shows "Done" and the bar is removed.
			if (titem.getPercent() >= 0) {
				builder.setContentText(((int) titem.getPercent()) + "%");
				builder.setProgress(100, (int) titem.getPercent(), false);
			}
			if (titem.getPercent() == 100) {
				if (TextUtils.isEmpty(titem.message)) {
					builder.setContentText(((int) titem.getPercent()) + "%");
				} else {
					builder.setContentText(titem.message);
				}
				// A zero maximum hides the bar, and auto-cancel dismisses the finished
				// notification once tapped.
				builder.setProgress(0, 0, false);
				builder.setAutoCancel(true);
			}
			if (titem.getTaskState() == 6) {
				if (TextUtils.isEmpty(titem.message)) {
					builder.setContentText(((int) titem.getPercent()) + "%");
				} else {
					builder.setContentText(titem.message);
				}
			}
			manager.notify(titem.notificationId, builder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
