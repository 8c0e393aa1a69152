package components;

import java.util.Set;

/**
 * A component as the cycle check (app.util4.AppUtils.checkDependencyCycles) reads it: the classes
 * it provides, its kind (0 for a component that creates its value, anything else for a set
 * contribution) and what it depends on.
 */
public final class ComponentProvider {
    public final Set<Class<?>> componentClasses;
    public final int kind;
    public final Set<ComponentDependency> dependencies;

    public ComponentProvider(Set<Class<?>> componentClasses, int kind, Set<ComponentDependency> dependencies) {
        this.componentClasses = componentClasses;
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public String toString() {
        return "Component<" + componentClasses + ">{" + kind + ", deps=" + dependencies + "}";
    }
}
