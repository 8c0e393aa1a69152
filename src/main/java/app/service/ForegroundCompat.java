/*
 * Starts a SystemForegroundService in the foreground with an id, a notification and an int flag,
 * in two variants. The first lets any exception reach the caller. The second catches
 * ForegroundServiceStartNotAllowedException and SecurityException and logs them as warnings under
 * the SystemFgService tag.
 */
package app.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

import androidx.work.Logger;

public abstract class ForegroundCompat {
  public static void startForeground(SystemForegroundService service, int i, Notification notification, int i2) {
    service.startForeground(i, notification, i2);
  }

  /**
   * Returns normally whether or not the start succeeded, so the caller cannot tell from the
   * result. Other exception types still propagate.
   */
  public static void startForegroundSafely(SystemForegroundService service, int i, Notification notification, int i2) {
    try {
      service.startForeground(i, notification, i2);
    } catch (ForegroundServiceStartNotAllowedException e) {
      Logger logger = Logger.get();
      String tag = Logger.tagWithPrefix("SystemFgService");
      logger.warning(tag, "Unable to start as a foreground service", e);
    } catch (SecurityException e2) {
      Logger logger = Logger.get();
      String tag = Logger.tagWithPrefix("SystemFgService");
      logger.warning(tag, "Unable to start as a foreground service", e2);
    }
  }
}
