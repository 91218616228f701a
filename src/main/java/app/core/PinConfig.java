/*
 * Value pairing a required set of pins with optional extras; EMPTY holds a set built from an empty
 * list and null extras.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public final class PinConfig {
    public static final PinConfig EMPTY;
    public final PinExtras extras;
    public final Set pins;

    static {
        EMPTY = new PinConfig(ListUtils2.toSet(new ArrayList()), null);
    }

    public PinConfig(final Set pins, final PinExtras extras) {
        Intrinsics.checkNotNullParameter(pins, "pins");
        this.pins = pins;
        this.extras = extras;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof PinConfig)) {
            return false;
        }
        final PinConfig pinConfig = (PinConfig) o;
        // Both fields go through Intrinsics.areEqual, so two configs with null extras compare
        // equal when their pins match.
        return Intrinsics.areEqual(pinConfig.pins, this.pins) && Intrinsics.areEqual(pinConfig.extras,
                this.extras);
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.pins.hashCode();
        final PinExtras extras = this.extras;
        // Null extras contribute 0, so pins that hash to 0 with no extras give (0 + 1517) * 41 =
        // 62197.
        return (hashCode + 1517) * 41 + ((extras != null) ? extras.hashCode() : 0);
    }
}
