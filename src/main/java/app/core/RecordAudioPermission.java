/*
 * Checks and requests the record-audio permission, showing an explanatory dialog first when it is
 * missing. A stored do-not-ask flag decides whether the message also points the user to settings,
 * and the dialog's listener receives that flag.
 */
package app.core;

import android.app.Activity;

import java.util.ArrayList;

public final class RecordAudioPermission {
   public static final ArrayList permissions = ListUtils3.arrayListOf(new String[]{"android.permission.RECORD_AUDIO"});

   public static void requestPermission(Activity activity, String tipMessage, String dialogTitle, Action2 resultCallback) {
      NullChecks.checkNotNullParameter(activity, "activity");
      ArrayList recordPermission = permissions;
      // When already granted, reports TRUE at once and shows no dialog.
      if (PermissionChecker.hasPermissions(activity, recordPermission)) {
         resultCallback.invoke(Boolean.TRUE);
      } else {
         String permissionRecordDoNotAsk = recordPermission.toString();
         NullChecks.checkNotNullExpressionValue(permissionRecordDoNotAsk, "toString(...)");
         boolean hasAskBefore = false;
         // Once the fixed key exists, only it is read. Otherwise the key named by the permission
         // list's toString is read, and a true value there marks the fixed key and removes the
         // list-named key.
         if (ComposeRuntime.containsKey("PERMISSION_RECORD_DO_NOT_ASK")) {
            MmkvStore.ensureInitialized();
            hasAskBefore = MmkvStore.storeFor("PERMISSION_RECORD_DO_NOT_ASK").getBoolean("PERMISSION_RECORD_DO_NOT_ASK", false);
         } else {
            MmkvStore.ensureInitialized();
            hasAskBefore = MmkvStore.storeFor(permissionRecordDoNotAsk).getBoolean(permissionRecordDoNotAsk, false);
            if (hasAskBefore){
               ComposeRuntime.putFlag("PERMISSION_RECORD_DO_NOT_ASK");
               MmkvStore.remove(permissionRecordDoNotAsk);
            }
         }

         String message = "";
         // Example: after an earlier permanent denial the message is str_apply_mic followed by
         // str_apply_mic_set; otherwise it is just str_apply_mic.
         if (hasAskBefore) {
            String str_apply_mic = PathUtils.stringOf(StringIds.str_apply_mic, "getString(...)");
            String str_apply_mic_set = AppContextHolder2.appContext().getString(StringIds.str_apply_mic_set);
            NullChecks.checkNotNullExpressionValue(str_apply_mic_set, "getString(...)");
            message = str_apply_mic + str_apply_mic_set;
         } else {
            message = PathUtils.stringOf(StringIds.str_apply_mic, "getString(...)");
         }

         String tipTotal = message;
         // A non-blank tipMessage is placed above the message, separated by a blank line.
         if (tipMessage != null && !StringUtils.isBlank(tipMessage)) {
            tipTotal = PathUtils.concat(tipMessage, "\n\n", message);
         }

         String dialogTitleTotal = dialogTitle == null ? PathUtils.stringOf(StringIds.str_to_permission, "getString(...)") : dialogTitle;

         // Listener mode 0 here, while the storage flow passes 1.
         PermissionGrantCallback listener = new PermissionGrantCallback(resultCallback, hasAskBefore, activity, 0);
         AudioClipper.showWithDefaults(new AudioClipper(10), activity, tipTotal, dialogTitleTotal, null, null, null, listener, 120);
      }
   }

   public static boolean hasPermission(Activity activity) {
      NullChecks.checkNotNullParameter(activity, "activity");
      return PermissionChecker.hasPermissions(activity, permissions);
   }
}
