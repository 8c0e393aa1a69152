/*
 * Marker binder interface implemented by both the session proxy and stub classes.
 */
package cast.remote;

import android.os.IInterface;

public interface CastSessionInterface extends IInterface {
}
