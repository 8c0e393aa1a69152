package holder;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * A listener that takes one of several roles by kind. Kind 25: the homes' Play in-app update
 * check; when Play offers an update it starts Play's update flow, immediate when immediate is
 * true, else flexible.
 */
public final class DownloadRequest2 implements OnSuccessListener<AppUpdateInfo> {
    public final Object target;
    public final boolean immediate;
    public final Object manager;
    public final int kind;

    public DownloadRequest2(Object target, boolean immediate, Object manager, int kind) {
        this.target = target;
        this.immediate = immediate;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        int type = immediate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(type)) {
            return;
        }
        try {
            ((AppUpdateManager) manager).startUpdateFlowForResult(info, type, (Activity) target, kind);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
