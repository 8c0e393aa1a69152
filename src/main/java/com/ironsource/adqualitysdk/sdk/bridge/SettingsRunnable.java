package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * When run, reapplies the settings that its SettingsLoader captured by calling the loader's outer
 * applySettings with false as the last argument.
 */
final class SettingsRunnable extends Task2 {
    private SettingsLoader loader;

    public SettingsRunnable(SettingsLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void execute() {
        // The loader's fields are read when execute runs, not when the task is built, so later
        // changes to them are applied.
        SettingsLoader TemporaryLoaderObject = this.loader;
        TemporaryLoaderObject.outer.applySettings(TemporaryLoaderObject.capturedFirst, TemporaryLoaderObject.capturedSecond, false);
    }
}
