/*
 * Finds CoroutineExceptionHandler implementations through ServiceLoader at class initialization,
 * using that interface's own class loader, and keeps the result in a static collection.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class ExceptionHandlerRegistry {
    public static final Collection handlers;

    static {
        Iterator iterator = ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator();

        Intrinsics.checkNotNullParameter(iterator, "<this>");
        // The lazy service iterator is wrapped and passed to CollectionFactory.create once, when
        // the class loads.
        handlers = (Collection) CollectionFactory.create(new IterableWrapper(new IteratorSource(1, iterator)));
    }
}
