/*
 * Holds a map from events to observer methods. invokeCallbacks runs one list of those methods on a
 * target by reflection and picks the arguments from each method's parameter count.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/** The lifecycle callback methods an observer class declares, by the event they handle. */
public final class CallbackInfo {
    public final HashMap handlerMap;

    public CallbackInfo(HashMap handlerMap) {
        this.handlerMap = handlerMap;
    }

    /** Calls each handler method on target, last first, with no arguments, the owner, or the owner and the event. */
    public static void invokeCallbacks(List handlers, Object owner, Object event, Object target) {
        if (handlers == null) {
            return;
        }
        // Walks from the end, so with the list [a, b], b runs before a.
        for (int i = handlers.size() - 1; i >= 0; i--) {
            Method method = (Method) handlers.get(i);
            try {
                // setAccessible lets non-public observer methods be called; it is set again on
                // every call.
                method.setAccessible(true);
                switch (method.getParameterCount()) {
                    case 0:
                        method.invoke(target);
                        break;
                    case 1:
                        method.invoke(target, owner);
                        break;
                    // Methods with two parameters get owner and event. One with more than two
                    // fails in Method.invoke with an IllegalArgumentException that is not caught
                    // here.
                    default:
                        method.invoke(target, owner, event);
                        break;
                }
            } catch (InvocationTargetException e) {
                // The handler's own exception becomes the cause and the loop stops, so handlers
                // earlier in the list do not run.
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
