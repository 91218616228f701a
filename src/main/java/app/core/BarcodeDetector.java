/*
 * Throttles and dispatches detector logging events. The constructor records the app's package name
 * and id, submits two tasks whose results fill remoteModel and localModel, and looks up a module
 * id for the model name in the static MODULE_PACKAGES map. logEvent checks lastLoggedTimes through
 * shouldLog, so each key logs at most once per 30 seconds. It then builds the payload and hands
 * it, with the resolved model name, to the main-thread executor. lastLoggedTimes is a plain
 * HashMap shared by these calls.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BarcodeDetector {

    public static final ModuleMap MODULE_PACKAGES;

    public static DetectorBackend backend;

    static {
        // Both entries are checked for null before the map is built, so a null fails class
        // initialisation rather than a later lookup.
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(entries[0]);
        Objects.requireNonNull(entries[1]);
        MODULE_PACKAGES = new ModuleMap(0, entries);
    }

    public final HashMap<ModelKey, Long> lastLoggedTimes = new HashMap<>();
    public final HashMap<ModelKey, Long> eventCounts = new HashMap<>();

    public final String packageName;
    public final String appId;
    public final String modelName;
    public final MlKitInstanceId logger;
    public final Dispatcher3 config;
    public final RecordEvent remoteModel;
    public final RecordEvent localModel;
    public final int moduleId;

    public BarcodeDetector(
            Context context,
            MlKitInstanceId logger,
            CompositeDispatcher options,
            String modelName) {

        this.packageName = context.getPackageName();
        this.appId = AppUtil.getAppId(context);
        this.logger = logger;
        this.config = options;
        AudioClipper.initInstance();
        this.modelName = modelName;

        MultiWrapper.obtainHandler();
        this.remoteModel = MultiWrapper.submit(new TaskFactory(3, this));

        MultiWrapper.obtainHandler();
        this.localModel = MultiWrapper.submit(new ModelTaskFactory(logger, 2));

        // Stays -1 when the model name has no entry in MODULE_PACKAGES; otherwise the mapped
        // package name is passed to the resolver.
        this.moduleId =
                MODULE_PACKAGES.containsKey(modelName)
                        ? PermissionUtils.resolve(context, (String) MODULE_PACKAGES.get(modelName), /* isOptionalModule= */ false)
                        : -1;

    }

    /**
     * Computes the value of a percentile in a list of numbers.
     *
     * @param percentile a percentile between 0 and 100.
     * @return the value of that percentile in the input.
     */
    public static long percentile(ArrayList list, double percentile) {
        // Nearest-rank lookup: the index is ceil(p/100 × size) − 1, clamped to 0. For p = 50 and
        // five elements, ceil(2.5) = 3, so index 2 is returned. The list is read as given, so it
        // must already be sorted and hold Long values, and an empty list throws from get(0).
        return (((Long) list.get(Math.max(((int) Math.ceil((percentile / 100.0d) * ((double) list.size()))) - 1, 0))).longValue());
    }

    /**
     * Logs a barcode detector event.
     *
     * @param eventSupplier supplies the event payload
     * @param key           the detection key, used to make sure we don't send too many of these logs
     *                      from the same type of detector.
     */
    public final void logEvent(EventPayloadBuilder eventSupplier, ModelKey key) {
        long now = SystemClock.elapsedRealtime();
        if (!shouldLog(key, now)) {
            return;
        }
        // The time is stored before the payload is built, so the 30-second window starts at this
        // call.
        lastLoggedTimes.put(key, Long.valueOf(now));
        ImmutableMapBuilder event = eventSupplier.build();
        String modelName = getModelName();
        MainThreadExecutor.INSTANCE.execute(new EventDispatchTask(7, this, event, key, modelName, false));
    }

    public final String getModelName() {
        // Uses the remote model's value once it is available, otherwise the default provider's
        // resolution of the name passed to the constructor.
        return remoteModel.isAvailable() ? (String) remoteModel.get() : ModelNameProvider.DEFAULT.resolve(this.modelName);
    }

    public final boolean shouldLog(ModelKey key, long now) {
        // The window is strict. With a last log at 10000 ms, now = 40000 gives a gap of exactly
        // 30000 and returns false, while 40001 returns true.
        return lastLoggedTimes.get(key) == null || now - ((Long) lastLoggedTimes.get(key)).longValue() > TimeUnit.SECONDS.toMillis(30);
    }
}
