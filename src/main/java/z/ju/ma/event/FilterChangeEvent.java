package z.ju.ma.event;

/**
 * EventBus event: the filter tab at position was selected.
 */
public class FilterChangeEvent {

    public int position;

    public FilterChangeEvent(int position) {
        this.position = position;
    }
}
