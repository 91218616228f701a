package app.core;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the greeting screen's composition group with the arguments it first had. */
public final class GreetingRestart implements Function2<Composer, Integer, Unit> {
    private final Combinable modifier;
    private final int changed;
    private final int defaults;

    public GreetingRestart(Combinable modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        Greetings.GreetingScreen(modifier, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
