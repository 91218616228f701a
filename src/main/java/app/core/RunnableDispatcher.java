/*
 * Runs a deferred UI action chosen by kind: applying a typeface, a BottomSheetBehavior call on a
 * view, delivering an activity result, reporting an IntentSender failure as a result, or reporting
 * a swipe. Three constructors fill the same four fields. The first fixes kind 0 and stores the
 * text view as payload and the typeface as target, so what each field holds depends on kind.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

// Runnable shared by several callers; kind selects the action.
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * The int each branch needs: the typeface style, the value passed to the behaviour call, a
     * request code, or a swipe direction.
     */
    public final int index;
    public final Object payload;

    // kind 0: applies a typeface to a text view
    public RunnableDispatcher(TextView textView, Typeface typeface, int i) {
        this.kind = 0;
        this.payload = textView;
        this.target = typeface;
        this.index = i;
    }

    public RunnableDispatcher(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    /**
     * Same as the general constructor with a different argument order; kind still decides the
     * branch.
     */
    public RunnableDispatcher(ActivityResultRegistry registry, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = registry;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int j = index;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((TextView) payload).setTypeface((Typeface) target, j);
                break;
            }
            case 1: {
                // This static read is unused; only the behaviour call below has an effect.
                int i = BottomSheetBehavior.ʻﹶ;
                ((BottomSheetBehavior) target).ˈˈ((View) payload, j, false);
                break;
            }
            case 2: {
                LauncherHolder launcherHolder = (LauncherHolder) payload;
                Object result = launcherHolder.result;
                ResultRegistryState resultRegistryState = (ActivityResultRegistry) target;
                // An unknown request code maps to no key, and the result is then dropped.
                String str = (String) resultRegistryState.requestCodeToKey.get(j);
                if (str != null) {
                    LauncherInfo launcherInfo = (LauncherInfo) resultRegistryState.keyToCallback.get(str);
                    if (launcherInfo != null) {
                        ActivityResultCallback activityResultCallback = launcherInfo.callback;
                        if (activityResultCallback != null) {
                            // With a callback present, the result is delivered only if the key was
                            // in launchedKeys. Removing the key makes delivery happen at most
                            // once; otherwise the result is dropped by the return.
                            if (resultRegistryState.launchedKeys.remove(str)) {
                                activityResultCallback.onActivityResult(result);
                                break;
                            }
                            return;
                        }
                    }
                    // With no callback, the raw pending entry is removed and the result is kept in
                    // parsedPendingResults under the same key.
                    resultRegistryState.pendingResults.remove(str);
                    resultRegistryState.parsedPendingResults.put(str, result);
                }
                break;
            }
            case 3: {
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) payload;
                // Wraps the exception in an Intent with the INTENT_SENDER_REQUEST action and
                // dispatches it with result code 0 for the stored request code.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
                ActivityResultRegistry activityResultRegistry = (ActivityResultRegistry) target;
                activityResultRegistry.dispatchResult(j, 0, intent);
                break;
            }
            default: {
                DragReorderHelper dragReorderHelper = (DragReorderHelper) target;
                int i3 = 0;
                // Nothing happens if the RecyclerView is missing or detached, the swipe state was
                // overridden, or the holder no longer has an adapter position (-1).
                if (dragReorderHelper.recyclerView != null && dragReorderHelper.recyclerView.isAttachedToWindow()) {
                    SwipeItemState swipeItemState = (SwipeItemState) payload;
                    if (!swipeItemState.overridden) {
                        RecyclerView.ViewHolder viewHolder = swipeItemState.viewHolder;
                        if (viewHolder.getAbsoluteAdapterPosition() != -1) {
                            RecyclerView.ItemAnimator itemAnimator = dragReorderHelper.recyclerView.getItemAnimator();
                            // If the item animator's ˆ() returns true, the loop is skipped and the
                            // runnable reposts itself.
                            if (itemAnimator == null || !itemAnimator.ˆ()) {
                                ArrayList list = dragReorderHelper.recoverAnimations;
                                int size = list.size();
                                // The swipe is reported only once every recover animation has ended
                                while (true) {
                                    if (i3 >= size) {
                                        dragReorderHelper.callback.onSwiped(viewHolder, j);
                                        return;
                                    }
                                    if (!((SwipeItemState) list.get(i3)).ended) {
                                        break;
                                    }
                                    i3++;
                                }
                            }
                            // Reached when the item animator reports true or a recover animation
                            // is still running. Posting this same runnable repeats the whole check
                            // later instead of blocking.
                            dragReorderHelper.recyclerView.post(this);
                            break;
                        }
                        break;
                    }
                }
                break;
            }
        }
    }
}
