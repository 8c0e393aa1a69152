package android.support.v4.media;

/**
 * The app's string-building helpers.
 */
public final class i_rmzp9_2 {
    private i_rmzp9_2() {
    }

    /** The builder with the number and then the text appended. */
    public static String i_rp9zm(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /** The builder with the number and then the text appended. */
    public static String i_r9mzp(StringBuilder builder, long number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /** The builder with both texts appended. */
    public static String i_rp9mz(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The five texts joined. */
    public static String i_rpz9m(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** The text followed by the number. */
    public static String i_rzpm9(int number, String text) {
        return text + number;
    }
}
