/*
 * Click handler for rows of the permission management screen, where index picks the permission a
 * row controls. A row opens system permission settings when access is already held, and otherwise
 * starts the matching request flow.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.set.activity.AppPermissionManageActivity;

import java.util.ArrayList;

public final class PermissionClickListener implements View.OnClickListener {
   /**
    * 0 is storage, 1 photos, 2 record audio, 3 overlay, 4 notifications and 5 accessibility; any
    * other value only opens settings.
    */
   public final int index;
   public final AppPermissionManageActivity activity;
   public PermissionClickListener(AppPermissionManageActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppPermissionManageActivity activity= this.activity;
      switch (this.index) {
         case 0:
            if(StoragePermission.hasPermission()){
               PermissionSettings.open(activity);
            }else {
               // The storage, audio and overlay requests get an ActionCallback3 with selector 1;
               // the photo and notification requests take no callback here.
               StoragePermission.requestPermission(activity, new ActionCallback3(1));
            }
            break;
         case 1:
            ArrayList dangerousPermissions = PhotoPermission.permissions;
            // Throws if activity is null, before the photo permissions are checked.
            NullChecks.checkNotNullParameter(activity, "activity");
            if (PermissionChecker.hasPermissions(activity, PhotoPermission.permissions)) {
               PermissionSettings.open(activity);
            } else {
               PhotoPermission.requestPhotoPermission(activity);
            }
            break;
         case 2:
            ArrayList dangerousPermissions2 = RecordAudioPermission.permissions;
            if(RecordAudioPermission.hasPermission(activity)){
               PermissionSettings.open(activity);
            }else {
               RecordAudioPermission.requestPermission(activity, null, null, new ActionCallback3(1));
            }
            break;
         case 3:
            ArrayList dangerousPermissions3 = OverlayPermissionUtil.overlayPermissions;

            if(OverlayPermissionUtil.hasOverlayPermission(activity)){
               PermissionSettings.open(activity);
            }else {
               OverlayPermissionUtil.showOverlayPermissionDialog(activity,null,null, new ActionCallback3(1));
            }
            break;
         case 4:
            ArrayList dangerousPermissions4 = NotificationPermission.permissions;

            if(NotificationPermission.hasPermission(activity)){
               PermissionSettings.open(activity);
            }else {
               NotificationPermission.requestPermission(activity);
            }
            break;
         case 5:
            // The accessibility row checks select-to-speak state instead of a runtime permission,
            // and opens accessibility settings when it is enabled.
            if(MmkvStore.isSelectToSpeakEnabled(activity)){
               MmkvStore.openAccessibilitySettings(activity);
            }else {
               MmkvStore.showAccessibilityDialog(activity,null,null,null);
            }
            break;
         default:
            PermissionSettings.open(activity);
            break;

      }
   }
}
