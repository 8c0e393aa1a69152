package z.ju.ma.event;

/**
 * EventBus event naming the list position that should play.
 */
public class PlayPositionEvent {

    public int position;
}
