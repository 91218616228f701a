/*
 * Describes one dependency-injection component: what it provides, what its factory needs, when it
 * is created and what events it publishes. Instances are made through the builder returned by
 * builder().
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

/**
 * A registered component: the interfaces it provides, the dependencies its factory needs, how it is
 * instantiated (0 lazy, 1 always eager, 2 eager in the default app) and the event types it publishes.
 */
public final class ComponentDescriptor {
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final Creator factory;
    public final Set publishedEvents;

    public ComponentDescriptor(Set providedInterfaces, Set dependencies, int instantiation, Creator factory, Set publishedEvents) {
        // Collections.unmodifiableSet returns a read-only view, not a copy, so later changes to
        // the caller's set still show through the descriptor.
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.factory = factory;
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
    }

    /** A builder for a component providing type and the given additional interfaces. */
    public static ComponentBuilder builder(Class type, Class... additionalInterfaces) {
        // The first class is the component's main type; any extra interfaces are registered as
        // provided too.
        return new ComponentBuilder(type, additionalInterfaces);
    }

    @Override
    public String toString() {
        // Prints the provided interfaces, the instantiation mode and the dependencies, for example
        // "Component<[interface X]>{0, deps=[]}".
        return "Component<" + Arrays.toString(providedInterfaces.toArray()) + ">{" + instantiation
                + ", deps=" + Arrays.toString(dependencies.toArray()) + "}";
    }
}
