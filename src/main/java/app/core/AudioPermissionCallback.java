/*
 * Handles a record-audio permission result. Denial may set a do-not-ask flag, a full grant clears
 * it, and both paths pass a Boolean to resultCallback.
 */
package app.core;

import java.util.ArrayList;

public final class AudioPermissionCallback implements ListCallback {
   /**
    * Must be set before either callback fires, since both call it without a null check.
    */
   public Action2 resultCallback;

   @Override
   public void onEntriesChanged(ArrayList deniedPermissions, boolean isPermanentlyDenied) {
      // On permanent denial the flag is written under the fixed key in its own store, and the key
      // named by the permission list's toString is removed.
      if (isPermanentlyDenied) {
         String permissionRecordDoNotAsk = RecordAudioPermission.permissions.toString();
         NullChecks.checkNotNullExpressionValue(permissionRecordDoNotAsk, "toString(...)");
         MmkvStore.ensureInitialized();
         MmkvStore.storeFor("PERMISSION_RECORD_DO_NOT_ASK").putBoolean("PERMISSION_RECORD_DO_NOT_ASK", true);
         MmkvStore.remove(permissionRecordDoNotAsk);
      }

      // Denial always reports FALSE, whether or not it is permanent.
      this.resultCallback.invoke(Boolean.FALSE);
   }

   @Override
   public void onEntriesReady(ArrayList granted, boolean allGranted) {
      // Only a full grant clears both keys.
      if (allGranted) {
         String permissionRecordDoNotAsk2 = RecordAudioPermission.permissions.toString();
         NullChecks.checkNotNullExpressionValue(permissionRecordDoNotAsk2, "toString(...)");
         MmkvStore.remove("PERMISSION_RECORD_DO_NOT_ASK");
         MmkvStore.remove(permissionRecordDoNotAsk2);
      }

      Logger3.log("申请录音权限返回=" + allGranted);
      this.resultCallback.invoke(allGranted);
   }
}
