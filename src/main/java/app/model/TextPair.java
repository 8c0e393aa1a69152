package app.model;

/**
 * Two texts, e.g. a formatted start and end date; either may be null.
 */
public class TextPair {

    public final String first;
    public final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
