/*
 * Abstract base joining StatusService with i_rmzp9_2, whose constructor always receives zero.
 */
package app.cast;

import com.google.android.gms.internal.cast.i_rmzp9_2;

public abstract class StatusServiceStub extends i_rmzp9_2 implements StatusService {
    public static final int VERSION = 0;

    protected StatusServiceStub() {
        super(0);
    }
}
