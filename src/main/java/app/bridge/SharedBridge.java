package app.bridge;

import android.view.ContentInfo;
import android.view.ViewGroup;

import com.lanlato.downloader.model.VideoTaskItem;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Which type value holds depends on the constructor or tag used, and each method casts value to
 * the type it needs. Calling a method on an instance built for another kind throws
 * ClassCastException.
 */
public final class SharedBridge {

    public static volatile SharedBridge instance;
    public final int tag;
    public final Object value;

    public SharedBridge(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * tag picks the collection stored in value; any tag not listed, including 0 from getInstance,
     * gets a ConcurrentHashMap.
     */
    public SharedBridge(int tag) {
        this.tag = tag;
        switch (tag) {
            case 8:
                value = new CopyOnWriteArrayList<>();
                break;
            case 21:
                value = new ArrayDeque<>();
                break;
            case 22:
                value = new HashMap<>();
                new HashMap<>();
                break;
            case 24:
                value = new ArrayList<>();
                break;
            default:
                value = new ConcurrentHashMap<>();
                break;
        }
    }

    public SharedBridge(ViewGroup viewGroup) {
        tag = 5;
        value = viewGroup.getOverlay();
    }

    public SharedBridge(final byte[] sampleBlackSilence, final int size) {
        tag = 20;
        // The Buffer cast keeps the call on Buffer.limit(int).
        value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(sampleBlackSilence).order(ByteOrder.BIG_ENDIAN)).limit(size);
    }

    // Lazily created singleton backed by a lock map.
    public static SharedBridge getInstance() {
        // instance is volatile, so the unlocked first check sees a fully built object; the second
        // check under the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (SharedBridge.class) {
                if (instance == null) {
                    instance = new SharedBridge(0);
                }
            }
        }
        return instance;
    }

    // Returns one lock object per key, created on first use.
    public Object getLock(final String id) {
        // The unlocked get is the fast path. The repeat inside synchronized(this) makes two
        // threads racing on a new id get the same lock object.
        Object l = ((ConcurrentHashMap) value).get(id);
        if (l == null) {
            synchronized (this) {
                l = ((ConcurrentHashMap) value).get(id);
                if (l == null) {
                    l = new Object();
                    ((ConcurrentHashMap) value).put(id, l);
                }
            }
        }
        return l;
    }

    public void removeItem(VideoTaskItem taskItem) {
        CopyOnWriteArrayList<VideoTaskItem> list = (CopyOnWriteArrayList<VideoTaskItem>) value;
        // Both contains and remove use equals, so the first equal item is removed; an absent item
        // is a no-op.
        if (list.contains(taskItem)) {
            list.remove(taskItem);
        }
    }

    public short readShort(int index) {
        final ByteBuffer sampleBlackSilence = (ByteBuffer) value;
        // getShort(index) is absolute and does not move the position. Fewer than two bytes left
        // from index returns -1. With limit 10, index 8 reads and index 9 returns -1.
        if (sampleBlackSilence.remaining() - index >= 2) {
            return sampleBlackSilence.getShort(index);
        }
        return -1;
    }

    @Override
    public String toString() {
        // Only tag 7, the ContentInfo wrapper, has its own text form.
        switch (tag) {
            case 7:
                return "ContentInfoCompat{" + value + "}";
        }
        return super.toString();
    }

}
