package listener;

/**
 * The listener the player's cache controller (MultiHolder kind 27) registers in the video proxy
 * cache for the url it plays, under that url.
 */
public final class TaskListener {
}
