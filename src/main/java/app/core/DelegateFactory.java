/*
 * Each invoke call does a fresh lookup on the activity, so the lazy receives the activity's
 * current factory, store or extras.
 */
package app.core;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a view model lazy with one piece of its activity, picked by kind % 3: 0 the default
 * view model factory, 1 the view model store, 2 the default creation extras.
 */
public final class DelegateFactory implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public DelegateFactory(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 3, 4 and 5 act as 0, 1 and 2. A negative kind not divisible by 3 gives a negative
        // remainder and falls to the extras case.
        switch (kind % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
