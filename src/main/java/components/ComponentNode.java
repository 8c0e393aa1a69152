package components;

import java.util.HashSet;
import java.util.Set;

/**
 * A component in the dependency graph, with the nodes it depends on and the nodes that depend on it.
 */
public final class ComponentNode {
    public final ComponentProvider provider;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(ComponentProvider provider) {
        this.provider = provider;
    }
}
