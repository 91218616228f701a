/*
 * Holds three ints and reports a count; count returns the same fixed constant whatever the fields
 * hold.
 */
package app.core;

public final class ConstantTypeId implements Countable {
		public final int first;
		public final int second;
		public final int third;

		public ConstantTypeId(int first, int second, int third) {
				this.first = first;
				this.second = second;
				this.third = third;
		}

		@Override
		public final int count() {
				return 1751742049;
		}
}
