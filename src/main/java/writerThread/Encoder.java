package writerThread;

// Starts a StringBuilder with the given text (an outlined helper of the ad-quality SDK's string building).
public final class Encoder {
    private Encoder() {
    }

    public static StringBuilder encode(String text) {
        return new StringBuilder().append(text);
    }
}
