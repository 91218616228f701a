/*
 * Two public static fields, null until something assigns them; the class has no methods.
 */
package app.core;

import java.lang.reflect.Method;

/** Reflection handles on android.os.SystemProperties, looked up once on first use. */
public final class SystemProps {
    public static Class systemPropertiesClass;
    public static Method getBooleanMethod;

    private SystemProps() {
    }
}
