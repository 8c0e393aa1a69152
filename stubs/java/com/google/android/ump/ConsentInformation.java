package com.google.android.ump;

/**
 * Stand-in for Google's User Messaging Platform (UMP) consent information, which isn't served: the
 * listeners a consent-info update reports to.
 */
public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
