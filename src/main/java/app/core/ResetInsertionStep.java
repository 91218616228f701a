/*
 * Operator that moves a writer back to its starting position and zeroes its group, slot and node
 * counters.
 */
package app.core;

public final class ResetInsertionStep extends BaseOperator {
    public static final ResetInsertionStep DEFAULT = new ResetInsertionStep(0, 0, 3);

    @Override
    public final void execute(ArgumentList arguments, ItemSink sink, ContextInfo writer, ViewModelDelegate delegate) {
      if (writer.insertCount != 0) {
         NoticeResponse.throwIllegalState("Cannot reset when inserting".toString());
         throw null;
      } else {
         // The gap is moved to the end first, so capacity minus groupGapLength covers every group:
         // a capacity of 10 with a gap of 3 gives a currentGroupEnd of 7.
         writer.moveGapToEnd();
         writer.currentGroup = 0;
         writer.currentGroupEnd = writer.capacity() - writer.groupGapLength;
         writer.currentSlot = 0;
         writer.currentSlotEnd = 0;
         writer.nodeCount = 0;
      }
   }

    public ResetInsertionStep(int first, int second, int third) {
        super(first, second, third);
    }
}
