/*
 * An operation that applies a ChangeList, read from argument slot 0, to an ItemSink. The sink is
 * shifted by an optional offset held as an IntHolder in slot 1, and paramName gives readable names
 * for both slots.
 */
package app.core;

public final class ChangesNode extends ChangeOperation {
    public static final ChangesNode INSTANCE;
    
    public ChangesNode(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }
    
    static {
        INSTANCE = new ChangesNode(0, 2, 1);
    }
    
    @Override
    public final void execute(final OperationArgs args, final ItemSink changes, final SlotEditor slotEditor, final ViewModelDelegate viewModelDelegate) {
        final Object instance = args.getObject(1);
        int offset;
        // An empty slot 1 counts as offset 0.
        if (instance != null) {
            offset = ((IntHolder)instance).value;
        }
        else {
            offset = 0;
        }
        final ChangeList changeList = (ChangeList)args.getObject(0);
        final ItemSink target;
        // Only a positive offset wraps the sink. For example, a value of 3 yields
        // OffsetSink(changes, 3), while 0 or -1 leaves changes unwrapped.
        if (offset > 0) {
            target = new OffsetSink(changes, offset);
        }
        else {
            target = changes;
        }
        changeList.apply(target, slotEditor, viewModelDelegate);
    }
    
    @Override
    public final String paramName(final int n) {
        String s;
        // Indices 0 and 1 match the getObject slots read in execute; any other index falls back to
        // the base class's name.
        if (ParamIndex.matches(n, 0)) {
            s = "changes";
        }
        else if (ParamIndex.matches(n, 1)) {
            s = "effectiveNodeIndex";
        }
        else {
            s = super.paramName(n);
        }
        return s;
    }
}
