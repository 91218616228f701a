/*
 * Adapts a no-argument click callback to a one-argument event function: each invoke passes the
 * stored index, boxed as Integer, and discards the event's result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A click on the About page: hands the item's index (0 back ... 6 record number) to the page's event callback. */
public final class AboutClickAction implements Function0<Unit> {
    private final int index;
    private final Function1<Object, ?> event;

    @SuppressWarnings("unchecked")
    public AboutClickAction(int index, Function1<?, ?> event) {
        this.index = index;
        this.event = (Function1<Object, ?>) event;
    }

    @Override
    public Unit invoke() {
        event.invoke(index);
        return Unit.INSTANCE;
    }
}
