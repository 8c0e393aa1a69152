package app.decoder;

/**
 * kind picks the job. The string decoding the web page asks for (kind 24) is hidden and not in the
 * first commit, so decode hands its input back unchanged.
 */
public final class StringDecoder {
    public final int kind;

    public StringDecoder(int kind) {
        this.kind = kind;
    }

    public String decode(String text) {
        return text;
    }
}
