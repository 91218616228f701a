/*
 * Static helpers that fetch the AppOpsManager and the op package name, and check an app op without
 * throwing.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsChecker {
   public static AppOpsManager getAppOpsManager(Context context) {
      return (AppOpsManager)context.getSystemService(AppOpsManager.class);
   }

   public static String getOpPackageName(Context context) {
      return context.getOpPackageName();
   }

   public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
      // Starts at 1, AppOpsManager.MODE_IGNORED, so a null manager reads as ignored instead of
      // failing.
      int result = 1;
      if (appOpsManager != null) {
         result = appOpsManager.checkOpNoThrow(op, uid, packageName);
      }

      return result;
   }
}
