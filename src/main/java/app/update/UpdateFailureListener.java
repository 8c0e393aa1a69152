package app.update;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.filter.SettingsFragment;
import app.net.AppHelper;

/**
 * Failure side of the Play update check (kind 28: SettingsFragment's update entry): when Play
 * can't answer, the store page opens, as it does when no in-app update is available.
 */
public final class UpdateFailureListener implements OnFailureListener {
    public final Object target;
    public final int kind;

    public UpdateFailureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        e.printStackTrace();
        SettingsFragment fragment = (SettingsFragment) target;
        AppHelper.openStoreUrl(fragment.getActivity(), "http://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName());
    }
}
