/*
 * createKotlinClass hands the Java class to Kotlin's Reflection.getOrCreateKotlinClass; the
 * private constructor keeps the class static-only.
 */
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/** Kotlin class handles for Java classes. */
public final class ReflectionUtil {
    public static final ReflectionFactory reflectionFactory = new ReflectionFactory();

    private ReflectionUtil() {
    }

    public static KClass createKotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
