/*
 * Checks access through a reflected Method, invoking it on the AccessibleObject with obj as its
 * single argument and reading a Boolean result.
 */
package app.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class MethodAccessChecker extends AccessCheck {
    public final Method method;

    public MethodAccessChecker(Method method) {
        this.method = method;
    }

    @Override
    public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
        try {
            Object[] objArr = new Object[1];
            objArr[0] = obj;
            Object invoke = this.method.invoke(accessibleObject, objArr);
            return ((Boolean) invoke).booleanValue();
        } catch (Exception e) {
            throw new RuntimeException("Failed invoking canAccess", e);
        }
    }
}
