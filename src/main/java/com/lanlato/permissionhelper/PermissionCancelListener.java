/*
 * Reacts to a dialog being cancelled, based on the action code fixed at construction. Actions 0
 * and 1 report a not-granted result with no follow-up through the fragment's dispatchResult, and
 * any other code ignores the cancel.
 */
package com.lanlato.permissionhelper;

import android.content.DialogInterface;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {

    public final int action;
    public final PermissionFragment fragment;

    public PermissionCancelListener(PermissionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Both handled actions pass the same (false, false) pair, so a cancel counts as a refusal.
        switch (action) {
            case 0:
                fragment.dispatchResult(false, false);
                break;
            case 1:
                fragment.dispatchResult(false, false);
                break;
            default:
                // 其他情况不做处理
                break;
        }
    }
}
