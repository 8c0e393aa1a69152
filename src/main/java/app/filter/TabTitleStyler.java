/*
 * Restyles tab titles as the selection changes: the selected tab's trimmed text becomes bold, and
 * an unselected tab's trimmed text gets a normal-style span. A null tab or null text is left
 * unchanged.
 */
package app.filter;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.android.material.tabs.TabLayout;

public final class TabTitleStyler implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            CharSequence text = tab.getText();
            if (text != null) {
                // Trimming removes leading and trailing whitespace. Wrapping the plain string
                // drops any earlier span, so the bold span from selection does not remain.
                String trimmed = text.toString().trim();
                SpannableString styled = new SpannableString(trimmed);
                // Style 0 is Typeface.NORMAL. The span covers the whole trimmed text, and flag 17
                // is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                StyleSpan span = new StyleSpan(0);
                int length = trimmed.length();
                styled.setSpan(span, 0, length, 17);
                tab.setText(styled);
            }
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            CharSequence text = tab.getText();
            if (text != null) {
                String trimmed = text.toString().trim();
                SpannableString styled = new SpannableString(trimmed);
                // Style 1 is Typeface.BOLD, applied over the whole trimmed title with the same
                // inclusive-exclusive flag.
                StyleSpan span = new StyleSpan(1);
                int length = trimmed.length();
                styled.setSpan(span, 0, length, 17);
                tab.setText(styled);
            }
        }
    }
}
