package control;

import listener.TaggedListener;

/**
 * What a type 12 TaggedDelegate listens on: it keeps the listener set last.
 */
public class ControlSource {
    public TaggedListener listener;

    public void setListener(TaggedListener listener) {
        this.listener = listener;
    }
}
