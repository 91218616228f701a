/*
 * Emits an operand by writing the reference in stack slot 1, resolved against the anchor in slot
 * 0, between begin and end markers; it names kinds 0 and 1 "anchor" and "from".
 */
package app.core;

public final class OperandBinding extends OperandBase {
    public static final OperandBinding INSTANCE = new OperandBinding(0, 2, 1);

    public OperandBinding(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override // app.core.OperandBase
    public final void emit(OperandStack operandStack, ItemSink itemSink, CodeWriter codeWriter, ViewModelDelegate viewModelDelegate) {
        OperandRef operandRef = (OperandRef) operandStack.get(1);
        AnchorOperand anchorOperand = (AnchorOperand) operandStack.get(0);
        codeWriter.beginOperand();
        codeWriter.write(operandRef, operandRef.resolve(anchorOperand));
        codeWriter.endOperand();
    }

    @Override // app.core.OperandBase
    public final String getOperandName(int i) {
        if (OperandKinds.isKind(i, 0)) {
            return "anchor";
        }
        // Kinds other than 0 and 1 fall back to the base class naming.
        if (OperandKinds.isKind(i, 1)) {
            return "from";
        }
        return super.getOperandName(i);
    }
}
