/*
 * Answers every flag or permission lookup with constants and ignores the Context and key:
 * resolveValue and checkPermission return flagValue, while the default and flagged variants return
 * 0.
 */
package app.core;

import android.content.Context;

public final class FixedValueResolver implements FlagResolver, FlagOverride {

  /**
   * Stays 0 when the no-argument constructor is used.
   */
  public int flagValue;

  public FixedValueResolver(int value, boolean enabled) {
    this.flagValue = value;
  }

  public FixedValueResolver() {}

  @Override
  public int resolveValue(Context context, String key) {
    return this.flagValue;
  }

  @Override
  public int resolveDefault(Context context, String key, boolean isStable) {
    return 0;
  }

  @Override
  public int checkPermission(Context context, String permName) {
    return resolveValue(context, permName);
  }

  @Override
  public int checkPermissionFlagged(Context context, String permName, boolean flagged) {
    return resolveDefault(context, permName, flagged);
  }
}
