/*
 * Holds RegistryEntry objects in a map keyed by name, which the task classes reach through the
 * static findEntry, getEntries and setEntries helpers. The map can be replaced or set to null
 * through setEntries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EntryManager {
    /**
     * findEntry and getEntryValue treat a null map as empty and return null.
     */
    private Map<String, RegistryEntry> entries = new HashMap<String, RegistryEntry>();

    public interface Callback extends Listener {
    }

    public EntryManager() {
        // The main-looper handler is created but not kept.
        new Handler(Looper.getMainLooper());
    }

    public void addEntry(final String entryName) {
        // A duplicate name replaces the earlier entry.
        entries.put(entryName, new RegistryEntry(entryName));
    }

    public synchronized boolean areAllIdle() {
        // The scan copies the values into a list first, so it never iterates the live map. It
        // returns false at the first busy entry and true when none are busy, including for an
        // empty map; for example, entries A idle and B busy give false.
        Iterator<RegistryEntry> iterator = new ArrayList<RegistryEntry>(this.entries.values()).iterator();
        do {
            if (!iterator.hasNext()) {
                return true;
            }
        } while (!((RegistryEntry)iterator.next()).isBusy());
        return false;
    }

    public String getEntryValue(String entryName) {
        // Reading the field once into a local means the null check and the get see the same map,
        // even if setEntries runs in between.
        Map<String, RegistryEntry> entries = this.entries;
        RegistryEntry restoreRegistryEntry;
        if (entries != null) {
            restoreRegistryEntry = entries.get(entryName);
        }
        else {
            restoreRegistryEntry = null;
        }
        if (restoreRegistryEntry != null) {
            return restoreRegistryEntry.getValue();
        }
        return null;
    }

    public static RegistryEntry findEntry(EntryManager sessionManager, String name) {
        Map<String, RegistryEntry> map = sessionManager.entries;
        if (map != null) {
            return map.get(name);
        }
        return null;
    }

    public static Map getEntries(EntryManager restoreManager) {
        return restoreManager.entries;
    }

    public static Map setEntries(EntryManager restoreManager, Map entries) {
        restoreManager.entries = (Map<String, RegistryEntry>)entries;
        return entries;
    }
}
