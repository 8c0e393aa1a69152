package components;

/**
 * One dependency of a component: the class it needs, its kind (0 for a direct one) and its type
 * (2 for a set of contributions).
 */
public final class ComponentDependency {
    public final Class<?> target;
    public final int kind;
    public final int type;

    public ComponentDependency(Class<?> target, int kind, int type) {
        this.target = target;
        this.kind = kind;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Dependency{" + target + ", kind=" + kind + ", type=" + type + "}";
    }
}
