/*
 * Runs one of several unrelated jobs from a single lifecycle callback, chosen by the kind each
 * constructor stores. The collaborators are kept untyped in first and second and cast back inside
 * onStateChanged. Kind 0 forwards events to observers, kind 1 binds an item view holder, kinds 2
 * and 3 react to a single event, and any other kind runs cached reflected callbacks. The objects
 * given to a constructor must match the casts of its kind, or the first event throws
 * ClassCastException.
 */
package app.core;

import android.os.Handler;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventAdapter implements LifecycleObserver {
    /**
     * Selects the branch of onStateChanged; values 0 to 3 have their own branches and every other
     * value takes the reflective callback branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The first observer must be non-null; the second may be null and is then skipped.
     */
    public LifecycleEventAdapter(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleObserver lifecycleObserver) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(defaultLifecycleObserver, "defaultLifecycleObserver");
        this.first = defaultLifecycleObserver;
        this.second = lifecycleObserver;
    }

    /**
     * The caller chooses the kind; kind 2 needs a Handler and a Runnable, kind 3 a Lifecycle and a
     * SavedStateRegistry.
     */
    public LifecycleEventAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }


    /**
     * Kind 4 stores the CallbackInfo for the object's runtime class, taken from ClassInfoCache or
     * built by createInfo when the cache has no entry.
     */
    public LifecycleEventAdapter(Object obj) {
        this.kind = 4;
        this.first = obj;
        ClassInfoCache classInfoCache = ClassInfoCache.INSTANCE;
        Class<?> cls = obj.getClass();
        CallbackInfo callbackInfo = (CallbackInfo) classInfoCache.cache.get(cls);
        if (callbackInfo == null) {
            callbackInfo = classInfoCache.createInfo(cls, null);
        }
        this.second = callbackInfo;
    }

    public LifecycleEventAdapter(ItemBinder itemBinder, ItemViewHolder itemViewHolder) {
        this.kind = 1;
        // The slots are swapped relative to the parameters: the binder goes to second and the
        // holder to first, matching the casts in the kind 1 branch.
        this.second = itemBinder;
        this.first = itemViewHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            case 0:
                // Ordinals 1, 2, 4 and 5 reach onStart, onResume, onStop and onDestroy, while
                // ordinals 0 and 3 only call getClass. Ordinal 6 throws before the second observer
                // is told.
                int i = lifecycleEvent.ordinal();
                DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) obj;
                switch (i) {
                    case 0:
                        defaultLifecycleObserver.getClass();
                        break;
                    case 1:
                        defaultLifecycleObserver.onStart(lifecycleOwner);
                        break;
                    case 2:
                        defaultLifecycleObserver.onResume(lifecycleOwner);
                        break;
                    case 3:
                        defaultLifecycleObserver.getClass();
                        break;
                    case 4:
                        defaultLifecycleObserver.onStop(lifecycleOwner);
                        break;
                    case 5:
                        defaultLifecycleObserver.onDestroy(lifecycleOwner);
                        break;
                    case 6:
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                }
                LifecycleObserver lifecycleObserver = (LifecycleObserver) obj2;
                if (lifecycleObserver != null) {
                    lifecycleObserver.onStateChanged(lifecycleOwner, lifecycleEvent);
                    break;
                }
                break;
            case 1:
                ItemBinder itemBinder = (ItemBinder) obj2;
                // Does nothing once the binder reports bound; otherwise it passes itself to
                // observe on the owner's lifecycle, and binds only while the item view is attached
                // to a window.
                if (!itemBinder.state.isBound()) {
                    lifecycleOwner.getLifecycle().observe(this);
                    ItemViewHolder itemViewHolder = (ItemViewHolder) obj;
                    View itemView = itemViewHolder.itemView;
                    if (itemView.isAttachedToWindow()) {
                        itemBinder.bind(itemViewHolder);
                        break;
                    }
                }
                break;
            case 2:
                // Every event other than ON_DESTROY is ignored.
                if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    ((Handler) obj).removeCallbacks((Runnable) obj2);
                    lifecycleOwner.getLifecycle().observe(this);
                    break;
                }
                break;
            case 3:
                // Every event other than ON_START is ignored.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((Lifecycle) obj).observe(this);
                    ((SavedStateRegistry) obj2).consumeRestoredState();
                    break;
                }
                break;
            default:
                HashMap map = ((CallbackInfo) obj2).handlerMap;
                // Callbacks registered for this exact event run first, then those registered for
                // ON_ANY, each against the wrapped object in first.
                CallbackInfo.invokeCallbacks((List) map.get(lifecycleEvent), lifecycleOwner, lifecycleEvent, obj);
                CallbackInfo.invokeCallbacks((List) map.get(LifecycleEvent.ON_ANY), lifecycleOwner, lifecycleEvent, obj);
                break;
        }
    }
}
