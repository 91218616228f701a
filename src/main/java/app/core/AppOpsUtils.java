/*
 * Thin static pass-throughs to AppOpsManager for mapping a permission to an op, noting proxy ops
 * in both forms, and typed system service lookup.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsUtils {
   public static String permissionToOp(String permission) {
      return AppOpsManager.permissionToOp(permission);
   }

   public static int noteProxyOp(AppOpsManager appOpsManager, String op, String packageName) {
      // Unlike noteProxyOpNoThrow, this form throws SecurityException when the proxy check fails.
      return appOpsManager.noteProxyOp(op, packageName);
   }

   public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String packageName) {
      return appOpsManager.noteProxyOpNoThrow(op, packageName);
   }

   public static <T> T getSystemServiceOf(Context context, Class<T> serviceClass) {
      return context.getSystemService(serviceClass);
   }
}
