package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// The SDK's reflection helpers: a field scanner and a reader of static fields.
final class ReflectionCore {
    private static final ReflectionCore INSTANCE = new ReflectionCore();

    private final FieldScanner scanner = new FieldScanner();
    private final Reflector reflector = new Reflector();

    static ReflectionCore getInstance() {
        return INSTANCE;
    }

    final FieldScanner getScanner() {
        return scanner;
    }

    final Reflector getReflector() {
        return reflector;
    }

    // Reads fields by name.
    final class Reflector {
        @SuppressWarnings("unchecked")
        final <T> T getStaticField(Class<?> type, String name) throws IllegalAccessException {
            Field field = scanner.lookupField(type, name);
            return field != null ? (T) field.get(null) : null;
        }
    }
}
