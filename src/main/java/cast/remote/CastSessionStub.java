/*
 * Abstract binder stub whose constructor passes DEFAULT_FLAGS (zero) to its superclass, leaving
 * all behaviour to subclasses.
 */
package cast.remote;

import com.google.android.gms.internal.cast.i_rmzp9_2;

public abstract class CastSessionStub extends i_rmzp9_2 implements CastSessionInterface {

    public static final int DEFAULT_FLAGS = 0;
    protected CastSessionStub() {
        super(DEFAULT_FLAGS);
    }
}
