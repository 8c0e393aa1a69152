/*
 * Describes which reflected fields a lookup accepts. The builder gathers a type and modifier bits,
 * build fixes them in a FieldSpec, and matches tests a field against both.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// Which fields a lookup wants: of a type (or any) with all of the given modifiers.
final class FieldSpec {
    private final Class<?> type;
    private final int modifiers;

    private FieldSpec(Class<?> type, int modifiers) {
        this.type = type;
        this.modifiers = modifiers;
    }

    final boolean matches(Field field) {
        // A null type accepts any field; otherwise the field's type must be the spec's type or a
        // subtype. Every modifier bit must be present: a spec of PRIVATE|STATIC rejects a private
        // instance field, and with no bits set, every field passes.
        return (type == null || type.isAssignableFrom(field.getType())) && (field.getModifiers() & modifiers) == modifiers;
    }

    static final class FieldSpecBuilder {
        private Class<?> type;
        private int modifiers;

        final FieldSpecBuilder ofType(Class<?> type) {
            this.type = type;
            return this;
        }

        final FieldSpecBuilder withModifiers(int modifiers) {
            // Both modifier setters OR their bits in, so repeated calls add up rather than
            // replace.
            this.modifiers |= modifiers;
            return this;
        }

        final FieldSpecBuilder withExtraModifiers(int modifiers) {
            this.modifiers |= modifiers;
            return this;
        }

        final FieldSpec build() {
            return new FieldSpec(type, modifiers);
        }
    }
}
