/*
 * Adds the set-progress accessibility action for a node that passes NodeChecks.hasProgress, but
 * only when the node's own properties hold a value under PROGRESS_RANGE; otherwise nothing is
 * added.
 */
package app.core;

public abstract class AccessibilityProgressActions {
    public static final void addProgressAction(ActionCollector actionCollector, MeasuredNode measuredNode) {
        if (NodeChecks.hasProgress(measuredNode)) {
            PropertyKey propertyKey = AccessibilityKeys.PROGRESS;
            PropertyKey propertyKey2 = AccessibilityKeys.PROGRESS_RANGE;
            ActionValue actionValue = (ActionValue) PropertyLookup.getOrNull(measuredNode.ownProperties, propertyKey2);
            if (actionValue != null) {
                actionCollector.add(new NodeAction(android.R.id.accessibilityActionSetProgress, actionValue.value));
            }
        }
    }
}
