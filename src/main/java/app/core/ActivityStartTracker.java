/*
 * Forwards activity lifecycle callbacks to a shared AppLifecycleOwner. Each post-resume marks the
 * owner resumed, and each post-start bumps its start counter.
 */
package app.core;

import android.app.Activity;

public final class ActivityStartTracker extends ActivityLifecycleAdapter {
    final AppLifecycleOwner tracker;

    public ActivityStartTracker(AppLifecycleOwner tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        ParamChecks.checkNotNull(activity, "activity");
        this.tracker.markResumed();
    }

    @Override
    public  void onActivityPostStarted(Activity activity) {
        ParamChecks.checkNotNull(activity, "activity");
        AppLifecycleOwner tracker = this.tracker;
        tracker.startCount++;
        // ON_START is sent only on the first start while a start event is pending, and the flag is
        // cleared so it fires once.
        if (tracker.startCount == 1 && tracker.needsStartEvent) {
            tracker.registry.handleLifecycleEvent(LifecycleEvent2.ON_START);
            tracker.needsStartEvent = false;
        }
    }
}
