package app.format;

/**
 * How far StackTraceRenderer moves a suppressed exception's lines in: width spaces per level.
 */
public final class IndentStyle {
    public final String indent;

    public IndentStyle(int width) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < width; i++) {
            builder.append(' ');
        }
        this.indent = builder.toString();
    }
}
