/*
 * Task that, on execution, registers the tracker held by the starter that created it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RegisterTask extends Task2 {

    private TrackerStarter owner;

    public RegisterTask(TrackerStarter starter) {
        owner = starter;
    }

    @Override
    public final void execute() {
        owner.outer.register();
    }
}
