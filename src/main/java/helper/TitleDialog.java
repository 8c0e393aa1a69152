package helper;

/**
 * Marks the listener that AvStoreBottomView.setListener takes; the bar tells it nothing.
 */
public interface TitleDialog {
}
