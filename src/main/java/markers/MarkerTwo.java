package markers;

/**
 * Type of the callback a speed dialog (SpeedDialog, SpeedDialog2) holds; the click handlers read
 * the player controller through the implementing class.
 */
public interface MarkerTwo {
}
