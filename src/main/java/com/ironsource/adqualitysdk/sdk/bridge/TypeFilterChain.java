/*
 * Decides whether a Subject passes a filter: an optional TypeMatcher checks the declared type of
 * its field or its runtime instance, and an optional ProviderConfig handler then gives the final
 * answer. Chains are assembled through Builder, where each matcher call replaces the previous one,
 * so a chain holds at most one matcher and one handler. match returns false when the matcher
 * rejects, otherwise the handler's boolean, or true when there is no handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class TypeFilterChain {

    private TypeMatcher matcher;
    private ProviderConfig handler;

    public abstract static class TypeMatcher {

        private Class type;

        public TypeMatcher(Class type) {
            this.type = type;
        }

        public final Class getType() {
            return type;
        }

        public abstract boolean matches(Subject instance);
    }

    public static final class AssignableMatcher extends TypeMatcher {
        public AssignableMatcher(Class type) {
            super(type);
        }

        @Override
        public boolean matches(Subject instance) {
            // True when the declared field type is the matcher type or a subtype; a matcher for
            // Object accepts a field declared as String.
            return getType().isAssignableFrom(instance.getField().getType());
        }
    }

    public static final class ExactTypeMatcher extends TypeMatcher {
        public ExactTypeMatcher(Class type) {
            super(type);
        }

        @Override
        public boolean matches(Subject instance) {
            // Needs the declared type to be exactly the matcher type; a String field does not
            // match Object.
            return getType().equals(instance.getField().getType());
        }
    }

    public static final class InstanceMatcher extends TypeMatcher {
        public InstanceMatcher(Class type) {
            super(type);
        }

        @Override
        public boolean matches(Subject instance) {
            // Checks the runtime value rather than the declared type; isInstance gives false for a
            // null instance.
            return getType().isInstance(instance.getInstance());
        }
    }

    public static final class Builder {

        private TypeFilterChain chain;

        public Builder() {
            this.chain = new TypeFilterChain();
        }

        public Builder assignableFrom(Class type) {
            chain.setMatcher(new AssignableMatcher(type));
            return this;
        }

        public Builder exactType(Class type) {
            chain.setMatcher(new ExactTypeMatcher(type));
            return this;
        }

        public Builder instanceOf(Class type) {
            chain.setMatcher(new InstanceMatcher(type));
            return this;
        }

        public Builder handler(ProviderConfig handler) {
            chain.setHandler(handler);
            return this;
        }

        /**
         * Returns the same chain the builder keeps changing, so later builder calls also change a
         * chain already built.
         */
        public TypeFilterChain build() {
            return chain;
        }
    }

    public boolean match(Subject target, Environment2 environment, CallbackRequest connection, List<Object> params) {

        // A null matcher accepts every target.
        if (this.matcher != null && !this.matcher.matches(target)) {
            return false;
        }

        if (this.handler != null) {
            // the handler receives the target as its first argument
            ArrayList<Object> extended = new ArrayList<Object>(params);
            extended.add(0, target);
            return this.handler.execute(environment, connection, extended).asBoolean();
        }

        return true;
    }

    private TypeMatcher setMatcher(TypeMatcher matcher) {
        this.matcher = matcher;
        return matcher;
    }

    private ProviderConfig setHandler(ProviderConfig handler) {
        this.handler = handler;
        return handler;
    }
}
