package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Proxy;

// Stand-in for the ad-quality SDK's proxy maker (the SDK isn't served): makes an object of an interface whose calls
// go to the handler, and tells whether an object is one it made.
final class BooleanChecker {
    static Object create(Class type, Object target, ReflectiveCallHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }

    static boolean check(Object object) {
        return object != null && Proxy.isProxyClass(object.getClass())
                && Proxy.getInvocationHandler(object) instanceof ReflectiveCallHandler;
    }
}
