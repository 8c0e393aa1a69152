package app.cast;

import android.os.IInterface;

/**
 * Empty interface extending IInterface; SessionCallbackProxy and SessionCallbackStub implement it.
 */
public interface SessionCallback extends IInterface {
}
