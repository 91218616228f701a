/*
 * Sets up shared SDK state for a named module, queues two start-up tasks on the shared handler,
 * and asks the platform for an extra package when the name appears in OPTIONAL_MODULES.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

public final class ModuleInitializer {
    /**
     * Holds a single key-value pair mapping a module name to a package name.
     */
    public static final ImmutableMap2 OPTIONAL_MODULES = ImmutableMap2.fromArray(1, new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);
    public final String moduleName;

    public ModuleInitializer(Context context, ModuleConfig moduleConfig, String moduleName) {
        new HashMap<>();
        new HashMap<>();
        context.getPackageName();
        SdkInitializer.init(context);
        // Creates the shared Event2 once; locking on the class stops two constructors on different
        // threads from both creating it.
        synchronized (Event2.class) {
            if (Event2.instance == null) {
                Event2.instance = new Event2();
            }
        }
        // Set before the SwitchRunnable is queued, so the field already holds the name when that
        // task receives this object.
        this.moduleName = moduleName;
        MultiWrapper.obtainHandler().submit(new SwitchRunnable(2, this));
        MultiWrapper handler = MultiWrapper.obtainHandler();
        // A null config fails here with NullPointerException instead of inside the queued task.
        Objects.requireNonNull(moduleConfig);
        handler.submit(new ConfigRunnable(moduleConfig, 1));
        // Modules listed here are requested from the platform on first use
        if (OPTIONAL_MODULES.containsKey(moduleName)) {
            PermissionUtils.requestModule(context, (String) OPTIONAL_MODULES.get(moduleName), false);
        }
    }
}
