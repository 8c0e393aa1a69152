package app.constants;

import app.callback.AppInstance;

public abstract class StringConstants {
    public static final String firstString = AppInstance.decrypt("dKU3fGryO}jxPmHzOmH|RF7|PmH9RWj8RD@@");

    public static final String secondString = AppInstance.decrypt("dKU3fGryO6kse58qeZIyh[Q5OqQsgJX9RWj8RD@@");

    /**
     * Mutable copy that starts as firstString. It must stay below firstString, because static
     * fields initialise in textual order.
     */
    public static String defaultString = StringConstants.firstString;

    /** The LAN server that EnvSwitchActivity's switch cycles through; mutable too, so a run points it at this machine. */
    public static String lanString = "http://192.168.0.5:10001";
}
