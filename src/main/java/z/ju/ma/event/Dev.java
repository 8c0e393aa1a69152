package z.ju.ma.event;

/**
 * EventBus event telling whether the detail screen's content is visible.
 */
public class Dev {

    public boolean isVisible;
}
