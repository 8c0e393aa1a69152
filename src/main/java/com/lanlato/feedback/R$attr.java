/*
 * Resource ids of the attributes accepted by the feedback RatingBar view. R$styleable lists these
 * same ids in a fixed order.
 */
package com.lanlato.feedback;

public final class R$attr {
    public static final int clickable = 2130968882;
    public static final int halfstart = 2130969328;
    public static final int starCount = 2130970051;
    public static final int starEmpty = 2130970052;
    public static final int starFill = 2130970053;
    public static final int starHalf = 2130970054;
    public static final int starImageHeight = 2130970055;
    public static final int starImagePadding = 2130970056;
    public static final int starImageSize = 2130970057;
    public static final int starImageWidth = 2130970058;
    public static final int starNum = 2130970059;

    /**
     * Not instantiable; only the constants are read.
     */
    private R$attr() {
    }
}
