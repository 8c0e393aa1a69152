package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform (UMP) entry point, which isn't served: the listener a
 * loaded consent form is handed to.
 */
public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
