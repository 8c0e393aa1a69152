package z.ju.ma.event;

/**
 * EventBus event without data.
 */
public class RefreshEvent {
}
