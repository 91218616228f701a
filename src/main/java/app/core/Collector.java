/*
 * A FlowCollector that appends each emitted value to resolved while holding the object's lock,
 * creating the list on the first emit. pending is kept on the object, but emit never touches it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects values: emitted flow values and the results of suppliers go to resolved. Until resolved
 * is set, suppliers handed to it wait in pending.
 */
public class Collector implements FlowCollector<Object> {
    public ArrayList<Object> resolved;
    public final List<Object> pending = new ArrayList<>();

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        synchronized (this) {
            if (resolved == null) {
                resolved = new ArrayList<>();
            }
            resolved.add(value);
        }
        // Returns Unit at once, so emit never suspends.
        return Unit.INSTANCE;
    }
}
