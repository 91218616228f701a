/*
 * Builds a lookup table from SwitchKind ordinals to switch case numbers: ordinal 0 maps to 1,
 * ordinal 1 maps to 2, and any other ordinal stays 0.
 */
package app.core;

public abstract class EnumOrdinalMap {

  public static final int[] $SwitchMap$a$SwitchKind;

  static {
    int[] is = new int[SwitchKind.values().length];
    try {
      is[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      is[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$a$SwitchKind = is;
  }
}
