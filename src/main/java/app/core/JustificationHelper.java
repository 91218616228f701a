/*
 * Applies a justification mode to a StaticLayout builder, passing the value through unchanged.
 */
package app.core;

import android.text.StaticLayout;

public abstract class JustificationHelper {
    public static final void setJustification(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
