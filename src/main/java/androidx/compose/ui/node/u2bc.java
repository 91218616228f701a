/*
 * Scores how closely two Base values match, and publishes one shared CompareOptions preset whose
 * default result is -1.
 */
package androidx.compose.ui.node;

import app.core.Base;
import app.core.CompareOptions;
import app.core.ElementEquality;
import app.core.Intrinsics;

public abstract class u2bc {

    public static final CompareOptions ʻ;

    static {
        CompareOptions options = new CompareOptions();
        options.defaultResult = 0xFFFFFFFF; // -1
        ʻ = options;
    }

    // 2 when both are equal, 1 when ElementEquality matches them (also through a ForceUpdateElement), else 0
    public static final int ʻ(Base original, Base updated) {

        if (Intrinsics.areEqual(original, updated)) return 2;

        if (ElementEquality.isEqual(original, updated)) return 1;

        // Only the original side is unwrapped. An updated value that is a ForceUpdateElement is
        // compared as it stands, so swapping the arguments can turn a 1 into a 0.
        if (original instanceof ForceUpdateElement) {
            Base originalInner = ((ForceUpdateElement) original).ʼ;
            if (ElementEquality.isEqual(originalInner, updated)) return 1;
        }

        return 0;
    }
}
