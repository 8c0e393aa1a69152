/*
 * Resolves java.lang.reflect.Field objects from positional parameter lists through the field
 * scanner of the ReflectionCore singleton. Index 0 is a Class, or an instance whose runtime class
 * is searched. Index 1 selects the field by name, by FieldSpec or by field type, and findField and
 * getFields pick the lookup from the runtime types they find.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldReflector extends ArgumentReader {

    public static Field getField(List<Object> parameters) {
        Class clazz = read(parameters, 0, Class.class);
        String fieldName = read(parameters, 1, String.class);
        return ReflectionCore.getInstance().getScanner().lookupField(clazz, fieldName);
    }

    public static Field getFieldByMember(List<Object> parameters) {
        Class clazz = read(parameters, 0, Class.class);
        FieldSpec member = read(parameters, 1, FieldSpec.class);
        return ReflectionCore.getInstance().getScanner().lookupFieldBySpec(clazz, member);
    }

    /**
     * When index 0 is a Class, index 1 decides the lookup: a Class searches by field type, and
     * anything else is read as a FieldSpec. When index 0 is an instance, its runtime class is
     * searched for a field of the type given at index 1.
     */
    public static Field findField(List<Object> parameters) {
        if (parameters.get(0) instanceof Class) {
            Class clazz = read(parameters, 0, Class.class);
            if (parameters.get(1) instanceof Class) {
                return ReflectionCore.getInstance().getScanner().lookupFieldByType(clazz, read(parameters, 1, Class.class));
            }
            return ReflectionCore.getInstance().getScanner().lookupFieldBySpec(clazz, read(parameters, 1, FieldSpec.class));
        }
        Object data1 = read(parameters, 0, Object.class);
        return ReflectionCore.getInstance().getScanner().lookupFieldByType(data1.getClass(), read(parameters, 1, Class.class));
    }

    /**
     * A Class plus a FieldSpec goes to lookupFields. An instance has its runtime class scanned,
     * with an optional Boolean at index 1 (false when absent) passed on to scan. A lone Class, or
     * a scan that returns null, yields an empty list.
     */
    public static List<Field> getFields(List<Object> parameters) {
        Field[] fields;
        if (parameters.get(0) instanceof Class) {
            if (parameters.size() > 1) {
                return ReflectionCore.getInstance().getScanner().lookupFields(read(parameters, 0, Class.class), read(parameters, 1, FieldSpec.class));
            }
        } else {
            Object data1 = read(parameters, 0, Object.class);
            boolean isSuperClass = false;
            if (parameters.size() > 1) {
                isSuperClass = read(parameters, 1, Boolean.class);
            }
            ReflectionCore.getInstance().getScanner();
            fields = FieldScanner.scan(data1.getClass(), isSuperClass, -1, null);
            if (fields != null) {
                // Arrays.asList gives a fixed-size list backed by the scanned array, unlike the
                // growable empty ArrayList returned on the other paths.
                return Arrays.asList(fields);
            }
        }
        return new ArrayList<>();
    }

    public static FieldSpec.FieldSpecBuilder getFieldCache() {
        ReflectionCore.getInstance().getScanner();
        FieldSpec.FieldSpecBuilder builder = FieldScanner.builder();
        return builder;
    }
}
