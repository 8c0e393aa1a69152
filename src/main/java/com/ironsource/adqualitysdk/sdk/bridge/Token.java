package com.ironsource.adqualitysdk.sdk.bridge;

// Where a script element stands: its text and its position in the script (-1: none).
final class Token {
    private final String text;
    private final int position;

    private Token(String text, int position) {
        this.text = text;
        this.position = position;
    }

    static Token of(String text, int position) {
        return new Token(text, position);
    }

    @Override
    public final String toString() {
        return text + '@' + position;
    }
}
