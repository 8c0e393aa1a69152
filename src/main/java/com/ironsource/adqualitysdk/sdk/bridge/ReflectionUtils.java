package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

// Finds methods by name and arguments, and loads classes by name, for the SDK's reflective calls.
final class ReflectionUtils {
    private ReflectionUtils() {
    }

    // The method of the class (or of the object's class) with this name whose parameters take these arguments;
    // null when there is none.
    static Method findMethod(Object target, String name, List<Object> args) {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    // The named class, or null when it can't be loaded.
    static Class<?> loadClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, ReflectionUtils.class.getClassLoader());
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean accepts(Class<?>[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            if (arg != null && !wrap(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
