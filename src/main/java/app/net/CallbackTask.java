/*
 * Runs one of two actions on the MultiHolder stored in a HeaderBuilder's data field. Kind 0 looks
 * up the callback that the AdapterHolder singleton keeps under the holder's primary key and
 * confirms it. Any other kind clears the holder.
 */
package app.net;

import app.action.HeaderBuilder;
import app.bridge.AdapterHolder;
import app.callback.Callback;
import app.holder.MultiHolder;

import java.util.concurrent.ConcurrentHashMap;

public final class CallbackTask implements Runnable {

    // 0 = notify the callback registered under the key, any other value = clear
    public final int kind;
    public final HeaderBuilder holder;

    public CallbackTask(HeaderBuilder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final MultiHolder observerInfo = (MultiHolder)holder.data;
                // The check is required because ConcurrentHashMap.get throws NullPointerException
                // on a null key; an unregistered key is skipped silently.
                if ((String)observerInfo.primary != null) {
                    AdapterHolder adapterHolder = AdapterHolder.getInstance();
                    Callback callback = (Callback) ((ConcurrentHashMap) adapterHolder.callbacks).get((String)observerInfo.primary);
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
                break;
            }
            default:
                ((MultiHolder)holder.data).clear();
                break;
        }
    }
}
