/*
 * Composable modifier factory, invoked with a modifier, a Composer and a change mask. It reads the
 * current indication and remembers one MutableInteractionSource in its composition slot, so press
 * state survives recomposition. It then returns Modifier.clickable built on an empty Modifier,
 * using the stored enabled flag, label and role and a click handler that runs callback. The
 * clickable overload is reached by reflection.
 */
package app.core;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ContentBuilder extends Lambda implements Function3 {
    public final boolean enabled;
    public final String label;
    /**
     * Passed in the Role slot of clickable, so it must be a Role or null or the reflective call
     * fails.
     */
    public final Object source;
    /**
     * Run on each click; whatever it returns is discarded and the handler returns Unit.
     */
    public final CancelSignal callback;

    public ContentBuilder(boolean enabled, String label, Object source, CancelSignal callback) {
        super(3);
        this.enabled = enabled;
        this.label = label;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier combinable = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // This group is closed just before returning. Every startReplaceableGroup needs a matching
        // endReplaceableGroup with a stable key so the slot table lines up across recompositions.
        composer.startReplaceableGroup(-756081143);
        Modifier emptyCombinable = Modifier.Companion;
        Indication blockFactory = composer.consume(IndicationKt.getLocalIndication());
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        // The first composition finds the empty sentinel and stores a new source; later
        // compositions get the same instance back.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        Function0<Unit> onClick = () -> {
            this.callback.invoke();
            return Unit.INSTANCE;
        };
        Modifier result;
        try {
            // Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick):
            // its JVM name carries the suffix Kotlin adds for the Role value class, so Java reaches it
            // by that name.
            result = (Modifier) ClickableKt.class.getMethod("clickable-O2vRcR0", Modifier.class, MutableInteractionSource.class,
                    Indication.class, boolean.class, String.class, Role.class, Function0.class)
                    .invoke(null, emptyCombinable, rememberedValue, blockFactory, this.enabled, this.label, this.source, onClick);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        composer.endReplaceableGroup();
        return result;
    }
}
