package app.core;

/**
 * Operation that invokes its block argument with the scope's current object and its value
 * argument.
 */
public final class ValueBlockOperation extends BaseOperator {
  public static final ValueBlockOperation INSTANCE = new ValueBlockOperation(0, 2, 1);

  public ValueBlockOperation(int first, int second, int third) {
    super(first, second, third);
  }

  @Override
  public final void invoke(ArgumentList args, BlockScope scope, ExecutionState state, BlockMeta meta) {
    // Argument 0 is the value and argument 1 the block. The block receives the scope's current
    // object first, then the value.
    Object value = args.get(0);
    SuspendFunction2 block = (SuspendFunction2) args.get(1);
    block.invoke(scope.get(), value);
  }

  @Override
  public final String argName(int n) {
    // Any other argument name comes from BaseOperator.
    return OperationArgs.hasFlag(n, 0) ? "value" : OperationArgs.hasFlag(n, 1) ? "block" : super.argName(n);
  }
}
