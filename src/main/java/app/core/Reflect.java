/*
 * Only describe does any work. It uses binary class names, so a nested type appears as
 * Outer$Inner.
 */
package app.core;

import java.lang.reflect.Constructor;

/** Reflection helpers of the JSON binder: how a constructor is named in error messages. */
public final class Reflect {
    /** The binder's logger; it logs through Logger2's static methods, so no instance is kept. */
    public static final Logger2 logger = null;

    private Reflect() {
    }

    /** "pkg.Type(pkg.Param, ...)" */
    public static String describe(Constructor<?> constructor) {
        // Example: a constructor of a.B that takes int and a.C gives "a.B(int, a.C)"; with no
        // parameters it gives "a.B()".
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            text.append(i == 0 ? "" : ", ").append(types[i].getName());
        }
        return text.append(')').toString();
    }
}
