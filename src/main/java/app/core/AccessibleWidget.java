/*
 * Holds an accessibility manager together with the touch exploration listener meant for it; both
 * public fields start null until a caller sets them.
 */
package app.core;

import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

/**
 * A widget whose touch exploration listener is registered on its accessibility manager while its
 * view is attached (AttachStateListener kind 4).
 */
public final class AccessibleWidget {
    public AccessibilityManager accessibilityManager;
    public AccessibilityManagerCompat.TouchExplorationStateChangeListener touchExplorationListener;
}
