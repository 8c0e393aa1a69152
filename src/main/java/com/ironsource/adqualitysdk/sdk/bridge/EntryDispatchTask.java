/*
 * Task that looks up a named entry on the manager when it runs and, if one is found, has that
 * entry send its events to the stored registry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EntryDispatchTask extends Task2
{
    private EntryManager manager;
    private String entryName;
    private HandlerRegistry registry;
    private boolean flag;
    
    public EntryDispatchTask(final EntryManager manager, final String entryName, final HandlerRegistry registry, final boolean flag) {
        this.manager = manager;
        this.entryName = entryName;
        this.registry = registry;
        this.flag = flag;
    }
    
    @Override
    public void execute() {
        // The lookup happens at execute time rather than at construction, so an entry added or
        // cleared in between is reflected, and a missing entry makes the task do nothing.
        final RegistryEntry entry = EntryManager.findEntry(this.manager, this.entryName);
        if (entry != null) {
            entry.sendEvents(this.registry);
        }
    }
}
