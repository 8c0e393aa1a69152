package androidx.localbroadcastmanager.content;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on a manager's own looper; kind tells which manager owns it.
 */
public final class i_rmzp9_2 extends Handler {
    public final Object owner;
    public final int kind;

    public i_rmzp9_2(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }
}
