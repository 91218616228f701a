/*
 * Groups three reflective Method references, a getter, setter and resetter, in public final fields
 * set once by the constructor.
 */
package app.core;

import java.lang.reflect.Method;

public final class PropertyAccessors {

    public final Method getter;
    public final Method setter;
    public final Method resetter;

    public PropertyAccessors(Method getter, Method setter, Method resetter) {
        this.getter = getter;
        this.setter = setter;
        this.resetter = resetter;
    }
}
