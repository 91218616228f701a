/*
 * Serves Dispatchers.IO both as a static field and through the javax.inject Provider get method.
 * Its static helpers resolve theme attributes: resolveAttr fills a TypedValue or returns null, and
 * getBooleanAttr and resolve read the result as a boolean or as a resource id.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO dispatcher (also as a provider), and theme attribute look-ups. */
public final class DispatcherProvider implements Provider<Object> {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    @Override
    public Object get() {
        return io;
    }

    /** The theme's value of attr, or null when the theme does not set it. */
    public static TypedValue resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        // The true argument follows references, so an attribute that points at another resource
        // yields the final value.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static boolean getBooleanAttr(Context context, int attr, boolean defaultValue) {
        TypedValue value = resolveAttr(context, attr);
        // Falls back to defaultValue both when the attribute is missing and when it resolves to
        // something other than a boolean.
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : defaultValue;
    }

    /** The resource id the theme gives attr; throws naming the component when the theme lacks it. */
    public static int resolve(Context context, int attr, String componentName) {
        TypedValue value = resolveAttr(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(componentName + " requires a value for the attribute " + attr + " in the theme");
        }
        // resourceId is 0 when the attribute holds an inline value rather than a resource, so
        // callers get 0 in that case.
        return value.resourceId;
    }
}
