package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// Stand-in for the ad-quality SDK's scanned field (the SDK isn't served): a field and the object it was read from.
final class Subject {
    private final Field field;
    private final Object instance;

    Subject(Field field, Object instance) {
        this.field = field;
        this.instance = instance;
    }

    final Field getField() {
        return field;
    }

    final Object getInstance() {
        return instance;
    }
}
