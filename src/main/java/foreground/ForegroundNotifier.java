package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * Raises a service to the foreground with a data-sync type (API 29 and above).
 */
public final class ForegroundNotifier {
    private ForegroundNotifier() {
    }

    public static void start(Service service, int id, Notification notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
