/*
 * get makes a new instance on every call, through the declared no-argument constructor of the
 * named class, looked up at call time; kind is only stored. Any reflective failure, such as a
 * missing class or constructor, becomes an IllegalStateException that keeps the cause.
 */
package app.core;

import javax.inject.Provider;

/** Lazily creates a component registrar listed in the app manifest, by class name (kind 4). */
public final class RegistrarProvider implements Provider<Object> {
    public final int kind;
    public final String className;

    public RegistrarProvider(int kind, String className) {
        this.kind = kind;
        this.className = className;
    }

    @Override
    public Object get() {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not instantiate " + className, e);
        }
    }
}
