package app.trace;

import app.format.IndentStyle;

/**
 * Renders a throwable's stack trace as text, in the layout of Throwable.printStackTrace: the
 * throwable, its frames, its suppressed throwables (indented) and its cause chain. A throwable
 * met a second time is named once as a circular reference instead.
 */
public final class StackTraceRenderer {
    public static IndentStyle indentStyle = new IndentStyle(1);
    public static String causeStyle = "Caused by: ";
    public static String suppressedStyle = "Suppressed: ";
    public static String frameStyle = "\tat ";
    public static String separatorStyle = "\n";

    private StackTraceRenderer() {
    }

    public static String render(ThrowableNode node, String prefix, boolean asCause, boolean asSuppressed,
                                String causeLabel, String suppressedLabel, String framePrefix, String separator) {
        Throwable throwable = node.throwable;
        StringBuilder builder = new StringBuilder(prefix);
        if (asCause) {
            builder.append(causeLabel);
        } else if (asSuppressed) {
            builder.append(suppressedLabel);
        }
        if (!node.seen.add(throwable)) {
            return builder.append("[CIRCULAR REFERENCE: ").append(throwable).append(']').append(separator).toString();
        }
        builder.append(throwable).append(separator);
        for (StackTraceElement element : throwable.getStackTrace()) {
            builder.append(prefix).append(framePrefix).append(element).append(separator);
        }
        for (Throwable suppressed : throwable.getSuppressed()) {
            builder.append(render(new ThrowableNode(suppressed, node.seen), prefix + indentStyle.indent, false, true,
                    causeLabel, suppressedLabel, framePrefix, separator));
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            builder.append(render(new ThrowableNode(cause, node.seen), prefix, true, false,
                    causeLabel, suppressedLabel, framePrefix, separator));
        }
        return builder.toString();
    }
}
