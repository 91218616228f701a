/*
 * Picks one shared access check for reflected members once, when the class loads. It wraps
 * AccessibleObject.canAccess by reflection when the platform level allows it and the method is
 * found. Otherwise it uses the AlwaysIncludeFilter fallback.
 */
package app.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessibleObjectChecker {
    public static final AccessibleObjectChecker checker;

    static {
        AccessibleObjectChecker accessChecker;
        // AccessibleObject.canAccess exists only from Java 9 on
        if (AndroidVersion.SDK_INT >= 9) {
            try {
                Class[] parameterTypes = {Object.class};
                Method declaredMethod = AccessibleObject.class.getDeclaredMethod("canAccess", parameterTypes);
                accessChecker = new DeclaredMethodChecker(declaredMethod);
            } catch (NoSuchMethodException e) {
                accessChecker = null;
            }
        } else {
            accessChecker = null;
        }
        // The field is never null, because both a missing method and a lower level fall through to
        // the fallback.
        checker = accessChecker == null ? new AlwaysIncludeFilter() : accessChecker;
    }

    public abstract boolean canAccess(Object obj, AccessibleObject accessibleObject);
}
