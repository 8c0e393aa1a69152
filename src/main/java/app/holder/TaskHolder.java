/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package app.holder;

public abstract class TaskHolder {
}
