package control;

/**
 * The key a type 12 TaggedDelegate holds for its ControlSource.
 */
public class ControlTarget {
}
