/*
 * A mutable record filled field by field before dispatch; getData and setData read and write the
 * same field as value.
 */
package app.core;

import android.view.View;

/** A click on a list item: its position, the view clicked, the item's data and an event type. */
public final class ClickEvent {
    public int position;
    public View clickView;
    public Object value;
    public int type;

    public Object getData() {
        return value;
    }

    public void setData(Object data) {
        value = data;
    }
}
