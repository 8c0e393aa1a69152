package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform (UMP) entry class, which isn't served: the listener a
 * failed consent-form load reports to.
 */
public final class UserMessagingPlatform {

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
