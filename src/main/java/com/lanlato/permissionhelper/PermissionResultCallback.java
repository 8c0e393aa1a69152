package com.lanlato.permissionhelper;

/**
 * Receives whether the permission was granted and whether another request follows.
 */
public interface PermissionResultCallback {
    void onPermissionResult(boolean isGranted, boolean hasNext);
}
