/*
 * Click handler for SettingsFragment rows, with the action code picking what a click does. Code 0
 * opens a feedback RateDialog, 1 asks Play's AppUpdateManager for update information, 2 opens
 * TaskListActivity, and any other code counts quick taps toward opening EnvSwitchActivity. The tap
 * state lives in the owner's lastClickTime, count and delayMillis fields, so every listener of one
 * fragment that uses the default branch shares a single counter.
 */
package app.filter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.download3.DownloadHolder;
import app.event.PlayerHelper;
import app.rate.RateDialog;
import app.update.UpdateFailureListener;

import yingshidaquan.non_market.R;

import app.ui.activity.EnvSwitchActivity;
import app.ui.activity.TaskListActivity;

public final class SettingsMenuClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment owner;

    public SettingsMenuClickListener(SettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final SettingsFragment fragment = owner;
                RateDialog dialog = new RateDialog(fragment.getActivity(), false, new PlayerHelper(19));
                dialog.show();
                // The dialog is shown before its fields are adjusted; if feedbackEditText is null,
                // no hint is set.
                dialog.showEmailField();
                dialog.hideFbDescription();
                String hint = fragment.getString(R.string.feedback_hint);
                TextView editText = dialog.feedbackEditText;
                if (null!=editText) {
                    editText.setHint(hint);
                }
                return;
            }
            case 1: {
                final SettingsFragment fragment = owner;
                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(fragment.getActivity());
                // The update check is asynchronous: success hands the info to DownloadHolder
                // together with the manager, and failure goes to UpdateFailureListener.
                Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                appUpdateInfoTask.addOnSuccessListener(
                        new DownloadHolder(fragment,26,appUpdateManager)
                );
                appUpdateInfoTask.addOnFailureListener(
                        new UpdateFailureListener(fragment,28)
                );
                return;
            }
            case 2: {
                final SettingsFragment fragment = owner;
                fragment.startActivity(new Intent(fragment.getActivity(), TaskListActivity.class));
                return;
            }
            default: {
                // repeated clicks within the delay open the environment switch page
                if (System.currentTimeMillis() - owner.lastClickTime <= owner.delayMillis) {
                    if (++owner.count >= 5) {
                        final SettingsFragment fragment = owner;
                        fragment.startActivity(new Intent(fragment.getActivity(), EnvSwitchActivity.class)
                        );
                    }
                } else {
                    owner.lastClickTime = System.currentTimeMillis();
                    owner.count = 0;
                }
                return;
            }
        }
    }
}
