/*
 * Identifies a method by an index and its name, and makes the method accessible on construction.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(int index, Method method) {
        this.index = index;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey that = (MethodKey) obj;
        // Parameter types and declaring class are ignored, so overloads that share a name and an
        // index count as equal, and they hash alike.
        return this.index == that.index && this.method.getName().equals(that.method.getName());
    }

    @Override
    public final int hashCode() {
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
