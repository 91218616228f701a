/*
 * Opens the screen that matches a transcribe menu card's type, but only for enabled cards. Types 0
 * and 2 to 4 all go through TempFiles.recordConfigIntent. Type -1, 1, 5 and 6 each start a fixed
 * activity. Any other type is only logged.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.ab.main.ui.module.courserecord.CourseRecordConfigActivity;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity;
import com.ab.main.ui.module.record.MoreTranscribeActivity;
import com.ab.main.ui.module.record.OcrRecordConfigActivity;
import com.ab.main.ui.module.record.RecordConfigActivity;

public abstract class TranscribeMenuNavigator {

    public static final void resumeIfPending(EventListener2 ec) {
        // Invalidates the layer of the listener's layout node only while its node is attached;
        // otherwise this does nothing.
        if (((ModifierNode)ec).node.isAttached) {
            ((ModifierNode) ec).layoutNode.invalidateLayer$ui();
        }
    }

    public static void navigate(Activity activity, TranscribeCardItem item) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        // A disabled item returns without navigating or logging.
        if (item.enabled) {
            int i = item.type;
            switch (i) {
                case -1: {
                    // CloudExportWechat
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).runWithCheck(false, () -> activity.startActivity(new Intent(activity, CloudExportWechatActivity.class)));
                    } else {
                        activity.startActivity(new Intent(activity, CloudExportWechatActivity.class));
                    }
                    break;
                }
                case 0: {
                    int sourceType = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                    // Type 0 passes 0 as the second argument to recordConfigIntent.
                    activity.startActivity(TempFiles.recordConfigIntent(activity, 0));
                    break;
                }
                case 1: {
                    // OcrRecognize
                    activity.startActivity(new Intent(activity, OcrRecordConfigActivity.class));
                    break;
                }
                // Types 2, 3 and 4 share one branch and pass the type itself. For example, type 3
                // builds recordConfigIntent(activity, 3).
                case 2:
                case 3:
                case 4: {
                    int sourceType = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                    activity.startActivity(TempFiles.recordConfigIntent(activity, i));
                    break;
                }
                case 5: {
                    // MoreTranscribe
                    activity.startActivity(new Intent(activity, MoreTranscribeActivity.class));
                    break;
                }
                case 6: {
                    // CourseRecordConfig
                    if (ContextProvider.current != null) {
                        activity.startActivity(new Intent(activity, CourseRecordConfigActivity.class));
                    }
                    break;
                }
                default: {
                    // Unknown types, such as 7 or -2, are logged with the type and titleRes and
                    // otherwise ignored.
                    Logger3.log("TranscribeMenuNavigator: 未处理的入口 type=" + i + ", titleRes=" + item.titleRes);
                    break;
                }
            }
        }
    }
}
