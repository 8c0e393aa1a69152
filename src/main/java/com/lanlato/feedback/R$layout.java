/*
 * Resource id of the feedback rating dialog layout, the one layout listed here.
 */
package com.lanlato.feedback;

public final class R$layout {
    public static final int feedback_dialog_rate = 2131624048;

    private R$layout() {
    }
}
