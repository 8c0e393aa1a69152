/*
 * FlexboxLayout that caps its line count by trimming the computed line list instead of using the
 * parent's max-line setting. The limit lives in maxLines. setMaxLine writes there, while
 * getMaxLine always reports -1, so the parent never applies its own cap.
 */
package z.ju.ma.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class MaxLineFlexboxLayout extends FlexboxLayout {

    public int maxLines;

    public MaxLineFlexboxLayout(Context context) {
        this(context, null);
    }

    public MaxLineFlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLineFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Keep the limit here and leave the parent's own limit unset
        this.maxLines = -1;
        // setMaxLine is overridden, so this moves the parent's value, such as one set from XML,
        // into maxLines before the parent's limit is reset to -1.
        setMaxLine(super.getMaxLine());
        super.setMaxLine(-1);
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {

        List<FlexLine> list = super.getFlexLinesInternal();

        int size = list.size();

        int line = this.maxLines;

        // Drop the lines beyond the limit
        if (line > 0 && size > line) {
            // Clearing the subList removes lines in place from the parent's list; with maxLines 2
            // and 5 lines, indices 2 to 4 go. A zero or negative limit keeps every line.
            list.subList(line, size).clear();
        }

        return list;
    }

    public int getMaxLines() {
        return this.maxLines;
    }

    @Override
    @Deprecated
    public int getMaxLine() {
        return -1;
    }

    @Override
    public void setMaxLine(int maxLines) {
        this.maxLines = maxLines;
    }
}
