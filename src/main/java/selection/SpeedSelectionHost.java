package selection;

/**
 * What PositionClickListener's kind 1 selects on: after the wrapped click it sets the selected index.
 */
public interface SpeedSelectionHost {
    void setIndex(int index);
}
