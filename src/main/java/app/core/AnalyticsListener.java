package app.core;

import java.util.Locale;

public final class AnalyticsListener {
  public static final AnalyticsListener DEFAULT =
      new AnalyticsListener(/* speed= */ 1f);

  /**
   * The keys are the indexes written in base 36, so "0" and "1".
   */
  public static final String FIELD_SPEED = Integer.toString(0, Character.MAX_RADIX);
  public static final String FIELD_PITCH = Integer.toString(1, Character.MAX_RADIX);

  /** The factor for playback speed. Values above 1 make playback faster. */
  public final float speed;

  /** The factor for pitch. Values above 1 make the pitch higher. */
  public final float pitch;

  public final int speedMillis;


  public AnalyticsListener(float speed) {
    this(speed, /* pitch= */ 1f);
  }

  /**
   * @param speed The factor for playback speed. Must be greater than 0.
   * @param pitch The factor for pitch. Must be greater than 0.
   */
  public AnalyticsListener(float speed, float pitch) {
    // Rejects zero, negatives and NaN, because NaN > 0 is false.
    Check.check(speed > 0f);
    Check.check(pitch > 0f);
    this.speed = speed;
    this.pitch = pitch;
    // Speed in thousandths, rounded: 1.5f gives 1500, and 0.3333f gives 333.
    this.speedMillis = Math.round(speed * 1000f);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AnalyticsListener other = (AnalyticsListener) obj;
    // Both factors are positive and not NaN, so == here agrees with the raw-bit hash.
    return speed == other.speed && pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    return result;
  }

  @Override
  public String toString() {
    // Locale.US keeps '.' as the decimal separator whatever the device locale is.
    return String.format(
        Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
  }
}
