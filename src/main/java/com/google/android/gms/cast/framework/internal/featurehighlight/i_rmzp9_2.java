package com.google.android.gms.cast.framework.internal.featurehighlight;

import android.view.GestureDetector;

/**
 * The app's merged code in the cast feature-highlight package: the gesture listener that
 * app.multi.MultiDispatcher's (Context, listener) constructor hands to its GestureDetector; it
 * overrides nothing.
 */
public class i_rmzp9_2 extends GestureDetector.SimpleOnGestureListener {
}
