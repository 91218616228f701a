/*
 * Builds task file paths inside the tasks directory and deals with intents that carry a nested
 * intent under the sub-intent extra. unwrapSubIntent follows that chain down to the innermost
 * intent. launchWithFallback tries the outer intent first and then each nested intent in turn.
 * From API 33 the extra is read through IntentExtras, and older versions use getParcelableExtra.
 */
package app.core;

import android.content.Intent;
import android.os.Build;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import java.io.File;

public abstract class IntentHelper {

    // ===================== 任务文件 =====================

    /**
     * 获取任务相关文件
     */
    public static File taskFile(String taskId) {
        NullChecks.checkNotNullParameter(taskId, "taskId");
        String path = PathUtils.join(AppDirs.tasksDirectory, taskId);
        return new File(path);
    }

    // ===================== Sub Intent =====================

    /**
     * 获取最内层 sub_intent
     */
    public static Intent unwrapSubIntent(Intent intent) {
        Intent sub = null;

        if (Build.VERSION.SDK_INT >= 33) {
            sub = (Intent) IntentExtras.getSubIntent(intent);
        } else {
            sub = (Intent) intent.getParcelableExtra("sub_intent_key");
        }

        // Recursion goes one level deeper per nested intent; an intent with no nested one is
        // returned unchanged.
        if (sub != null) {
            return unwrapSubIntent(sub);
        }
        return intent;
    }

    /**
     * 带 sub_intent fallback 的启动
     */
    public static boolean launchWithFallback(ActivityResultLauncher launcher,
                                             Intent intent,
                                             ActivityOptionsCompat flags) {
        try {
            launcher.launch(intent, flags);
            return true;
        } catch (Exception e) {
            e.printStackTrace();

            Intent sub = null;
            if (Build.VERSION.SDK_INT >= 33) {
                sub = (Intent) IntentExtras.getSubIntent(intent);
            } else {
                sub = (Intent) intent.getParcelableExtra("sub_intent_key");
            }

            // Each failed launch prints its stack trace and moves one level inward. If the outer
            // launch fails and the inner one succeeds, the result is true; false comes only when
            // the innermost intent also fails.
            if (sub == null) {
                return false;
            }
            return launchWithFallback(launcher, sub, flags);
        }
    }
}
