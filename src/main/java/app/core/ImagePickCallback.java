/*
 * Serves as both an image picker result listener and a video permission result handler. It passes
 * either a picked File or a Boolean to resultCallback, and permission outcomes update a video
 * do-not-ask flag in the key-value store.
 */
package app.core;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

public final class ImagePickCallback implements ListCallback, OnResultCallbackListener {
   public final Action2 resultCallback;
   public ImagePickCallback(Action2 resultCallback) {
      this.resultCallback = resultCallback;
   }

   @Override
   public void onCancel() {
      // Cancelling only logs; resultCallback is not called.
      Logger3.log("取消图片选择");
   }

   @Override
   public void onResult(ArrayList results) {
      NullChecks.checkNotNullParameter(results, "result");
      // Only the first item and its cropped path are used. Nothing is reported when the list is
      // empty, the item is null or the file does not exist.
      if (!results.isEmpty()) {
         LocalMedia media = (LocalMedia)results.get(0);
         if (media != null) {
            File resultFile = new File(media.getCutPath());
            if (!resultFile.exists()) {
               resultFile = null;
            }
            if (resultFile != null) {
               this.resultCallback.invoke(resultFile);
            }
         }
      }
   }

   @Override
   public void onEntriesChanged(ArrayList offlineEvents, boolean allGranted) {
      // FALSE is reported before the flag is touched, and the flag is written only when allGranted
      // is true.
      this.resultCallback.invoke(Boolean.FALSE);
      if (allGranted) {
         String permissionRecordDoNotAsk = VideoPermission.permissions.toString();
         NullChecks.checkNotNullExpressionValue(permissionRecordDoNotAsk, "toString(...)");
         MmkvStore.ensureInitialized();
         MmkvStore.storeFor("PERMISSION_VIDEO_DO_NOT_ASK").putBoolean("PERMISSION_VIDEO_DO_NOT_ASK", true);
         MmkvStore.remove(permissionRecordDoNotAsk);
      }

   }

   @Override
   public void onEntriesReady(ArrayList contents, boolean isAllSuccess) {
      // Both do-not-ask keys are cleared whatever isAllSuccess is, and then isAllSuccess is
      // reported.
      String permissionRecordDoNotAsk2 = VideoPermission.permissions.toString();
      NullChecks.checkNotNullExpressionValue(permissionRecordDoNotAsk2, "toString(...)");
      MmkvStore.remove("PERMISSION_VIDEO_DO_NOT_ASK");
      MmkvStore.remove(permissionRecordDoNotAsk2);

      this.resultCallback.invoke(isAllSuccess);
   }
}
