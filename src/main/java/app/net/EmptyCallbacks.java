package app.net;

import app.observer.Notifier;
import app.observer.Observer;

/**
 * Declares no members of its own beyond the two interfaces.
 */
public final class EmptyCallbacks implements Observer, Notifier {
}
