/*
 * Finds an owner's dependency component by testing two interfaces in order. The entry point class
 * is used only in the error text.
 */
package app.core;

/** Returns the dependency component of an activity (or other component owner), to be cast to the wanted entry point. */
public final class EntryPointAccessor {
    private EntryPointAccessor() {
    }

    public static Object get(Class<?> entryPoint, Object owner) {
        // ComponentProvider is tried first, so an owner that implements both interfaces uses
        // getGeneratedComponent.
        if (owner instanceof ComponentProvider) {
            return ((ComponentProvider) owner).getGeneratedComponent();
        }
        if (owner instanceof ComponentOwner) {
            return ((ComponentOwner) owner).provide();
        }
        // Any other owner ends up here, including null, which prints as 'null'.
        throw new IllegalStateException("No component for " + entryPoint.getName() + " in " + owner);
    }

    public static Object resolve(Class<?> entryPoint, Object owner) {
        return get(entryPoint, owner);
    }
}
