/*
 * Provides shared helpers: building an ErrorReporter from a context, walking a lock-free chain of
 * segments, and printing lines and exceptions to standard error. findSegment reads and links
 * segments through the atomic updater LinkedNode.NEXT, so several threads may walk and extend the
 * same chain at the same time.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;

public abstract class ConcurrencyUtils {
    /**
     * When a segment's next link is this token, findSegment stops and returns it instead of a
     * segment.
     */
    public static final UndecidedSymbol closedToken = new UndecidedSymbol("CLOSED", 9);
    public static SharedHolder sharedInstance;
    public static boolean initialized = false;

    public static final ErrorReporter createManager(Context context) {
        LoaderConfig config = new LoaderConfig(context);
        // Each cache is wrapped in a Lazy, so its factory runs on the first use of its value, not
        // here.
        Lazy lazy = Lazies.lazy(new CacheFactory(config, 0));
        Lazy lazy2 = Lazies.lazy(new CacheFactory(config, 1));
        Lazy lazy3 = Lazies.lazy(StateFactory.KIND_5);
        Empty empty = Empty.INSTANCE;
        return new ErrorReporter((Context) config.context, (LoaderOptions) config.defaults, lazy, lazy2, lazy3, new ComponentSet(empty, empty, empty, empty, empty), (LoaderOptionsHolder) config.options);
    }

    // Walks the chain to the first segment with an id of at least the given one, creating and linking missing segments.
    public static final Object findSegment(ChainSegment segment, long id, SuspendFunction2 createSegment) {
        while (segment.id < id || segment.isRemoved()) {
            Object obj = LinkedNode.NEXT.get(segment);
            UndecidedSymbol undecidedSymbol = closedToken;
            if (obj == undecidedSymbol) {
                return undecidedSymbol;
            }
            ChainSegment next = (ChainSegment) ((LinkedNode) obj);
            if (next == null) {
                // New segments get consecutive ids, one past the current segment.
                next = (ChainSegment) createSegment.invoke(Long.valueOf(segment.id + 1), segment);
                boolean linked = false;
                AtomicReferenceFieldUpdater updater;
                do {
                    updater = LinkedNode.NEXT;
                    // Only one thread wins the compare-and-set. If the current segment was marked
                    // removed during linking, remove() runs again now that the segment has a
                    // successor.
                    if (updater.compareAndSet(segment, null, next)) {
                        if (segment.isRemoved()) {
                            segment.remove();
                        }
                        linked = true;
                        break;
                    }
                } while (updater.get(segment) == null);
                if (!linked) {
                    // Another thread linked a segment first; re-read it.
                    continue;
                }
            }
            segment = next;
        }
        return segment;
    }

    public static final void logLine(String str) {
        System.err.println("" + str);
    }

    public static final void logException(String str, Throwable th) {
        System.err.println(str);
        System.err.println("Reported exception:");
        th.printStackTrace();
    }

}
