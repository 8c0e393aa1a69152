package com.ironsource;

/**
 * The app's string joining helpers: each joins its parts in order (a null part gives "null").
 */
public final class i_rmz9p_2 {

    public static String i_r9zmp(String first, String second) {
        return first + second;
    }

    public static String i_rzmp9(String first, String second) {
        return first + second;
    }

    public static String i_rzm9p(String first, String second, String third) {
        return first + second + third;
    }

    public static String i_rzpm9(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
