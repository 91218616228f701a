/*
 * Receives Android drag events for a view and forwards each one to a single DragTarget2 root,
 * wrapping the event in a fresh DelegateHolder for the handlers. On drag start, the root's answer
 * decides whether the view takes part, and then every listener in dragSessionListeners also
 * receives the start. Only start and drop return a meaningful result; every other action reports
 * false. modifierListener is constructed with this dispatcher, which ties it to Compose's
 * drag-and-drop modifier.
 */
package app.core;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.platform.DragAndDropModifierOnDragListener$modifier$1;

import java.util.Iterator;

public final class DragEventDispatcher implements View.OnDragListener, DragListenerNode {
    public final DragListenerList dragSessionListeners = new DragListenerList(0);
    public final DragTarget2 dragTarget = new DragTarget2();
    public final DragAndDropModifierOnDragListener$modifier$1 modifierListener =
            new DragAndDropModifierOnDragListener$modifier$1(this);

    public DragEventDispatcher() {
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        boolean v = false;
        DelegateHolder dragDelegate = new DelegateHolder(dragEvent, false);
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // the root decides whether the drag is accepted, then every registered listener is told
                v = dragTarget.onDragStarted(dragDelegate);
                Iterator listenerIterator = dragSessionListeners.iterator();
                while (listenerIterator.hasNext()) {
                    DragTarget2 listener = (DragTarget2) listenerIterator.next();
                    listener.onDragStarted(dragDelegate);
                }
                break;

            case DragEvent.ACTION_DROP:
                // The root's result tells the platform whether the drop was consumed.
                v = dragTarget.onDrop(dragDelegate);
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                dragTarget.onDragEntered(dragDelegate);
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                dragTarget.onDragMoved(dragDelegate);
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                dragTarget.onDragExited(dragDelegate);
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                dragTarget.onDragEnding(dragDelegate);
                break;

            // Other actions are ignored and report false.
            default:
                break;
        }
        return v;
    }
}
