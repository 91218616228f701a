/*
 * Holds a ComponentName together with the IBinder associated with it, both set once at
 * construction.
 */
package app.core;

import android.content.ComponentName;
import android.os.IBinder;

public final class ComponentBinder {
    public final ComponentName componentName;
    public final IBinder binder;

    public ComponentBinder(ComponentName componentName, IBinder iBinder) {
        this.componentName = componentName;
        this.binder = iBinder;
    }
}
