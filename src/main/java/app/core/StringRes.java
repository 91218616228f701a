package app.core;

public abstract class StringRes {
  /**
   * Fixed resource identifier that must match the generated resource table.
   */
  public static int zxing_beep = 2131886097;
}
