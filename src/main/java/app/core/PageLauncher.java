/*
 * Every public entry funnels into open, which builds the intent with createDetailIntent, so a
 * change there applies to all of them.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;

/** Opens the audio detail page for a file; every entry starts a new task, so any context can start it. */
public final class PageLauncher {
    private PageLauncher() {
    }

    /**
     * Returns the intent unstarted, so a caller can add extras or flags first.
     */
    public static Intent createDetailIntent(Context context, String path) {
        Intent intent = new Intent(context, AudioDetailActivity.class);
        // The path is stored as given; null is not checked here.
        intent.putExtra(CommonContent.CommonKeys.ENABLE_PATH, path);
        // NEW_TASK is what lets a non-activity context, such as the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void open(Context context, String path) {
        context.startActivity(createDetailIntent(context, path));
    }

    public static void start(Context context, String path) {
        open(context, path);
    }

    public static void openAudioDetail(Context context, String path) {
        open(context, path);
    }

    public static void launchAudioDetail(Context context, String path) {
        open(context, path);
    }

    public static void launchFromApplication(Context context, String path) {
        open(context, path);
    }
}
