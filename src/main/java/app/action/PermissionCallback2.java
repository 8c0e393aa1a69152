/*
 * One object serves two callback interfaces, and kind picks both the target's type and the
 * reaction. For permission results, kind 0 casts the target to UpdateCheckActivity and any other
 * kind to UpdateActivity. A denial shows one of two toasts, and a grant does nothing. For request
 * errors, kinds 2 and 3 and the rest each cast to a different view model, print the stack trace
 * and set its result to null.
 */
package app.action;

import com.lanlato.permissionhelper.PermissionResultCallback;

import yingshidaquan.non_market.R;

import app.callback3.ErrorCallback;
import app.ui.activity.UpdateActivity;
import app.ui.activity.UpdateCheckActivity;
import app.util2.AppUtils;
import app.video.ConfigViewModel;
import app.video.RecommendTabViewModel;
import app.video.ResultViewModel;

/**
 * Handles permission results and request errors, chosen by kind.
 */
public final class PermissionCallback2 implements PermissionResultCallback, ErrorCallback {

    /**
     * The target's class must match the type each method casts it to for this kind. For example,
     * kind 2 in onPermissionResult casts to UpdateActivity and throws ClassCastException
     * otherwise.
     */
    public final int kind;
    public final Object target;

    public PermissionCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPermissionResult(boolean success, boolean neverAskAgain) {
        switch (kind) {
            case 0:
                UpdateCheckActivity conciseActivity = (UpdateCheckActivity) target;
                if (!success) {
                    // neverAskAgain chooses between the "refused for good" message and the plain
                    // request-failed message.
                    if (neverAskAgain) {
                        AppUtils.showToast(conciseActivity.getResources().getString(R.string.refuse_pemission_any_time));
                    } else {
                        AppUtils.showToast(conciseActivity.getResources().getString(R.string.request_pemissiont_fail));
                    }
                }
                break;
            default:
                UpdateActivity reasonActivity = (UpdateActivity) target;
                if (!success) {
                    if (neverAskAgain) {
                        AppUtils.showToast(reasonActivity.getResources().getString(R.string.refuse_pemission_any_time));
                    } else {
                        AppUtils.showToast(reasonActivity.getResources().getString(R.string.request_pemissiont_fail));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int errorCode, Exception exception) {
        switch (kind) {
            case 2:
                ConfigViewModel configTabVM = (ConfigViewModel) target;
                // Observers of liveData see null as the sign that the request failed.
                configTabVM.liveData.setValue(null);
                exception.printStackTrace();
                break;
            case 3:
                ResultViewModel resultViewModel = (ResultViewModel) target;
                exception.printStackTrace();
                resultViewModel.liveData.setValue(null);
                break;
            // The default branch serves kind 0, kind 1 and every kind from 4 up.
            default:
                RecommendTabViewModel recommendViewModel = (RecommendTabViewModel) target;
                exception.printStackTrace();
                recommendViewModel.recommendResult.setValue(null);
                break;
        }
    }
}
