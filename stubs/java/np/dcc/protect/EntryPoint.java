package np.dcc.protect;

/**
 * Stand-in for the code protector's native entry point, which can't be had: it registers no native
 * code, so the native methods of the classes that call it stay unlinked.
 */
public final class EntryPoint {
    private EntryPoint() {}

    public static void stub(int index) {
    }
}
