package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform (UMP) form error, which isn't served: what a failed
 * consent step reports.
 */
public final class FormError {
    public String message;

    public String getMessage() {
        return message;
    }
}
