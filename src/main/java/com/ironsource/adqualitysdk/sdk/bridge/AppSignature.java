package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

// The app's signing certificate, as hex text; empty when the package manager doesn't give it.
final class AppSignature {
    private AppSignature() {
    }

    @SuppressWarnings("deprecation")
    static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            return signatures != null && signatures.length > 0 ? signatures[0].toCharsString() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
