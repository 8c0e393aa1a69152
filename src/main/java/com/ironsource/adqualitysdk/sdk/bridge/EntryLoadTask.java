/*
 * Task that finds the named entry on the manager when it runs and asks it to load with the stored
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EntryLoadTask extends Task2
{
    private EntryManager manager;
    private String entryName;
    private RegistryEntry.LoadCallback callback;
    
    public EntryLoadTask(final EntryManager manager, final String entryName, final RegistryEntry.LoadCallback callback) {
        this.manager = manager;
        this.entryName = entryName;
        this.callback = callback;
    }
    
    @Override
    public void execute() {
        // If the name is absent or the map has been cleared, load is never called, so the callback
        // is never passed on.
        final RegistryEntry entry = EntryManager.findEntry(this.manager, this.entryName);
        if (entry != null) {
            entry.load(this.callback);
        }
    }
}
