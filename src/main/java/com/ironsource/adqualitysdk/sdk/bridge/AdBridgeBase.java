package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

// Base of the per-network bridges: the calls a server script may make on a network (by name), the network's
// classes (by key) and its version.
public abstract class AdBridgeBase {
    // One call a script can make on a network.
    public interface Invoker {
        Object invoke(List<Object> args, BridgeContext context);
    }

    private final String name;
    private String value;

    public AdBridgeBase(String name) {
        this.name = name;
    }

    public abstract Map<String, Invoker> getHandlers();

    public abstract Class<?> findClass(String key);

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isReady() {
        return true;
    }

    // The SDK's user token and device id, and whether it logs verbosely, as the script runs read them from their
    // options: a network bridge has none of these.
    public String getToken() {
        return null;
    }

    public String getDeviceId() {
        return null;
    }

    public boolean isVerbose() {
        return false;
    }

    public String getVersion() {
        return getValue();
    }

    public String getVersionPrefix() {
        return getVersion();
    }

    public String getSuffix() {
        return getVersion();
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Object getBaseValue() {
        return getVersion();
    }

    static Object lookup(AdBridgeBase base, String key) {
        return base.findClass(key);
    }

    static String getValue(AdBridgeBase base) {
        return base.getValue();
    }

    static <T> T getArgument(List<Object> args, Class<T> type) {
        return type.cast(args.get(0));
    }
}
