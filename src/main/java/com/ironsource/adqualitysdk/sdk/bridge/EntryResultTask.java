package com.ironsource.adqualitysdk.sdk.bridge;

final class EntryResultTask extends Task2
{
    private EntryManager manager;
    private String entryName;
    private RegistryEntry.ResultCallback resultCallback;
    
    public EntryResultTask(final EntryManager manager, final String entryName, final RegistryEntry.ResultCallback resultCallback) {
        this.manager = manager;
        this.entryName = entryName;
        this.resultCallback = resultCallback;
    }
    
    @Override
    public void execute() {
        final RegistryEntry entry = EntryManager.findEntry(this.manager, this.entryName);
        if (entry != null) {
            entry.requestResult(this.resultCallback);
        }
    }
}
