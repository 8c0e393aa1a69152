/*
 * An empty Binder subclass that adds no members and no behaviour of its own.
 */
package cast.client;

import android.os.Binder;

public final class CastBinder extends Binder {
}
