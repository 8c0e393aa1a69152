package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// Stand-in for the ad-quality SDK's handler of calls on a proxy it makes for a script (the SDK isn't served): the
// script's handlers come from its parser, which builds none here, so a call runs nothing and returns null.
final class ReflectiveCallHandler implements InvocationHandler {
    ReflectiveCallHandler(ListenerBridge bridge, String name, boolean flag, CallbackRequest request) {
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
