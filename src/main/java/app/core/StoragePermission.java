/*
 * Checks and requests media audio read permission against the application context. It uses the
 * same do-not-ask flag handling and dialog flow as the record-audio request, but without a
 * caller-supplied tip or title.
 */
package app.core;

import android.app.Activity;

import java.util.ArrayList;

public abstract class StoragePermission {
   public static final ArrayList permissions = ListUtils3.arrayListOf(new String[]{"android.permission.READ_MEDIA_AUDIO"});
   /**
    * The same list object as permissions, not a copy.
    */
   public static final ArrayList pendingRequests = permissions;

   public static boolean hasPermission() {
      return PermissionChecker.hasPermissions(AppContextHolder2.appContext(), permissions);
   }

   /**
    * Plain alias of requestPermission.
    */
   public static void request(Activity activity, Action2 resultCallback) {
      requestPermission(activity, resultCallback);
   }

   public static void requestPermission(Activity activity, Action2 resultCallback) {
      NullChecks.checkNotNullParameter(activity, "activity");
      // When already granted, reports TRUE immediately and shows no dialog.
      if (hasPermission()) {
         resultCallback.invoke(Boolean.TRUE);
      } else {
         String permissionAudioDoNotAsk = permissions.toString();
         NullChecks.checkNotNullExpressionValue(permissionAudioDoNotAsk, "toString(...)");
         boolean hasAskBefore = false;
         // Reads the fixed storage key once it exists. Otherwise it reads the key named by the
         // list's toString, and when that is true it marks the fixed key and drops the list-named
         // one.
         if (ComposeRuntime.containsKey("PERMISSION_STORAGE_DO_NOT_ASK")) {
            MmkvStore.ensureInitialized();
            hasAskBefore = MmkvStore.storeFor("PERMISSION_STORAGE_DO_NOT_ASK").getBoolean("PERMISSION_STORAGE_DO_NOT_ASK", false);
         } else {
            MmkvStore.ensureInitialized();
            hasAskBefore = MmkvStore.storeFor(permissionAudioDoNotAsk).getBoolean(permissionAudioDoNotAsk, false);
            if (hasAskBefore){
               ComposeRuntime.putFlag("PERMISSION_STORAGE_DO_NOT_ASK");
               MmkvStore.remove(permissionAudioDoNotAsk);
            }
         }

         String message = "";
         // After an earlier denial, str_apply_storage_set is appended to str_apply_storage.
         if (hasAskBefore) {
            String str_apply_storage = PathUtils.stringOf(StringIds.str_apply_storage, "getString(...)");
            String str_apply_storage_set = AppContextHolder2.appContext().getString(StringIds.str_apply_storage_set);
            NullChecks.checkNotNullExpressionValue(str_apply_storage_set, "getString(...)");
            message = str_apply_storage + str_apply_storage_set;
         } else {
            message = PathUtils.stringOf(StringIds.str_apply_storage, "getString(...)");
         }

         PermissionGrantCallback listener = new PermissionGrantCallback(resultCallback, hasAskBefore, activity, 1);
         // Passes a null title and listener mode 1, where the record-audio flow uses 0.
         AudioClipper.showWithDefaults(new AudioClipper(10), activity, message, null, null, null, null, listener, 124);
      }
   }
}
