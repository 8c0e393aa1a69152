package com.ironsource.adqualitysdk.sdk.bridge;

// Marks a listener of EntryManager (its Callback); the manager tells it nothing itself.
interface Listener {
}
