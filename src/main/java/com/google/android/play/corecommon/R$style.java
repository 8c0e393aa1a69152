/*
 * Holds a generated style resource id as a constant; the private constructor blocks instantiation.
 */
package com.google.android.play.corecommon;

public final class R$style {
    public static final int Theme_PlayCore_Transparent = 2132083461;

    private R$style() {
    }
}
