package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// Finds a class's fields (made accessible) by name, by type or by a FieldSpec.
final class FieldScanner {
    static FieldSpec.FieldSpecBuilder builder() {
        return new FieldSpec.FieldSpecBuilder();
    }

    // The fields of the class (and of its superclasses when asked) that have all the modifiers (-1: any) and match
    // the spec (null: any).
    static Field[] scan(Class<?> type, boolean includeSuperclasses, int modifiers, FieldSpec spec) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null; c = includeSuperclasses ? c.getSuperclass() : null) {
            for (Field field : c.getDeclaredFields()) {
                if ((modifiers == -1 || (field.getModifiers() & modifiers) == modifiers) && (spec == null || spec.matches(field))) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result.toArray(new Field[0]);
    }

    final Field lookupField(Class<?> type, String name) {
        for (Field field : scan(type, true, -1, null)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    final Field lookupFieldBySpec(Class<?> type, FieldSpec spec) {
        Field[] fields = scan(type, true, -1, spec);
        return fields.length > 0 ? fields[0] : null;
    }

    final Field lookupFieldByType(Class<?> type, Class<?> fieldType) {
        return lookupFieldBySpec(type, builder().ofType(fieldType).build());
    }

    final List<Field> lookupFields(Class<?> type, FieldSpec spec) {
        List<Field> result = new ArrayList<>();
        for (Field field : scan(type, true, -1, spec)) {
            result.add(field);
        }
        return result;
    }
}
