package app.state;

/**
 * Maps the web page's view state (1 home, 2 typing an address, 3 web page) to the index of the
 * layout setViewState shows.
 */
public final class ViewStateOrdinal {

    private ViewStateOrdinal() {
    }

    public static int ordinal(int state) {
        return state - 1;
    }
}
