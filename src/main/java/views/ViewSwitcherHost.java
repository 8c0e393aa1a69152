package views;

/**
 * Shows one of its children by index (app.bridge.Bridge.hideView switches to child 0). Only what
 * its caller calls.
 */
public interface ViewSwitcherHost {
    void switchTo(int index);
}
