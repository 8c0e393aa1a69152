/*
 * Immutable pairing of a text string with an int value.
 */
package app.subtitle.model;

public final class Tag {

    public final String text;
    public final int value;

    public Tag(String text, int value) {
        this.text = text;
        this.value = value;
    }

}
