package com.ironsource;

// Shared helpers of the ad-quality SDK: string joining, and the index steps of its string decoders.
public final class MathUtils {
    private MathUtils() {
    }

    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String join(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String format(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String combine(StringBuilder builder, String tail) {
        return builder.append(tail).toString();
    }

    public static String append(StringBuilder builder, String tail) {
        return builder.append(tail).toString();
    }

    public static String appendToString(StringBuilder builder, String tail) {
        return builder.append(tail).toString();
    }

    public static String finish(StringBuilder builder, String tail) {
        return builder.append(tail).toString();
    }

    // Index steps of the string decoders: they hand their input back (the decoding is not written here).
    public static int addModulo(int value, int modulus, int step, int bound) {
        return value;
    }

    public static int modWrap(int value, int modulus, int step, int bound) {
        return value;
    }

    public static int wrap(int value, int modulus, int step, int bound) {
        return value;
    }

    public static int wrapIndex(int value, int modulus, int step, int bound) {
        return value;
    }

    public static int rotate(int value, int modulus, int step, int bound) {
        return value;
    }
}
