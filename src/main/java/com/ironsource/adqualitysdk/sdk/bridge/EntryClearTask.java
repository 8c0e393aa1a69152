/*
 * Task that empties the manager's entry map and then nulls it, so later findEntry and
 * getEntryValue calls return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EntryClearTask extends Task2
{
    private EntryManager manager;
    
    public EntryClearTask(final EntryManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void execute() {
        EntryManager.getEntries(this.manager).clear();
        EntryManager.setEntries(this.manager, null);
    }
}
