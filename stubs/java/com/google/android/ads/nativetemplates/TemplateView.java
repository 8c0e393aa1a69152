package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the native-ad template view of Google's native templates (not served by the registry): a plain
 * container where a native ad would show. The layouts and bindings only hold it; nothing is called on it.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
