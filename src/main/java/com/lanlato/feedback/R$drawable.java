/*
 * Drawable resource ids for the feedback rating dialog: button and edit text backgrounds, the
 * close icon, selected and unselected stars, and five rating images.
 */
package com.lanlato.feedback;

public final class R$drawable {
    public static final int feedback_bg_fb_btn = 2131231144;
    public static final int feedback_bg_fb_edit_text = 2131231145;
    public static final int feedback_rate_close = 2131231146;
    public static final int feedback_rate_dialog_icon_feedback = 2131231147;
    public static final int feedback_shape_rate_bg = 2131231148;
    public static final int feedback_shape_rate_btn = 2131231149;
    public static final int feedback_shape_rate_btn_disable = 2131231150;
    public static final int feedback_shape_rate_btn_normal = 2131231151;
    public static final int feedback_star_nor = 2131231152;
    public static final int feedback_star_sel = 2131231153;
    /**
     * rate1 to rate5 get their values in the static initializer, not inline. Unlike the ids above,
     * they are therefore not compile-time constants and are read from this class at run time.
     */
    public static final int rate1;
    public static final int rate2;
    public static final int rate3;
    public static final int rate4;
    public static final int rate5;

    static {
        rate1 = 2131231709;
        rate2 = 2131231710;
        rate3 = 2131231711;
        rate4 = 2131231712;
        rate5 = 2131231713;
    }

    private R$drawable() {
    }
}
