/*
 * Re-exports five ConstantKey values from ConstantValues under new names; they are read once when
 * this class is initialized.
 */
package app.core;

public abstract class StatusConstants {
  public static final ConstantKey PRIMARY = ConstantValues.PRIMARY_VALUE;
  public static final ConstantKey SECONDARY = ConstantValues.SECONDARY_VALUE;
  public static final ConstantKey TERTIARY = ConstantValues.TERTIARY_VALUE;
  public static final ConstantKey QUATERNARY = ConstantValues.QUATERNARY_VALUE;
  public static final ConstantKey QUINARY = ConstantValues.QUINARY_VALUE;

}
