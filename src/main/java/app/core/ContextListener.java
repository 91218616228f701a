/*
 * Registered on an activity, onContextAvailable asks EntryPointAccessor for the ComponentOwner
 * entry point of that activity and does not keep the result.
 */
package app.core;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Builds the activity's dependency component as soon as the activity has a context (kind names the screen). */
public final class ContextListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        EntryPointAccessor.get(ComponentOwner.class, activity);
    }
}
