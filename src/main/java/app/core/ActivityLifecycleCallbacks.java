/*
 * Application callback that keeps the shared counters and the activity list in ActivityStack.
 * Register it only once, because each registration counts every event again.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Kind 0: keeps ActivityStack in step with the app's living activities (added on create, removed on destroy). */
public final class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public ActivityLifecycleCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every created activity is pushed, so the newest one is at the push end.
        ActivityStack.activities.push(activity);
        ActivityStack.activityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Decrements only when the activity was in the list, so a destroy without a matching
        // create leaves activityCount unchanged.
        if (ActivityStack.activities.remove(activity)) {
            ActivityStack.activityCount--;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // startedCount counts the activities that are between onStart and onStop; it is zero when
        // none is started.
        ActivityStack.startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityStack.startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
