/*
 * Runs a block of statements. The constructor copies a list of ResultHandler children into an
 * array. execute runs the children in order in a new Environment2 built from the caller's
 * environment, and returns early when a child's result is flagged strict, quiet or optional.
 * toString appends decoded separator pieces around each child's own text and hands the builder to
 * MathUtils.finish. The private decoder XORs static table entries with a position-scaled key and a
 * seed char, sharing XorDecodeState's cursor under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import java.util.List;

/*
 * Runs its children in order inside a child scope and stops at the first result
 * that carries a control-flow flag.
 */
public final class CompositeExpression extends ResultHandler {
    private static int nextIndex = 1;
    private static int indexState;
    private static char[] table = {'\ub6f1', '\u0979', ' ', '\ubfd9', '\u7fd2', '\u3fcb', '\n', '\ub667'};
    private static long key = -7004601428038336519L;
    private ResultHandler[] children;

    /**
     * The list is copied into a new array, so later changes to the list do not change the block.
     */
    public CompositeExpression(final List<ResultHandler> list) {
        this.children = new ResultHandler[list.size()];
        list.toArray(this.children);
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(final char c, final int n, final int n2) {
        synchronized (XorDecodeState.lock) {
            final char[] array = new char[n];
            XorDecodeState.index = 0;
            while (true) {
                int index = XorDecodeState.index;
                if (index >= n) {
                    return new String(array);
                }
                // Each output char is table[n2 + index] XOR (index * key) XOR c, cut to 16 bits.
                // n2 picks the start offset and n the count, so n2 + n must stay within the
                // table's eight entries.
                array[index] = (char) (int) (table[n2 + index] ^ index * key ^ c);
                index++;
                XorDecodeState.index = index;
            }
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            indexState = (nextIndex + 3) % 128;
            Class<?> otherClass = o.getClass();
            // The class is final, so this exact-class check matches any non-null
            // CompositeExpression.
            if (CompositeExpression.class == otherClass) {
                CompositeExpression other = (CompositeExpression) o;
                final ResultHandler[] children = this.children;
                final ResultHandler[] children2 = other.children;
                if (children != null) {
                    // Arrays inherit Object.equals, so this is true only when both instances hold
                    // the very same array object, not merely equal contents.
                    boolean b = children.equals(children2);
                    int next = nextIndex + 33;
                    indexState = next % 128;
                    if (next % 2 != 0) {
                        int unused = 18 / 0;
                    }
                    return b;
                }
                // Two instances whose arrays are both null count as equal, matching the zero hash
                // returned below.
                if (children2 == null) {
                    int next = indexState + 121;
                    nextIndex = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int index = indexState;
        int next = index + 89;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        final ResultHandler[] children = this.children;
        if (children != null) {
            index += 51;
            nextIndex = index % 128;
            if (index % 2 == 0) {
                children.hashCode();
                throw null;
            }
            // An array's hashCode is identity-based, so it agrees with the identity comparison in
            // equals.
            return children.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The platform calls only supply the seed, length and offset arguments to the decoder.
        // This opening piece is written once, before any child.
        sb.append(decrypt((char) (TextUtils.indexOf("", "", 0) + 46730), ImageFormat.getBitsPerPixel(0) + 3,
                TextUtils.getTrimmedLength("")).intern());
        final ResultHandler[] children = this.children;
        final int length = children.length;
        int i = 0;
        while (i < length) {
            nextIndex = (indexState + 61) % 128;
            final ResultHandler handler = children[i];
            char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int count = View.MeasureSpec.getSize(0) + 4;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // Before each child a piece is decoded whose offset is 3 plus the sign of a packed
            // list position. Each child's own toString follows it.
            sb.append(decrypt(c, count, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3).intern());
            sb.append(handler.toString());
            char c1 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            float pointLength = PointF.length(0.0F, 0.0F);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // After each child a piece is appended. Its length is one plus the sign of
            // PointF.length(0, 0), and its offset is 7 minus the sign of elapsedRealtime.
            sb.append(decrypt(c1, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1,
                    7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern());
            ++i;
            nextIndex = (indexState + 21) % 128;
        }
        char c = (char) (46618 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        long uptimeMillis = SystemClock.uptimeMillis();
        // The last piece's length is the sign of uptimeMillis. MathUtils.finish receives both the
        // builder and that piece.
        return MathUtils.finish(sb,
                decrypt(c, uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, 7 - Drawable.resolveOpacity(0, 0)));
    }

    @Override
    public final ValueWrapper execute(final Environment2 environment, final CallbackRequest callbackRequest) {
        // With no children the block returns this null-valued wrapper with no flags set.
        ValueWrapper result = new ValueWrapper(null);
        // Each execute call builds its own Environment2 from the caller's, and all children share
        // that one scope for this run.
        Environment2 scope = new Environment2(environment);
        final ResultHandler[] children = this.children;
        int length = children.length;
        int i = 0;
        while (i < length) {
            result = children[i].execute(scope, callbackRequest);
            // Flags are checked in the order strict, quiet, optional. The first flagged result is
            // returned unchanged, and the remaining children are skipped.
            if (result.isStrict()) {
                return result;
            }
            int next = nextIndex + 41;
            indexState = next % 128;
            if (next % 2 != 0) {
                boolean breaking = result.isQuiet();
                int unused = 59 / 0;
                if (breaking) {
                    return result;
                }
            } else if (result.isQuiet()) {
                return result;
            }
            if (result.isOptional()) {
                return result;
            }
            i++;
            indexState = (nextIndex + 17) % 128;
        }
        int next = nextIndex + 59;
        indexState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // When no child sets a flag, the block's result is the last child's result.
        return result;
    }
}
