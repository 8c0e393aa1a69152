package com.ironsource.adqualitysdk.sdk.bridge;

// A task for the SDK's handlers: runs execute() and keeps a failure from reaching the thread.
abstract class Task2 implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable throwable) {
            ErrorLogger.logError(getClass().getSimpleName(), String.valueOf(throwable.getMessage()), throwable);
        }
    }

    public void execute() throws Exception {
    }
}
