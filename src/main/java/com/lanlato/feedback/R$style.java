/*
 * Resource id of the style applied to the feedback dialog.
 */
package com.lanlato.feedback;

public final class R$style {
    public static final int FeedbackDialogStyle = 2132083025;

    private R$style() {
    }
}
