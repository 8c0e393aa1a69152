package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the User Messaging Platform (UMP) consent form, which isn't served: a loaded form
 * the app shows, and the listener told when it is dismissed.
 */
public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
