/*
 * Holds an immutable value: column count, row count, padding and weight, with width and height
 * copying the two counts. equals and hashCode use the four primary fields only, which is enough
 * because width and height always equal the counts. The static block first reads
 * BuildVersion.sdkInt and then builds the field keys.
 */
package app.core;

public final class EventData {

  /** Default attributes. */
  public static final EventData DEFAULT = new EventData(0, 0);
  /** The unknown size (same as DEFAULT). */
  public static final EventData UNKNOWN = DEFAULT;
  public static final String FIELD_COLUMN_COUNT;
  public static final String FIELD_ROW_COUNT;
  public static final String FIELD_PADDING;
  public static final String FIELD_WEIGHT;

  static {
    // Reading the field initializes BuildVersion first.
    int sdkInt = BuildVersion.sdkInt;
    // Base-36 conversion turns 0 to 3 into the keys "0" to "3".
    FIELD_COLUMN_COUNT = Integer.toString(0, 36);
    FIELD_ROW_COUNT = Integer.toString(1, 36);
    FIELD_PADDING = Integer.toString(2, 36);
    FIELD_WEIGHT = Integer.toString(3, 36);
  }

  public final int columnCount;
  public final int rowCount;

  public final int padding;

  public final float weight;
  /** Same as columnCount / rowCount when the value is a frame size. */
  public final int width;
  public final int height;

  public EventData(int columnCount, int rowCount) {
    // Sets weight 1 and padding 0, so DEFAULT is 0 by 0 with weight 1.
    this(/* weight= */ 1, columnCount, rowCount, /* padding= */ 0);
  }

  public EventData(float weight, int columnCount, int rowCount, int padding) {
    this.columnCount = columnCount;
    this.rowCount = rowCount;
    this.padding = padding;
    this.weight = weight;
    this.width = columnCount;
    this.height = rowCount;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EventData)) {
      return false;
    }

    EventData other = (EventData) obj;
    return columnCount == other.columnCount
        && rowCount == other.rowCount
        && padding == other.padding
        && weight == other.weight;
  }

  @Override
  public int hashCode() {
    int result = 7;
    result = 31 * result + columnCount;
    result = 31 * result + rowCount;
    result = 31 * result + padding;
    // Uses raw float bits, so weights that are equal by == but differ in bit pattern (0.0 and
    // -0.0) hash differently.
    result = 31 * result + Float.floatToRawIntBits(weight);
    return result;
  }
}
