/*
 * An operation node that appends the first argument of its frame, as a ListItem2, to the list held
 * in the buffer's first slot.
 */
package app.core;

import java.util.ArrayList;

public final class ListValueNode extends OperationBase {
    public static final ListValueNode DEFAULT = new ListValueNode(0, 1, 1);

    @Override // app.core.OperationBase
    public final void collect(ArgumentList frame, ItemSink tokenValue2, ContextInfo argName, ViewModelDelegate buffer) {
        // Throws ClassCastException if the first frame entry is not a ListItem2 or the buffer does
        // not hold an ArrayList.
        ListItem2 listItem2 = (ListItem2) frame.get(0);
        ArrayList arrayList = (ArrayList) buffer.first;
        arrayList.add(listItem2);
    }

    public ListValueNode(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // app.core.OperationBase
    public final String getTypeName(int i) {
        // Flag 0 is named "value"; other indices fall back to the base naming.
        return BitmaskUtils.hasFlag(i, 0) ? "value" : super.getTypeName(i);
    }
}
