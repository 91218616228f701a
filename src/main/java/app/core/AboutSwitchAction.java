/*
 * Adapts a switch's checked callback to a one-argument event function: invoke forwards the new
 * Boolean unchanged and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A switch on the About page (0: Wi-Fi only downloads): hands the new checked state to the page's event callback. */
public final class AboutSwitchAction implements Function1<Boolean, Unit> {
    private final int index;
    private final Function1<Object, ?> event;

    @SuppressWarnings("unchecked")
    public AboutSwitchAction(int index, Function1<?, ?> event) {
        this.index = index;
        this.event = (Function1<Object, ?>) event;
    }

    @Override
    public Unit invoke(Boolean checked) {
        event.invoke(checked);
        return Unit.INSTANCE;
    }
}
