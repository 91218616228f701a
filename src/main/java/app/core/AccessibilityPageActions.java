/*
 * Adds page-up, page-down, page-left and page-right accessibility actions for a node that passes
 * NodeChecks.hasProgress. Each direction is looked up separately in the node's own properties, and
 * an action is added only for a direction that has a value there, so a node can get anywhere from
 * none to all four.
 */
package app.core;

public abstract class AccessibilityPageActions {
    public static final void addPageActions(ActionCollector actionCollector, MeasuredNode measuredNode) {
        if (NodeChecks.hasProgress(measuredNode)) {
            PropertyKey propertyKey = AccessibilityKeys.PROGRESS;
            PropertyKey propertyKey2 = AccessibilityKeys.PAGE_UP;
            // Directions are looked up in ownProperties only, and getOrNull yields null for a
            // direction with no entry, which skips that action.
            PropertyMap properties = measuredNode.ownProperties;
            ActionValue actionValue2 = (ActionValue) PropertyLookup.getOrNull(properties, propertyKey2);
            if (actionValue2 != null) {
                // The platform page-up action id carries the stored value's payload; the same
                // pattern repeats for the other three directions below.
                actionCollector.add(new NodeAction(android.R.id.accessibilityActionPageUp, actionValue2.value));
            }
            ActionValue actionValue3 = (ActionValue) PropertyLookup.getOrNull(properties, AccessibilityKeys.PAGE_DOWN);
            if (actionValue3 != null) {
                actionCollector.add(new NodeAction(android.R.id.accessibilityActionPageDown, actionValue3.value));
            }
            ActionValue actionValue4 = (ActionValue) PropertyLookup.getOrNull(properties, AccessibilityKeys.PAGE_LEFT);
            if (actionValue4 != null) {
                actionCollector.add(new NodeAction(android.R.id.accessibilityActionPageLeft, actionValue4.value));
            }
            ActionValue actionValue5 = (ActionValue) PropertyLookup.getOrNull(properties, AccessibilityKeys.PAGE_RIGHT);
            if (actionValue5 != null) {
                actionCollector.add(new NodeAction(android.R.id.accessibilityActionPageRight, actionValue5.value));
            }
        }
    }
}
