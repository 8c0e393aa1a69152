/*
 * Checks whether the app, or a process calling into it, holds a named permission.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

// Whether the app holds a permission.
final class PermissionUtils {
    private PermissionUtils() {
    }

    static boolean hasPermission(Context context, String permission) {
        // Only an exact PERMISSION_GRANTED counts as held.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
