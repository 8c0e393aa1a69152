package components;

/**
 * A provided class, kept apart for set contributions: two keys are equal when both parts are.
 */
public final class ComponentKey {
    public final Class<?> componentClass;
    public final boolean set;

    public ComponentKey(Class<?> componentClass, boolean set) {
        this.componentClass = componentClass;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return other.componentClass.equals(componentClass) && other.set == set;
    }

    @Override
    public int hashCode() {
        return (componentClass.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(set).hashCode();
    }
}
