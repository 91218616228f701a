package app.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

/** The view that hosts composed content; it can resend the last pointer event as a move or hover. */
public class HostView extends ViewGroup {
    public MotionEvent pendingEvent;
    public long lastPointer;

    public HostView(Context context) {
        super(context);
    }

    /** Sends a copy of event with the given action at eventTime (hover actions go the generic-motion way). */
    public void dispatchPointer(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(),
                event.getMetaState());
        try {
            if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) {
                dispatchGenericMotionEvent(copy);
            } else {
                dispatchTouchEvent(copy);
            }
        } finally {
            copy.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
