/*
 * One class plays many unrelated roles, chosen by the integer `type` and by the constructor used.
 * Each role keeps its state in the two untyped slots `first` and `second`. Roles include emoji
 * support for an EditText, UPC/EAN extension decoding, turning a luminance image into
 * black-and-white bits, one-entry caches of image futures, tiling progress-bar drawables,
 * action-mode delegation, storage-permission callbacks, session-task tracking, CardView padding,
 * component-registrar discovery and lazily created shared objects. A caller must only use the
 * methods that match the constructor that filled the slots. Each method casts the slots to its own
 * types, so a mismatch fails with ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.WrappedDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.android.material.R.attr;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.resources.MaterialResources;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.Unit;

public class ChannelFlowProducer implements ActionModeCallback, ListCallback, IndexResolver, ImageFutureLoader, Presenter, OutputFactory {
    /**
     * Index 0 of the styled result is the indeterminate drawable and index 1 is the progress
     * drawable; applyStyle reads them in that order.
     */
    public static final int[] PROGRESS_ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Static lock that guards lazy creation in getSharedExecutor; every instance shares it.
     */
    public static final Object sInstanceLock;
    /**
     * Static lock that guards lazy creation in getEventHandler; every instance shares it.
     */
    public static final Object sEventLock;
    /**
     * Module widths of the guard pattern that decodeUpcEan passes to findGuardPattern to find
     * where the extension starts.
     */
    public static final int[] BARCODE_PATTERN_WIDTHS;
    /**
     * Selects which role this instance plays; toString and applyStyle branch on it, and the
     * constructors set it.
     */
    public int type;
    /**
     * Role-specific state whose runtime type depends on the constructor, for example a HashSet of
     * tasks, a luminance decoder, a delegate callback or a Context.
     */
    public Object first;
    /**
     * Second role-specific slot; several methods use it as a lazily filled cache, such as a
     * bitmap, the last image future, the active task or the event handler.
     */
    public Object second;

    /**
     * Emoji role (type 9): the EditText goes in `first`, and a RefHolder wrapping a registry built
     * from it goes in `second`; wrapInputConnection and setEmojiEnabled read that holder.
     */
    public ChannelFlowProducer(EditText editText) {
        this.type = 9;
        this.first = editText;
        RefHolder holder = new RefHolder();
        // A null EditText throws here, after `type` and `first` are already set, so no half-built
        // holder is stored.
        Preconditions2.checkNotNull(editText, "editText cannot be null");
        holder.value = new ServiceRegistry2(editText);
        this.second = holder;
    }

    /**
     * Type 7 creates two empty Rects and type 29 creates the task set that addTask and finishAll
     * use. Every other type creates the pair of extension readers that decodeUpcEan expects: the
     * reader in `second` is tried first, and the one in `first` lends its buffers to the fallback.
     */
    public ChannelFlowProducer(int type) {
        this.type = type;
        switch (type) {
            case 7:
                this.first = new Rect();
                this.second = new Rect();
                break;
            case 29:
                this.first = new HashSet();
                break;
            default:
                this.first = new UpcEanExtensionReader(1);
                this.second = new UpcEanExtensionReader(0);
        }

    }

    /**
     * Type 6 holds a luminance source in `first` and the string in `second`; the loader argument
     * is not stored.
     */
    public ChannelFlowProducer(String s, LuminanceSource source, WaveformLoader2 waveformLoader2) {
        super();
        this.type = 6;
        this.second = s;
        this.first = source;
    }

    public ChannelFlowProducer(SettingsHost host) {
        this.type = 19;
        this.second = host;
        // The wrapper is handed `this`, so it can call back into the SettingsHost role through
        // this object.
        this.first = new MultiWrapper(16, this);
    }

    public ChannelFlowProducer(MediaCodec.CryptoInfo cryptoInfo) {
        this.type = 24;
        this.first = cryptoInfo;
        // A zero pattern (0 encrypted, 0 skipped blocks) is set up next to the given crypto info.
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public ChannelFlowProducer(CardView cardView) {
        this.type = 20;
        this.second = cardView;
    }

    public ChannelFlowProducer(int type, Object first) {
        this.type = type;
        this.first = first;
    }

    public ChannelFlowProducer(int type, boolean flag) {
        this.type = type;

    }

    public ChannelFlowProducer(LinearLayout linearLayout, Object firstValue, Object secondValue, int type) {
        this.type = type;
        this.first = firstValue;
        this.second = secondValue;
    }

    public ChannelFlowProducer(Object firstValue, int type, Object secondValue) {

        this.type = type;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Note the argument order: the second parameter is stored in `second` and the third in
     * `first`.
     */
    public ChannelFlowProducer(int type, Object second, Object first, boolean flag) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Type 28 keeps the application context, not the passed one, together with a new transport
     * context. Every other type reads the Material calendar styles: the year style goes in
     * `first`, the year-today style in `second`, and the other style lookups are made but not
     * kept.
     */
    public ChannelFlowProducer(Context context, int type) {
        this.type = type;
        switch (type) {
            default:
                TypedArray typedArray = context.obtainStyledAttributes(DispatcherProvider.resolve(context, attr.materialCalendarStyle, MaterialDatePicker.class.getCanonicalName()), MaterialStyleables.MaterialCalendar);
                CalendarStyleItem.fromAttributes(context, typedArray.getResourceId(MaterialStyleables.MaterialCalendar_dayStyle, 0));
                CalendarStyleItem.fromAttributes(context, typedArray.getResourceId(MaterialStyleables.MaterialCalendar_dayInvalidStyle, 0));
                CalendarStyleItem.fromAttributes(context, typedArray.getResourceId(MaterialStyleables.MaterialCalendar_daySelectedStyle, 0));
                CalendarStyleItem.fromAttributes(context, typedArray.getResourceId(MaterialStyleables.MaterialCalendar_dayTodayStyle, 0));
                ColorStateList cSL = MaterialResources.getColorStateList(context, typedArray, MaterialStyleables.MaterialCalendar_rangeFillColor);
                this.first = CalendarStyleItem.fromAttributes(context, typedArray.getResourceId(MaterialStyleables.MaterialCalendar_yearStyle, 0));
                CalendarStyleItem.fromAttributes(context, typedArray.getResourceId(MaterialStyleables.MaterialCalendar_yearSelectedStyle, 0));
                this.second = CalendarStyleItem.fromAttributes(context, typedArray.getResourceId(MaterialStyleables.MaterialCalendar_yearTodayStyle, 0));
                Paint paint = new Paint();
                paint.setColor(cSL.getDefaultColor());
                // The TypedArray is recycled only after every attribute has been read from it.
                typedArray.recycle();
                break;
            case 28:
                TransportContext2 transportContext2 = new TransportContext2(1, false);
                this.first = context.getApplicationContext();
                this.second = transportContext2;
        }

    }

    public ChannelFlowProducer(String[] values, Channel channel) {
        // Delegates with type 23, which puts the values array in `first`; the channel then goes in
        // `second`.
        this(23, values);
        this.second = channel;
    }

    /**
     * Adds the listener to the shared registry's list under one fixed key, creating the list the
     * first time. The lock is the interned key string, and every equal interned literal is the
     * same object, so all callers synchronize on one monitor.
     */
    public static void registerEventListener(EventGroup listener) {
        ServiceRegistry2 registry = EventBus.instance;
        LinkedList listeners = (LinkedList) ((HashMap) registry.holder).get("event.service.connect.changed");
        if (listeners == null) {
            String lock = "event.service.connect.changed".intern();
            synchronized (lock) {
                // The list is looked up again inside the lock, so two threads that both saw null
                // do not each put a separate list and lose one another's listeners.
                listeners = (LinkedList) ((HashMap) registry.holder).get("event.service.connect.changed");
                if (listeners == null) {
                    HashMap map = (HashMap) registry.holder;
                    listeners = new LinkedList();
                    map.put("event.service.connect.changed", listeners);
                }
            }
        }

        // Additions go through the same interned lock, so concurrent registrations do not change
        // the LinkedList at the same time.
        synchronized ("event.service.connect.changed".intern()) {
            listeners.add(listener);
        }

    }

    /**
     * Decodes through ImageDecoder with a header listener built from the target size and options.
     * Only an AnimatedImageDrawable is accepted; a still drawable throws IOException whose message
     * includes the drawable's toString.
     */
    public static AnimatedDrawableHolder decodeAnimatedImage(ImageDecoder.Source source, int width, int height, CacheOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new ImageDecodeHeaderListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableHolder(0, (AnimatedImageDrawable) drawable);
        } else {
            StringBuilder message = new StringBuilder("Received unexpected drawable type for animated image, failing: ");
            throw new IOException(message.append(drawable).toString());
        }
    }

    @Override
    public String toString() {
        // Only type 12 has its own text: the binarized bitmap's toString, or an empty string when
        // binarization throws DecodeException.
        switch (this.type) {
            default:
                return super.toString();
            case 12:
                try {
                    return this.getBinaryBitmap().toString();
                } catch (DecodeException e) {
                    return "";
                }
        }
    }

    @Override
    public ListenableFuture loadFutureForBytes(byte[] bs) {
        ReferenceCleaner cached = (ReferenceCleaner) this.second;
        // Arrays.equals compares contents, so a new array with the same bytes still hits the
        // cache.
        if (cached != null && cached.bytes != null && Arrays.equals((byte[]) cached.bytes, bs)) {
            ListenableFuture future = (ListenableFuture) ((ReferenceCleaner) this.second).future;
            NullChecks.checkNotNull(future);
            return future;
        } else {
            ListenableFuture future = ((ImageFutureLoader) this.first).loadFutureForBytes(bs);
            ReferenceCleaner entry = new ReferenceCleaner();
            entry.bytes = bs;
            entry.uri = null;
            entry.future = future;
            this.second = entry;
            return future;
        }
    }

    public void setTables(Set tables) {
        // The set's contents are not used; after the null check, every call just pushes one Unit
        // signal to the sink in `second`.
        Intrinsics.checkNotNullParameter(tables, "tables");
        Unit value = Unit.INSTANCE;
        ((ObserverSink) this.second).onNext(value);
    }

    @Override
    public int resolveIndex(CacheOptions options) {
        return ((IndexResolver) this.second).resolveIndex(options);
    }

    /**
     * Code 0 posts the message text to the holder, and any other code posts only the code. Both
     * run later on the handler's thread, not on the caller's.
     */
    public void postMessage(StatusMessage status) {
        int code = status.code;
        Handler handler = (Handler) this.second;
        Holder holder = (Holder) this.first;
        if (code == 0) {
            handler.post(new TaskRunner(holder, 4, status.message));
        } else {
            handler.post(new DispatchTask5(holder, code, 0));
        }
    }

    @Override
    public DataSource createOutput() {
        // Each call asks the inner factory for a new output and wraps it with the stored Context.
        return new ContextOutputSource((Context) this.first, ((OutputFactory) this.second).createOutput());
    }

    /**
     * Ends every tracked task: state 1 when completed, 3 otherwise, with the same error for all.
     * Clearing `second` first lets the next addTask start a new active task.
     */
    public void finishAll(boolean completed, Exception error) {
        this.second = null;
        HashSet tasks = (HashSet) this.first;
        // A copy is taken before the live set is cleared, and the loop walks the copy, so it does
        // not read the set while its contents change.
        MediaSourceBuilder snapshot = MediaSourceBuilder.copyOf(tasks);
        tasks.clear();
        ListIterator iterator = snapshot.listIterator(0);

        while (iterator.hasNext()) {
            SessionTask task = (SessionTask) iterator.next();
            int state;
            if (completed) {
                state = 1;
            } else {
                state = 3;
            }

            task.finish(state, error);
        }

    }

    @Override
    public boolean onCreateActionMode(ActionModeBase mode, Menu menu) {
        ViewGroup contentView = ((ActionModeHost) this.second).contentView;
        WeakHashMap animators = ViewHelper.animators;
        // The content view is asked to re-apply window insets before the delegate creates the
        // mode.
        ViewUtils.requestApplyInsets(contentView);
        return ((ActionModeCallback) this.first).onCreateActionMode(mode, menu);
    }

    /**
     * Does nothing when the flag does not change. Otherwise it unregisters any pending init
     * callback under the availability write lock, stores the flag and, when enabling, reapplies
     * the config with the current availability version.
     */
    public void setEmojiEnabled(boolean enabled) {
        EmojiEnabler enabler = (EmojiEnabler) ((ServiceRegistry2) ((RefHolder) this.second).value).holder;
        if (enabler.enabled != enabled) {
            if (enabler.initCallback != null) {
                Availability availability = Availability.getInstance();
                EmojiInitCallback callback = enabler.initCallback;
                Preconditions2.checkNotNull(callback, "initCallback cannot be null");
                availability.lock.writeLock().lock();

                try {
                    availability.initCallbacks.remove(callback);
                } finally {
                    // Unlocking in finally keeps the write lock from staying held if remove
                    // throws.
                    availability.lock.writeLock().unlock();
                }
            }

            enabler.enabled = enabled;
            if (enabled) {
                int version = Availability.getInstance().getVersion();
                EmojiEnabler.apply(enabler.config, version);
            }
        }
    }

    /**
     * Every task joins the set, but only one arriving while none is active becomes the active
     * task. It takes its owner's looper, and message 1 is sent to its handler with a new
     * increasing request id and the current elapsedRealtime timestamp. Tasks added while another
     * is active wait in the set until finishAll.
     */
    public void addTask(SessionTask task) {
        ((HashSet) this.first).add(task);
        if ((SessionTask) this.second != null) {
            return;
        }

        this.second = task;
        Looper looper = task.owner.getLooper();
        task.looper = looper;
        Handler handler = task.handler;
        int version = RuntimeInfo.version;
        handler.obtainMessage(1, new QueuedRequest(RequestIds.counter.getAndIncrement(), true, SystemClock.elapsedRealtime(), looper))
                .sendToTarget();
    }

    @Override
    public ListenableFuture loadFutureForUri(Uri uri) {
        ReferenceCleaner cached = (ReferenceCleaner) this.second;
        if (cached != null && cached.uri != null && ((Uri) cached.uri).equals(uri)) {
            ListenableFuture future = (ListenableFuture) ((ReferenceCleaner) this.second).future;
            NullChecks.checkNotNull(future);
            return future;
        } else {
            ListenableFuture future = ((ImageFutureLoader) this.first).loadFutureForUri(uri);
            ReferenceCleaner entry = new ReferenceCleaner();
            entry.bytes = null;
            entry.uri = uri;
            entry.future = future;
            this.second = entry;
            return future;
        }
    }

    public void setTimeout(long timeout) {
        ((SettingsHost) this.second).state.timeout = timeout;
    }

    @Override
    public boolean onPrepareActionMode(ActionModeBase mode, Menu2 menu) {
        return ((ActionModeCallback) this.first).onPrepareActionMode(mode, menu);
    }

    /**
     * Rebuilds a drawable so bitmaps draw as repeating tiles. Layer lists are handled recursively,
     * bitmaps become rounded ShapeDrawables with a bitmap shader, and every other kind is returned
     * unchanged.
     */
    public Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            // wrapped drawables are returned unchanged
            return drawable;
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int layerCount = layers.getNumberOfLayers();
            Drawable[] tiledLayers = new Drawable[layerCount];

            for (int i = 0; i < layerCount; ++i) {
                int id = layers.getId(i);
                // Only the progress and secondaryProgress layers are clipped, so they fill
                // horizontally with the level, while background layers stay whole.
                tiledLayers[i] = this.tileDrawable(layers.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable result = new LayerDrawable(tiledLayers);

            // A new LayerDrawable starts with default layer settings, so each id, gravity, size
            // and inset is copied back by index to keep the original layout.
            for (int i = 0; i < layerCount; ++i) {
                result.setId(i, layers.getId(i));
                result.setLayerGravity(i, layers.getLayerGravity(i));
                result.setLayerWidth(i, layers.getLayerWidth(i));
                result.setLayerHeight(i, layers.getLayerHeight(i));
                result.setLayerInsetLeft(i, layers.getLayerInsetLeft(i));
                result.setLayerInsetRight(i, layers.getLayerInsetRight(i));
                result.setLayerInsetTop(i, layers.getLayerInsetTop(i));
                result.setLayerInsetBottom(i, layers.getLayerInsetBottom(i));
                result.setLayerInsetStart(i, layers.getLayerInsetStart(i));
                result.setLayerInsetEnd(i, layers.getLayerInsetEnd(i));
            }

            return result;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is kept in `second`; later calls keep that one.
            if ((Bitmap) this.second == null) {
                this.second = bitmap;
            }

            // Eight values give the x and y radius of each of the four corners, all 5 pixels here.
            float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            // The bitmap repeats across the width and stretches its edge pixels down the height,
            // so a short tile fills a wider bar.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            Drawable result = shapeDrawable;
            if (clip) {
                // Gravity 3 is LEFT and orientation 1 is HORIZONTAL, so the clip grows from the
                // left as the level rises.
                result = new ClipDrawable(shapeDrawable, 3, 1);
            }

            return result;
        } else {
            return drawable;
        }
    }

    @Override
    public void onEntriesChanged(ArrayList permissions, boolean isPermanentlyDenied) {
        Action2 callback = (Action2) this.second;
        callback.invoke(false);
        if (isPermanentlyDenied) {
            String permissionsJson = StoragePermission.permissions.toString();
            Intrinsics.checkNotNullExpressionValue(permissionsJson, "toString(...)");
            MmkvStore.ensureInitialized();
            MmkvStore.edit("PERMISSION_STORAGE_DO_NOT_ASK").putBoolean("PERMISSION_STORAGE_DO_NOT_ASK", true);
            MmkvStore.removeValue(permissionsJson);
        }
    }

    @Override
    public void onEntriesReady(ArrayList grantedPermissions, boolean isGranted) {
        ArrayList permissions = StoragePermission.permissions;
        Activity activity = (Activity) this.first;
        Context context = AppContextHolder.context;
        if (context == null) {
            throw new IllegalStateException("AppContextHolder \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 init");
        }
        ContextSetup.apply(context);
        MmkvStore mmkv = new MmkvStore(16);
        int transferNum = MmkvStore.getInt("NewVersionTransferNum");
        if (!AppVersion.initialized || AppVersion.versionName == null) {
            throw new IllegalStateException("AppVersion \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 AppContextHolder.init");
        }
        // A missing count reads as whatever MmkvStore.getInt returns for an absent key; when that
        // is below versionCode, the transfer task is queued.
        if (transferNum < AppVersion.versionCode) {
            BackgroundExecutor.execute(new TaggedTask(18, mmkv));
        }
        ActivityAction action = new ActivityAction(activity, 3);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(1, action), 800L);
        String permissionsJson = StoragePermission.permissions.toString();
        Intrinsics.checkNotNullExpressionValue(permissionsJson, "toString(...)");
        MmkvStore.removeValue("PERMISSION_STORAGE_DO_NOT_ASK");
        MmkvStore.removeValue(permissionsJson);
        ((Action2) this.second).invoke(isGranted);
    }

    @Override
    public void onResultPoints(List points) {
        // Each point is first drawn as a possible result point on the viewfinder, then the whole
        // list goes to the wrapped presenter.
        for (ResultPoint point : (List<ResultPoint>) points) {
            ViewfinderView viewFinder = ((DecoratedBarcodeView) this.second).getViewFinder();
            viewFinder.addPossibleResultPoint(point);
        }

        ((Presenter) this.first).onResultPoints(points);
    }

    @Override
    public void onBarcodeResult(Event3 result) {
        ((Presenter) this.first).onBarcodeResult(result);
    }

    /**
     * Stores the shadow insets and then sets the view's real padding to those insets plus the
     * content padding, for example left 4 with content left 10 gives 14. A missing field or method
     * turns into IllegalStateException.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.second;
        // The shadow bounds, the content padding and the padding setter that skips CardView's own
        // override are package-private in the card view library, so they are reached by reflection.
        try {
        java.lang.reflect.Field shadowBounds = CardView.class.getDeclaredField("mShadowBounds"); shadowBounds.setAccessible(true);
        java.lang.reflect.Field contentPaddingField = CardView.class.getDeclaredField("mContentPadding"); contentPaddingField.setAccessible(true);
        // Through this accessor the padding is set without going through CardView's own
        // setPadding.
        java.lang.reflect.Method superSetPadding = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class); superSetPadding.setAccessible(true);
        ((Rect) shadowBounds.get(cardView)).set(left, top, right, bottom);
        Rect contentPadding = (Rect) contentPaddingField.get(cardView);
        superSetPadding.invoke(null, cardView, left + contentPadding.left, top + contentPadding.top,
                right + contentPadding.right, bottom + contentPadding.bottom);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    public void deleteFiles() {
        // Each path is tried on its own: a throw is handed to ResultUtils.failure and the loop
        // continues. The boolean result of delete is not checked.
        for (String path : (List<String>) this.second) {
            try {
                (new File(path)).delete();
            } catch (Throwable e) {
                ResultUtils.failure(e);
            }
        }

    }

    /**
     * Finds the extension guard pattern after rowOffset and decodes with the reader in `second`.
     * If that reader throws StacklessException, the two-digit form is decoded inline with the
     * buffers of the reader in `first`.
     */
    public BarcodeResult decodeUpcEan(int rowNumber, int rowOffset, BitArray row) throws DecodeException {
        int[] extensionStartRange = UpcEanUtil.findGuardPattern(row, rowOffset, false, BARCODE_PATTERN_WIDTHS, new int[3]);

        BarcodeResult decoded;
        try {
            decoded = ((UpcEanExtensionReader) this.second).decodeRow(rowNumber, row, extensionStartRange);
        } catch (StacklessException e) {
            // fall back to reading a two-digit extension
            UpcEanExtensionReader reader = (UpcEanExtensionReader) this.first;
            // The reader's shared buffers are reset, because earlier calls leave digits and counts
            // in them.
            StringBuilder result = reader.result;
            result.setLength(0);
            int[] counters = reader.counters;
            counters[0] = 0;
            counters[1] = 0;
            counters[2] = 0;
            counters[3] = 0;
            int end = row.size;
            int offset = extensionStartRange[1];
            int checkParity = 0;

            // At most two digits are read, and reading stops early if the offset passes the row's
            // end.
            for (int x = 0; x < 2 && offset < end; x++) {
                int digit = UpcEanUtil.decodeDigit(row, counters, offset, UpcEanUtil.DIGIT_PATTERNS);
                // digit % 10 folds values 10 and up back to 0-9, and adding 48 turns that into the
                // ASCII character.
                result.append((char) (digit % 10 + 48));

                // Adding up the run widths measured for this digit moves the offset to just past
                // it.
                for (int counter : counters) {
                    offset += counter;
                }

                if (digit >= 10) {
                    // Shift binds looser than minus, so this is 1 << (1 - x): a digit of 10 or
                    // more sets bit 1 for the first digit and bit 0 for the second.
                    checkParity |= 1 << 1 - x;
                }

                if (x != 1) {
                    // Between the two digits, the separator is skipped by moving to the next set
                    // bit and then to the next unset bit.
                    offset = row.getNextUnset(row.getNextSet(offset));
                }
            }

            // Fewer than two digits means the row ended early, and the row is rejected.
            if (result.length() != 2) {
                throw DecodeException.create();
            }

            // The two-digit value mod 4 must equal the parity bits. For example, 37 mod 4 is 1, so
            // only the second digit may have read as 10 or more.
            if (Integer.parseInt(result.toString()) % 4 != checkParity) {
                throw DecodeException.create();
            }

            String resultString = result.toString();
            EnumMap metadata;
            // This length is always 2 here, because shorter results were rejected above, so
            // issue-number metadata is always attached.
            if (resultString.length() != 2) {
                metadata = null;
            } else {
                metadata = new EnumMap(ResultMetadata.class);
                metadata.put(ResultMetadata.ISSUE_NUMBER, Integer.valueOf(resultString));
            }

            float y = rowNumber;
            // The result runs from the middle of the guard pattern to the offset after the last
            // digit, both on this row.
            ResultPoint[] points = new ResultPoint[]{new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0F, y), new ResultPoint((float) offset, y)};
            decoded = new BarcodeResult(resultString, (byte[]) null, points, BarcodeFormat.UPC_EAN_EXTENSION);
            if (metadata != null) {
                decoded.putAllMetadata(metadata);
            }
        }

        return decoded;
    }

    @Override
    public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
        return ((ActionModeCallback) this.first).onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionModeBase mode) {
        ((ActionModeCallback) this.first).onDestroyActionMode(mode);

        ActionModeHost host = (ActionModeHost) this.second;

        if (host.pendingHide != null) {
            host.window.getDecorView().removeCallbacks(host.hideRunnable);
        }

        // 如果存在操作栏视图，执行隐藏动画
        if (host.actionBarView != null) {
            ViewAnimator animator = host.animator;
            // A running animation is cancelled before the fade starts, so two animators never
            // drive the same view.
            if (animator != null) {
                animator.cancel();
            }
            ViewAnimator hideAnimator = ViewHelper.animate(host.actionBarView);
            hideAnimator.setAlpha(0f);
            host.animator = hideAnimator;
            hideAnimator.setListener(new ActionBarListener(2, this));
        }

        // 通知 ActionBar 的 Callback 模式已结束
        ActionBarCallback callback = host.callback;
        if (callback != null) {
            callback.onSupportActionModeFinished(host.actionMode);
        }

        host.actionMode = null;

        ViewGroup contentView = host.contentView;
        WeakHashMap map = ViewHelper.animators;
        ViewUtils.requestApplyInsets(contentView);

        host.reset();
    }

    /**
     * A null connection returns null; one that is already an EmojiInputConnection is returned as
     * is; anything else is wrapped for the stored EditText.
     */
    public EmojiInputConnection wrapInputConnection(InputConnection connection, EditorInfo editorInfo) {
        RefHolder holder = (RefHolder) this.second;
        InputConnection wrapped;
        if (connection == null) {
            wrapped = null;
        } else {
            ServiceRegistry2 registry = (ServiceRegistry2) holder.value;
            wrapped = !(connection instanceof EmojiInputConnection)
                    ? new EmojiInputConnection((EditText) registry.target, connection, editorInfo) : connection;
        }
        return (EmojiInputConnection) wrapped;
    }

    public BitMatrix getBinaryBitmap() throws DecodeException {
        // 若 second 字段为空则生成，否则直接返回
        if (this.second == null) {
            ToolbarBinding decoder = (ToolbarBinding) this.first;

            // 检查 decoder 中的 BitMatrix 是否为空
            BitMatrix existingMatrix = (BitMatrix) decoder.matrix;
            if (existingMatrix == null) {
                LuminanceSource source = (LuminanceSource) decoder.source;
                int width = source.width;
                int height = source.height;

                // 处理图像尺寸较小的情况（宽度或高度小于40）
                if (width < 40 || height < 40) {
                    // Images narrower or shorter than 40 pixels use one global threshold, because
                    // they are too small for the 8x8 block method below.
                    BitMatrix blackMatrix = new BitMatrix(width, height);

                    // 确保缓冲区足够大
                    if (((byte[]) decoder.buffer).length < width) {
                        decoder.buffer = new byte[width];
                    }

                    // 计算亮度直方图
                    int i;
                    // 32 buckets, each 8 luminance levels wide (pixel >> 3), are cleared because
                    // the decoder reuses its histogram.
                    for (i = 0; i < 32; ++i) {
                        ((int[]) decoder.histogram)[i] = 0;
                    }
                    for (i = 1; i < 5; ++i) {
                        // Samples four rows at 1/5 to 4/5 of the height; for a height of 30 these
                        // are rows 6, 12, 18 and 24.
                        int row = height * i / 5;
                        byte[] rowData = source.getRow(row, (byte[]) decoder.buffer);
                        // Only the middle three fifths of each row are counted; for a width of 30
                        // these are columns 6 to 23.
                        int left = width / 5;
                        int right = width * 4 / 5;
                        for (int j = left; j < right; ++j) {
                            int pixel = rowData[j] & 255;
                            ++((int[]) decoder.histogram)[pixel >> 3];
                        }
                    }

                    // 计算颜色阈值并填充 BitMatrix
                    int threshold = ToolbarBinding.computeThreshold((int[]) decoder.histogram);
                    byte[] matrix = source.getMatrix();
                    for (i = 0; i < height; ++i) {
                        int offset = i * width;
                        for (int j = 0; j < width; ++j) {
                            int pixel = matrix[offset + j] & 255;
                            // Strictly below the threshold counts as black.
                            if (pixel < threshold) {
                                blackMatrix.set(j, i);
                            }
                        }
                    }

                    // 将生成的BitMatrix存入decoder
                    decoder.matrix = blackMatrix;
                } else {  // 处理较大的图像
                    byte[] matrix = source.getMatrix();
                    // Block counts round up. A width of 100 gives 12 full blocks plus 4 leftover
                    // pixels, so 13 blocks.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        ++subWidth;
                    }
                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        ++subHeight;
                    }
                    // The last block is moved back to start 8 pixels before the edge, so it never
                    // reads past the image. For a width of 100 it starts at 92 and overlaps the
                    // block before it.
                    int maxY = height - 8;
                    int maxX = width - 8;

                    // 初始化二维数组存储黑点
                    int[][] blackPoints = new int[subHeight][subWidth];

                    for (int y = 0; y < subHeight; ++y) {
                        int yoffset = y << 3;
                        if (yoffset > maxY) {
                            yoffset = maxY;
                        }
                        for (int x = 0; x < subWidth; ++x) {
                            int xoffset = x << 3;
                            if (xoffset > maxX) {
                                xoffset = maxX;
                            }
                            int sum = 0;
                            int min = 255;
                            int max = 0;
                            int pixelOffset = yoffset * width + xoffset;

                            // 计算每个block的最小和最大亮度值
                            for (int yy = 0; yy < 8; ++yy) {
                                // Min and max are tracked per row, so a block with enough contrast
                                // can stop tracking them as soon as it is found.
                                for (int xx = 0; xx < 8; ++xx) {
                                    int pixel = matrix[pixelOffset + xx] & 255;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }
                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }
                                // Once the range is over 24, only the remaining rows' sum is
                                // needed, so they are added up without min/max checks.
                                if (max - min > 24) {
                                    ++yy;
                                    pixelOffset += width;
                                    while (yy < 8) {
                                        for (int xx = 0; xx < 8; ++xx) {
                                            sum += matrix[pixelOffset + xx] & 255;
                                        }
                                        ++yy;
                                        pixelOffset += width;
                                    }
                                    break;
                                }
                                pixelOffset += width;
                            }
                            // Shifting right by 6 divides the sum of 64 pixels by 64.
                            int average = sum >> 6;
                            // Low-contrast blocks are treated as mostly background: the black
                            // point becomes half the minimum. If neighbours are already known, it
                            // becomes their weighted estimate (above + 2 × left + above-left) / 4
                            // when min is below that estimate.
                            if (max - min <= 24) {
                                average = min / 2;
                                if (y > 0 && x > 0) {
                                    int bp = (blackPoints[y - 1][x] + 2 * blackPoints[y][x - 1] + blackPoints[y - 1][x - 1]) / 4;
                                    if (min < bp) {
                                        average = bp;
                                    }
                                }
                            }
                            blackPoints[y][x] = average;
                        }
                    }

                    // 生成最终的BitMatrix并应用平均阈值
                    BitMatrix matrix2 = new BitMatrix(width, height);
                    for (int y = 0; y < subHeight; ++y) {
                        int yoffset = y << 3;
                        if (yoffset > maxY) {
                            yoffset = maxY;
                        }
                        // The 5x5 window's centre is held between 2 and count−3, so top+z and
                        // left±2 stay in range. With both sides at least 40, there are at least 5
                        // blocks each way.
                        int top = y < 2 ? 2 : Math.min(y, subHeight - 3);
                        for (int x = 0; x < subWidth; ++x) {
                            int xoffset = x << 3;
                            if (xoffset > maxX) {
                                xoffset = maxX;
                            }
                            int left = x < 2 ? 2 : Math.min(x, subWidth - 3);
                            int sum = 0;

                            // 计算邻域平均值
                            for (int z = -2; z <= 2; ++z) {
                                int[] blackRow = blackPoints[top + z];
                                sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                            }
                            // 25 is the number of blocks in the 5x5 window, so this is their mean
                            // black point.
                            int average = sum / 25;

                            // 根据阈值填充BitMatrix
                            int pixelOffset = yoffset * width + xoffset;
                            for (int yy = 0; yy < 8; ++yy) {
                                for (int xx = 0; xx < 8; ++xx) {
                                    // Here, unlike the small-image branch, a pixel equal to the
                                    // threshold is also black.
                                    if ((matrix[pixelOffset + xx] & 255) <= average) {
                                        matrix2.set(xoffset + xx, yoffset + yy);
                                    }
                                }
                                pixelOffset += width;
                            }
                        }
                    }

                    // 将生成的BitMatrix存入decoder
                    decoder.matrix = matrix2;
                }
                // Read back from the decoder, so a matrix that was already there and a newly built
                // one take the same path into `second`.
                existingMatrix = (BitMatrix) decoder.matrix;
            }

            // 将生成或获取的BitMatrix存入this的second字段
            this.second = existingMatrix;
        }

        // 返回this的second字段
        return (BitMatrix) this.second;
    }

    /**
     * Binarizes one row with its own histogram. A row that is too short is replaced and a long
     * enough one is cleared, so callers must use the returned array.
     */
    public BitArray getBlackRow(BitArray row, int y) throws DecodeException {
        ToolbarBinding binarizer = (ToolbarBinding) this.first;
        LuminanceSource source = (LuminanceSource) binarizer.source;
        int width = source.width;
        if (row.size < width) {
            row = new BitArray(width);
        } else {
            int length = row.bits.length;
            for (int i = 0; i < length; ++i) {
                row.bits[i] = 0;
            }
        }

        // The shared row buffer only grows, so a narrower image reuses the larger buffer.
        if (((byte[]) binarizer.buffer).length < width) {
            binarizer.buffer = new byte[width];
        }

        for (int i = 0; i < 32; ++i) {
            ((int[]) binarizer.histogram)[i] = 0;
        }

        byte[] luminances = source.getRow(y, (byte[]) binarizer.buffer);

        // Unlike the small-image case above, the whole row is counted.
        for (int x = 0; x < width; ++x) {
            int pixel = luminances[x] & 255;
            ++((int[]) binarizer.histogram)[pixel >> 3];
        }

        int blackPoint = ToolbarBinding.computeThreshold((int[]) binarizer.histogram);
        // Rows of fewer than 3 pixels have no neighbours on both sides, so each pixel is compared
        // to the threshold directly.
        if (width < 3) {
            for (int x = 0; x < width; ++x) {
                if ((luminances[x] & 255) < blackPoint) {
                    row.set(x);
                }
            }
        } else {
            int left = luminances[0] & 255;
            int center = luminances[1] & 255;

            // The first and last pixels are never set, because each test needs a neighbour on both
            // sides.
            for (int x = 1; x < width - 1; ++x) {
                int right = luminances[x + 1] & 255;
                // A sharpening filter: left 100, centre 60, right 100 gives (240 − 200) / 2 = 20,
                // which is black for any threshold above 20.
                if ((center * 4 - left - right) / 2 < blackPoint) {
                    row.set(x);
                }

                left = center;
                center = right;
            }
        }

        return row;
    }

    public Transform getSettings() {
        return ((SettingsHost) this.second).state.transform;
    }

    /**
     * null, any NumberKeyListener and an existing EmojiKeyListener come back unchanged; every
     * other listener is wrapped once.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            if (!(listener instanceof EmojiKeyListener)) {
                listener = listener == null ? null : (!(listener instanceof NumberKeyListener) ? new EmojiKeyListener(listener) : listener);
            }
        }

        return listener;
    }

    /**
     * Reads the meta-data of the service whose class is held in the wrapper and turns each
     * registrar key into a provider. A missing package manager, missing service info or
     * NameNotFoundException all give an empty list.
     */
    public ArrayList loadComponentRegistrars() {
        ArrayList registrars = new ArrayList();
        TaggedWrapper wrapper = (TaggedWrapper) this.second;
        Context context = (Context) this.first;
        Class serviceClass = (Class) wrapper.value;
        BaseBundle metaData = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA; without it, metaData would not be
                // filled in.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), 128);
                if (serviceInfo == null) {
                    Objects.toString(serviceClass);
                } else {
                    metaData = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no such service: no registrars are listed
        }

        List names;
        if (metaData == null) {
            names = Collections.emptyList();
        } else {
            ArrayList found = new ArrayList();

            for (String key : metaData.keySet()) {
                // A key counts only when its value is the registrar marker and the key has the
                // components prefix; substring(31) removes that 31-character prefix and keeps the
                // class name.
                if ("com.google.firebase.components.ComponentRegistrar".equals(metaData.get(key)) && key.startsWith("com.google.firebase.components:")) {
                    found.add(key.substring(31));
                }
            }

            names = found;
        }

        for (String name : (List<String>) names) {
            registrars.add(new RegistrarProvider(4, name));
        }

        return registrars;
    }

    /**
     * Type 0 styles a ProgressBar with tiled drawables; every other type reads the emoji flag for
     * the EditText.
     */
    public void applyStyle(AttributeSet attributeSet, int defStyleAttr) {
        switch (this.type) {
            default: {
                EditText editText = (EditText) this.first;
                TypedArray typedArray = editText.getContext().obtainStyledAttributes(attributeSet, AttributeIds.AppCompatTextView, defStyleAttr, 0);

                boolean emojiCompatEnabled;
                try {
                    // When the attribute is missing, emoji support defaults to on.
                    emojiCompatEnabled = !typedArray.hasValue(AttributeIds.AppCompatTextView_emojiCompatEnabled) ? true : typedArray.getBoolean(AttributeIds.AppCompatTextView_emojiCompatEnabled, true);
                } finally {
                    typedArray.recycle();
                }

                this.setEmojiEnabled(emojiCompatEnabled);
                break;
            }
            case 0: {
                ProgressBar progressBar = (ProgressBar) this.first;
                StyledDrawables styled = StyledDrawables.obtain(progressBar.getContext(), attributeSet, PROGRESS_ATTRS, defStyleAttr, 0);
                Drawable indeterminate = styled.getDrawable(0);
                if (indeterminate != null) {
                    // Only AnimationDrawable is rebuilt frame by frame, keeping its one-shot
                    // setting and each frame's duration; other indeterminate drawables are set as
                    // they are.
                    if (indeterminate instanceof AnimationDrawable) {
                        AnimationDrawable source = (AnimationDrawable) indeterminate;
                        int frameCount = source.getNumberOfFrames();
                        AnimationDrawable tiled = new AnimationDrawable();
                        tiled.setOneShot(source.isOneShot());

                        for (int i = 0; i < frameCount; ++i) {
                            Drawable frame = this.tileDrawable(source.getFrame(i), true);
                            // 10000 is the highest drawable level, so the clipped frames draw in
                            // full instead of hidden at level 0.
                            frame.setLevel(10000);
                            tiled.addFrame(frame, source.getDuration(i));
                        }

                        tiled.setLevel(10000);
                        indeterminate = tiled;
                    }

                    progressBar.setIndeterminateDrawable(indeterminate);
                }

                Drawable progress = styled.getDrawable(1);
                if (progress != null) {
                    // The progress drawable is tiled without an outer clip; its progress layers
                    // are clipped by the layer recursion.
                    progressBar.setProgressDrawable(this.tileDrawable(progress, false));
                }

                styled.recycle();
            }
        }

    }

    @Override
    public boolean encodeBitmap(Object resource, File file, CacheOptions options) {
        // The resource must wrap a BitmapDrawable. Its bitmap is wrapped with the pool from
        // `first`, then encoded by the encoder in `second`.
        Bitmap bitmap = ((BitmapDrawable) ((ValueSource) resource).get()).getBitmap();
        BitmapPool pool = (BitmapPool) this.first;
        PooledBitmap pooled = new PooledBitmap(pool, bitmap);
        IndexResolver encoder = (IndexResolver) this.second;
        return encoder.encodeBitmap(pooled, file, options);
    }

    public EventGroup getEventHandler() {
        // Double-checked lazy creation: the first caller builds the handler and registers it with
        // the shared event list. Callers that come later get the same object without taking the
        // lock.
        if ((EventGroup) this.second == null) {
            synchronized (sEventLock) {

                if ((EventGroup) this.second == null) {
                    EventGroup listener = new EventGroup();
                    this.second = listener;
                    registerEventListener(listener);
                }
            }
        }

        return (EventGroup) this.second;
    }

    public SharedExecutor getSharedExecutor() {
        // The same double-checked pattern, using the other static lock, creates one executor per
        // instance on first use.
        if ((SharedExecutor) this.first == null) {
            synchronized (sInstanceLock) {

                if ((SharedExecutor) this.first == null) {
                    this.first = new SharedExecutor(1);
                }
            }
        }

        return (SharedExecutor) this.first;
    }

    /**
     * Reads through the settings host on every call, so it reflects the latest setTimeout.
     */
    public long getTimeout() {
        return ((SettingsHost) this.second).state.timeout;
    }

    static {
        // The two lock objects and the guard widths are created once when the class loads.
        sInstanceLock = new Object();
        sEventLock = new Object();
        BARCODE_PATTERN_WIDTHS = new int[]{1, 1, 2};
    }
}
