/*
 * Reports whether a throwable is an android.system.ErrnoException whose errno is
 * OsConstants.EACCES. Any other throwable, or null, gives false.
 */
package app.core;

import android.system.ErrnoException;
import android.system.OsConstants;

public abstract class ErrnoChecks {
  public ErrnoChecks() {
  }

  public static boolean isAccessDenied(Throwable throwable) {
    return isEacces(throwable);
  }

  private static boolean isEacces(Throwable throwable) {
    if(!(throwable instanceof ErrnoException)) {
      return false;
    }
    return ((ErrnoException) throwable).errno == OsConstants.EACCES;
  }
}
