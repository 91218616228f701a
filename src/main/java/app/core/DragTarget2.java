/*
 * The base node forwards move, exit and drop to currentTarget and ignores them when none is set.
 * onDragStarted returns false and onDragEntered does nothing here, so only a subclass that
 * overrides them can accept a drag. Both exit and ending clear currentTarget, so the next drag
 * starts with no target. TRAVERSE_KEY identifies nodes of this kind during tree traversal.
 */
package app.core;

/**
 * A drag-and-drop node of the modifier tree. The root node created by DragEventDispatcher receives
 * the platform drag events; without an accepting target it declines the drag.
 */
public class DragTarget2 extends ModifierNode {
    public static final Object TRAVERSE_KEY = "androidx.compose.ui.draganddrop.DragAndDropNode";

    /** The node currently under the drag, if any. */
    public DragTarget2 currentTarget;

    public Object traverseKey() {
        return TRAVERSE_KEY;
    }

    /** Whether this node (or a descendant) takes part in the drag that starts. */
    public boolean onDragStarted(DelegateHolder event) {
        return false;
    }

    public void onDragEntered(DelegateHolder event) {
    }

    public void onDragMoved(DelegateHolder event) {
        if (currentTarget != null) {
            currentTarget.onDragMoved(event);
        }
    }

    public void onDragExited(DelegateHolder event) {
        if (currentTarget != null) {
            currentTarget.onDragExited(event);
            // The target is cleared only after the exited node has received the event.
            currentTarget = null;
        }
    }

    public boolean onDrop(DelegateHolder event) {
        // With no target this returns false without calling anything.
        return currentTarget != null && currentTarget.onDrop(event);
    }

    public void onDragEnding(DelegateHolder event) {
        currentTarget = null;
    }

    public void onDragEnded(DelegateHolder event) {
    }
}
