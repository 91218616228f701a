/*
 * Keeps the dependency it was built with in a final public field.
 */
package app.core;

/** A component created from the registry that keeps the dependency it was given. */
public final class DependencyHolder {
    public final Dependency dependency;

    public DependencyHolder(Dependency dependency) {
        this.dependency = dependency;
    }
}
