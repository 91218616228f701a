/*
 * An immutable pair whose values are fixed at construction and read through public fields.
 */
package app.core;

/** A component dependency: the class needed and whether it is required. */
public final class Dependency {
    public final Class<?> interfaceClass;
    public final int type;

    public Dependency(Class<?> interfaceClass, int type) {
        this.interfaceClass = interfaceClass;
        this.type = type;
    }
}
