package com.ironsource.adqualitysdk.sdk.bridge;

// A step of an InitTask.
final class InitSubTask {
    final InitTask initTask;

    InitSubTask(InitTask initTask) {
        this.initTask = initTask;
    }
}
