package app.filter;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import app.tabs.TabListener;

public final class TabTitleStyler implements TabListener {

    @Override
    public final void onTabUnselected(com.google.android.material.tabs.i_rmz9p_2 tab) {
        if (tab != null) {
            CharSequence text = tab.i_rmz9p;
            if (text != null) {
                String trimmed = text.toString().trim();
                SpannableString styled = new SpannableString(trimmed);
                StyleSpan span = new StyleSpan(0);
                int length = trimmed.length();
                styled.setSpan(span, 0, length, 17);
                tab.i_rmzp9(styled);
            }
        }
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.i_rmz9p_2 tab) {
        if (tab != null) {
            CharSequence text = tab.i_rmz9p;
            if (text != null) {
                String trimmed = text.toString().trim();
                SpannableString styled = new SpannableString(trimmed);
                StyleSpan span = new StyleSpan(1);
                int length = trimmed.length();
                styled.setSpan(span, 0, length, 17);
                tab.i_rmzp9(styled);
            }
        }
    }
}
