package com.ironsource.adqualitysdk.sdk.bridge;

// One start of the SDK by AdQualityManager; its listeners report back to the manager.
final class InitTask {
    final AdQualityManager manager;

    InitTask(AdQualityManager manager) {
        this.manager = manager;
    }
}
