/*
 * Keeps three parallel stacks, each an array with its own size count, all starting with 16 slots.
 */
package app.core;

/**
 * Stack of pending change-list operations with their int and object arguments, as read by
 * AudioStreamCopy.setIntArgument and AudioStreamCopy.setObjectArgument (the only users). Each
 * operation's arguments are the last `ints`/`objects` entries of intArgs/objectArgs.
 */
public final class OperationStack {
    public Operation[] operations = new Operation[16];
    public int operationsSize;
    public int[] intArgs = new int[16];
    public int intArgsSize;
    public Object[] objectArgs = new Object[16];
    public int objectArgsSize;
    public int pushedIntMask;
    public int pushedObjectMask;

    /**
     * Needs operationsSize > 0; on an empty stack the index -1 throws.
     */
    public Operation peekOperation() {
        return operations[operationsSize - 1];
    }

    public static class Operation {
        /**
         * Counts of this operation's entries at the top of intArgs and objectArgs; with ints 2 and
         * intArgsSize 5, its ints are intArgs[3] and intArgs[4].
         */
        public final int ints;
        public final int objects;

        public Operation(int ints, int objects) {
            this.ints = ints;
            this.objects = objects;
        }

        public String intParamName(int index) {
            return "IntParameter(" + index + ")";
        }

        public String objectParamName(int index) {
            return "ObjectParameter(" + index + ")";
        }
    }
}
