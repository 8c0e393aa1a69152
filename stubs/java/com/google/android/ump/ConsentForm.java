package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform (UMP) consent form, which isn't served: the listener
 * told when the form is dismissed (with the error, or null).
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
