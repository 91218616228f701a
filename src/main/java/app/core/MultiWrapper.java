/*
 * Bundles many unrelated adapters into one class. Each constructor sets kind and an untyped
 * target, and each method casts target to the type it needs, so a method only works on an instance
 * built for it and otherwise fails. The protocol-buffer field writers wrap a ProtoWriter that
 * points back to this wrapper through writer.owner. Service bind and unbind share a
 * ConcurrentHashMap target that records connections between the two calls. Other methods forward
 * callbacks to audio activities, to views reached by reflection, to a drawing transform, or to a
 * reflective object factory chosen by kind, while one background handler wrapper is created lazily
 * under a static lock.
 */
package app.core;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowInsetsCompat;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.view.WaveformOverviewView;
import com.ab.main.ui.module.audio.activity.AudioCutActivity;
import com.ab.main.ui.module.audio.activity.AudioDubActivity;
import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonIOException;
import com.google.gson.internal.UnsafeAllocator;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import okio.ByteString;

public final class MultiWrapper implements MenuPresenter, InsetsListener, ViewFactory, Observer2, Listener2, OnResultCallbackListener, Presenter, Marker4, ProfileMarker, Handler3, Provider2 {
    public static volatile MultiWrapper sharedInstance;
    public static final Object idleLock = new Object();
    public static final Object pendingLock = new Object();
    /**
     * Monitor guarding the check-and-create of instance in obtainHandler.
     */
    public static final Object lock = new Object();
    /**
     * Kind-3 instance built with the boolean constructor, so its target stays null and methods
     * that dereference target would throw a NullPointerException on it.
     */
    public static final MultiWrapper HOLDER = new MultiWrapper(3, false);

    /**
     * Selects behaviour in the int constructor, toString, createLoader and newInstance.
     */
    public final int kind;
    /**
     * Untyped payload that each method casts to its own expected type; calling a method on an
     * instance whose target has another type throws ClassCastException.
     */
    public Object target;

    public MultiWrapper(int kind, Object target) { this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null; the boolean argument is ignored.
     */
    public MultiWrapper(int kind, boolean unused) { this.kind = kind; }

    /**
     * Kind 2: target becomes a MainHandler built on the given looper.
     */
    public MultiWrapper(Looper looper) { this.kind = 2;
        MainHandler handler = new MainHandler(looper); Looper.getMainLooper();
        target = handler;
    }

    /**
     * Cached handler wrapper, read and written only inside obtainHandler's synchronized block.
     */
    public static MultiWrapper instance;

    // Lazily starts the shared background handler thread.
    public static MultiWrapper obtainHandler() {
        MultiWrapper wrapper;
        // The null check and the creation share one lock, so concurrent first callers start just
        // one HandlerThread and every later call returns the cached wrapper.
        synchronized (lock) {
            if (instance == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                // getLooper waits until the started thread has prepared its looper, which is why
                // start() must run before it.
                Looper looper = thread.getLooper();
                instance = new MultiWrapper(looper);
            }
            wrapper = instance;
        }
        return wrapper;
    }

    public static final int[] codeMapping = new int[]{
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 31, 20, 21, 22, 23, 24, 25, 33, 26, 34, 35, 27, 28, 29, 30, 32
    };
    /**
     * Passed, together with ObjectPool2.CODEC, into the Chain that kind 5 builds.
     */
    public static final ThreadPool defaultPool = new ThreadPool(3);
    /**
     * Kind 4 gets an EditPreviewSession, kind 5 a Chain, kind 26 an ObjectPool2 sized 16, and
     * every other kind a new ConcurrentHashMap, which is the type bindServiceSafely and
     * unbindServiceSafely cast target to.
     */
    public MultiWrapper(int kind) { this.kind = kind;
        switch (kind) {
            case 4: target = new EditPreviewSession(4); return;
            case 5: {
                Registry2 reg = Registry2.DEFAULT;
                Codec[] encoders = new Codec[]{ObjectPool2.CODEC, defaultPool};
                Chain chain = new Chain(9, encoders);
                Charset charset = TextCharsets.DEFAULT;
                target = chain;
                return;
            }
            case 26: target = new ObjectPool2(16); return;
            default: target = new ConcurrentHashMap<>(); return;
        }
    }

    /**
     * Wraps the callable in a TaskRunner tied to a new Deferred, hands it to MainThreadExecutor,
     * and returns the deferred's result as soon as execute returns, without waiting for the
     * callable itself.
     */
    public static RecordEvent submit(Callable callable) {
        Deferred task = new Deferred();
        TaskRunner runner = new TaskRunner(callable, 25, task);
        MainThreadExecutor.INSTANCE.execute(runner);
        return task.result;
    }

    @Override public void onCancel() { }
    /**
     * Only the first picked item is used. If the list is empty, its first entry is null, or its
     * real path fails AudioFileUtils.isValidPath, the video-load error string id is logged and
     * target is left untouched.
     */
    @Override public void onResult(ArrayList result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (!result.isEmpty() && result.get(0) != null) {
            Object first = result.get(0);
            Intrinsics.checkNotNull(first);
            if (AudioFileUtils.isValidPath(((LocalMedia) first).getRealPath())) {
                Object first1 = result.get(0);
                Intrinsics.checkNotNull(first1);
                // Here target must be an AudioFormVideoActivity; the picked file is passed to
                // selectVideo with the flag set to true.
                File file = new File(((LocalMedia) first1).getRealPath());
                int mode = AudioFormVideoActivity.defaultMode;
                ((AudioFormVideoActivity) target).selectVideo(file, true);
                return;
            }
        }
        int status = StringIds.str_video_get_error;
        CxwkApplication application = CxwkApplication.instance;
        PathUtils.logError(status, "getString(...)");
    }

    /**
     * Kind 25 prints the wrapped ContentInfo inside ContentInfoCompat{...}; all other kinds use
     * Object.toString.
     */
    @Override public String toString() { switch (kind) { default: return super.toString();
            case 25: return "ContentInfoCompat{" + target + "}"; } }
    /**
     * A null drawable still produces a Result2, holding a null icon, so the holder gets a result
     * on every call.
     */
    @Override public void onDrawableReady(Drawable drawable) {
        IconHolder holder = (IconHolder)target;
        android.graphics.drawable.Icon icon = drawable != null ? holder.toIcon(drawable) : null;
        holder.setResult(new Result2(icon));
    }

    /**
     * Unlike putInt and putLong, this method and putFloat take the value before the field number.
     * Raw bit conversion keeps NaN payloads; for example, 1.0 becomes 0x3FF0000000000000 and is
     * written as a fixed 64-bit field.
     */
    public void putDouble(double value, int field) {
        ProtoWriter writer = (ProtoWriter) target;
        // getClass() is called only to fail fast with a NullPointerException when target is null.
        writer.getClass();
        writer.writeFixed64Field(field, Double.doubleToRawLongBits(value));
    }

    /**
     * Status code 0 counts as success and invokes the client with null. Any other code goes to the
     * ConnectionFailureListener held in the client's Chain, and is dropped when that chain is
     * null.
     */
    public void handleResult(ConnectionResult result) {
        boolean success = result.statusCode == 0;
        com.google.android.gms.common.internal.u2bb client = (com.google.android.gms.common.internal.u2bb)target;
        if (success) {
            client.ـ(null, client.ˋˋ);
        } else {
            Chain callbacks = (Chain) client.ʽʽ;
            if (callbacks != null) ((ConnectionFailureListener) callbacks.state).onConnectionFailed(result);
        }
    }

    public void putInt(int field, int value) {
        ((ProtoWriter) target).writeFixed32Field(field, value);
    }

    /**
     * Kind 8 returns an AssetLoader over the wrapped AssetManager. Every other kind assumes target
     * is an ObjectPool2, as the int constructor sets up for kind 26.
     */
    @Override public Loader2 createLoader(ToolbarBinding info) {
        switch (kind) {
            default: return new Loader3(1, (ObjectPool2) target);
            case 8: return new AssetLoader((AssetManager) target, 0, this);
        } }

    /**
     * Reads ActionMenuView's private menu-builder callback out of target by reflection and
     * forwards the menu to it. Reflection failures become IllegalStateException, and a null
     * callback means nothing happens.
     */
    @Override public void onPrepare(Menu2 menu) {
        MenuPresenter presenter;
        try {
            // getDeclaredField finds only fields declared on ActionMenuView itself, so this
            // depends on the library keeping that private field name.
            java.lang.reflect.Field callback = ActionMenuView.class.getDeclaredField("mMenuBuilderCallback"); callback.setAccessible(true);
            presenter = (MenuPresenter) callback.get(target);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        if (presenter != null) presenter.onPrepare(menu);
    }

    /**
     * Wire type 0 marks a varint. For example, field 3 with value 5 gives tag byte 0x18 ((3 << 3)
     * | 0), followed by 0x05.
     */
    public void putIntPair(int field, int value) {
        ProtoWriter writer = (ProtoWriter) target;
        writer.writeTag(field, 0);
        writer.writeVarint32(value);
    }

    public int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * For example, 1.0f becomes 0x3F800000 and is written as a fixed 32-bit field.
     */
    public void putFloat(float value, int field) {
        ProtoWriter writer = (ProtoWriter) target;
        writer.getClass();
        writer.writeFixed32Field(field, Float.floatToRawIntBits(value));
    }

    public ClipData getClip2() {
        return ((ContentInfo) target).getClip();
    }

    public void putLong(int field, long value) {
        ((ProtoWriter) target).writeFixed64Field(field, value);
    }

    /**
     * Only add == true has an effect, pushing index onto the EditPreviewSession that kind 4
     * creates.
     */
    public void setFlag(int index, boolean add) {
        EditPreviewSession target = (EditPreviewSession) this.target;
        if (add) {
            target.push(index);
        } else {
            target.getClass();
        }
    }

    public void putVarInt(int field, int value) {
        ProtoWriter writer = (ProtoWriter) target;
        writer.writeTag(field, 0);
        writer.writeVarint32(value);
    }

    /**
     * Reads neither kind nor target, so any instance can serve it; each call builds a new
     * TypefaceLoader.
     */
    public DataFetcher createTypeface(AssetManager am, String path) {
        return new TypefaceLoader(am, path, 0);
    }

    /**
     * Length-delimited encoding (wire type 2). The schema computes the message size first so that
     * the length prefix can come before the body. The body is then written through writer.owner,
     * the wrapper the ProtoWriter constructor registered, and the computed size must match what
     * writeTo emits or readers will misparse the stream.
     */
    public void putMessage(int field, Object value, MessageSchema schema) {
        Message4 message = (Message4) value;
        ProtoWriter writer = (ProtoWriter) target;
        writer.writeTag(field, 2);
        writer.writeRawVarint32(message.getSerializedSize(schema));
        schema.writeTo(message, writer.owner);
    }

    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    /**
     * Plain varint64 without zigzag, so a negative value such as -1 takes ten bytes; putSignedLong
     * avoids that for signed data.
     */
    public void putVarLong(int field, long value) {
        ((ProtoWriter) target).writeVarint64Field(field, value);
    }

    public int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    public void putFixedLong(int field, long value) {
        ((ProtoWriter) target).writeFixed64Field(field, value);
    }

    public void onListChanged(List list) {
    }

    public void putFixedInt(int field, int value) {
        ((ProtoWriter) target).writeFixed32Field(field, value);
    }

    /**
     * Stops the controller's runner, plays the beep only when the BeepManager reports it enabled,
     * and then posts a kind-7 TaskRunner3 carrying the event to the holder's handler.
     */
    @Override public void onBarcodeResult(Event3 event) {
        Holder2 holder = (Holder2) target;
        holder.controller.runner.stop();
        com.google.zxing.client.android.BeepManager session = holder.lock;
        synchronized (session) {
            if (session.isBeepEnabled()) {
                session.playBeepSound();
            }
        }
        holder.handler.post(new TaskRunner3(this, 7, event));
    }

    // Zigzag-encodes the value before writing it as a varint.
    public void putSignedLong(int field, long value) {
        ((ProtoWriter) target).writeVarint64Field(field, (value >> 63) ^ (value << 1));
    }

    /**
     * Stores the insets only when the layout fits system windows, and stores null otherwise. When
     * the stored value changes, drawing is turned on or off and a new layout is requested. The
     * incoming insets are always returned unchanged, so they still reach other views.
     */
    @Override public WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        AppBarLayout layout = (AppBarLayout) target;
        layout.getClass();
        WeakHashMap tags = ViewCompat.tags;
        boolean fits = layout.getFitsSystemWindows();
        WindowInsetsCompat compat = insets;
        if (!fits) {
            compat = null;
        }
        try {
        java.lang.reflect.Field lastInsets = AppBarLayout.class.getDeclaredField("lastInsets"); lastInsets.setAccessible(true);
        java.lang.reflect.Method topInset = AppBarLayout.class.getDeclaredMethod("getTopInset"); topInset.setAccessible(true);
        // Objects.equals tolerates null on either side, so switching between null and real insets
        // also counts as a change.
        if (!Objects.equals(lastInsets.get(layout), compat)) {
            lastInsets.set(layout, compat);
            // The view skips drawing unless a status bar foreground exists and the private top
            // inset is positive; for example, a foreground with a top inset of 0 still sets
            // willNotDraw to true.
            layout.setWillNotDraw(!(layout.getStatusBarForeground() != null && (int) topInset.invoke(layout) > 0));
            layout.requestLayout();
        }
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        return insets;
    }

    // Zigzag-encodes the value before writing it as a varint.
    public void putSignedInt(int field, int value) {
        ProtoWriter writer = (ProtoWriter) target;
        writer.writeTag(field, 0);
        // For example, -1 gives (-2) ^ (-1) = 1, 1 gives 2 and -2 gives 3, so small values of
        // either sign stay a single byte.
        writer.writeRawVarint32((value << 1) ^ (value >> 31));
    }

    /**
     * True only when the activity is resumed and not processing, and also has a non-empty source
     * path, a player and a positive duration; a durationMs of 0 yields false.
     */
    public boolean isReadyToSave() {
        AudioCutActivity activity = (AudioCutActivity) target;
        if (activity.isResumed && !activity.isProcessing) {
            boolean empty = StringUtils.isEmpty(activity.sourcePath);
            boolean result = true;
            if (!empty && activity.mainPlayer != null && activity.durationMs > 0) {
                return result;
            }
        }
        return false;
    }

    public void putRawInt(int field, int value) {
        ProtoWriter writer = (ProtoWriter) target;
        writer.writeTag(field, 0);
        writer.writeRawVarint32(value);
    }

    /**
     * Follows private fields by reflection: the ActionMenuView's listener in target, that
     * listener's enclosing Toolbar, then the toolbar's MenuHostHelper and its own click listener.
     * The MenuHostHelper is asked first, and the toolbar listener only when it declines. The
     * method returns false when the view has no listener or neither handler consumes the click.
     */
    public boolean onMenuItemClick(Menu2 menu, MenuItem item) {
        try {
        java.lang.reflect.Field itemListener = ActionMenuView.class.getDeclaredField("mOnMenuItemClickListener"); itemListener.setAccessible(true);
        Object holder = itemListener.get(target);
        boolean result = false;
        if (holder != null) {
            // this$0 is the Java name for an inner class's reference to its enclosing instance, so
            // this requires the listener to be a non-static inner class of Toolbar.
            java.lang.reflect.Field owner = holder.getClass().getDeclaredField("this$0"); owner.setAccessible(true);
            Toolbar toolbar = (Toolbar) owner.get(holder);
            java.lang.reflect.Field menuHost = Toolbar.class.getDeclaredField("mMenuHostHelper"); menuHost.setAccessible(true);
            java.lang.reflect.Field toolbarListener = Toolbar.class.getDeclaredField("mOnMenuItemClickListener"); toolbarListener.setAccessible(true);
            boolean handled;
            if (((androidx.core.view.MenuHostHelper) menuHost.get(toolbar)).onMenuItemSelected(item)) {
                handled = true;
            } else {
                Toolbar.OnMenuItemClickListener listener = (Toolbar.OnMenuItemClickListener) toolbarListener.get(toolbar);
                handled = listener != null ? listener.onMenuItemClick(item) : false;
            }
            if (handled) result = true;
        }
        return result;
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    /**
     * Returns false without binding when the component's package is installed but flagged as
     * stopped; a package that cannot be found is still bound. Connections that are not Binders are
     * recorded in the target map before binding and removed again if binding throws or returns
     * false. Binder connections bypass the map entirely.
     */
    public boolean bindServiceSafely(Context context, String caller, Intent service, ServiceConnection connection, Executor executor) {
        ComponentName name = service.getComponent();
        boolean result = false;

        if (name != null) {
            String packageName = name.getPackageName();
            "com.google.android.gms".equals(packageName);

            try {
                // 0x200000 marks a package in the stopped state; such packages are not bound.
                if ((Packages.from(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    return result;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        if (!(connection instanceof Binder)) {
            ConcurrentHashMap connections = (ConcurrentHashMap)target;
            // putIfAbsent keeps the first entry, so a repeated bind with an equal connection
            // leaves the map unchanged.
            ServiceConnection existing = (ServiceConnection)connections.putIfAbsent(connection, connection);
            if (existing != null && connection != existing) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{connection, caller, service.getAction()});
            }
            if (executor == null) {
                executor = null;
            }
            boolean bound;
            try {
                if (executor != null) {
                    bound = context.bindService(service, 4225, executor, connection);
                } else {
                    bound = context.bindService(service, connection, 4225);
                }
            } catch (Throwable e) {
                // The entry is removed before rethrowing so that a failed bind leaves no record
                // for unbindServiceSafely to act on.
                connections.remove(connection, connection);
                throw e;
            }
            if (bound) {
                result = bound;
            } else {
                connections.remove(connection, connection);
            }
        } else {
            if (executor == null) {
                executor = null;
            }
            if (executor != null) {
                result = context.bindService(service, 4225, executor, connection);
            } else {
                result = context.bindService(service, connection, 4225);
            }
        }

        return result;
    }

    /**
     * Copies selection start and end, playhead, duration and minimum selection into a Params.
     * applyState writes the start, end and playhead back.
     */
    public Params snapshotState() {
        AudioCutActivity activity = (AudioCutActivity) target;
        return new Params(activity.selectionStartMs, activity.selectionEndMs, activity.playheadMs, activity.durationMs, activity.minSelectionMs);
    }

    /**
     * Group encoding: a start-group tag (wire type 3), the body, and an end-group tag (wire type
     * 4) with the same field number. There is no length prefix, so unlike putMessage no size is
     * computed. The parameter named target shadows the field, hence this.target for the writer.
     */
    public void writeGroup(int field, Object value, MessageSchema target) {
        Message4 message = (Message4) value;
        ProtoWriter writer = (ProtoWriter) this.target;
        writer.writeTag(field, 3);
        target.writeTo(message, writer.owner);
        writer.writeTag(field, 4);
    }

    /**
     * Status 1 returns an already-true state at once. Any other status returns a mutable state
     * that starts false and registers a Callback4 holding that state and this wrapper. Every such
     * call registers another callback.
     */
    public androidx.compose.runtime.State ensureAvailable() {
        Availability manager = Availability.getInstance();
        int status = manager.getStatus();
        if (status == 1) {
            return new Ready(true);
        }
        MutableState notLoaded = States.mutableOf(Boolean.FALSE);
        manager.register(new Callback4(notLoaded, this));
        return notLoaded;
    }

    /**
     * A single raw byte is enough because 0 and 1 each encode as one varint byte.
     */
    public void putBool(int field, boolean value) {
        ProtoWriter writer = (ProtoWriter) target;
        writer.writeTag(field, 0);
        writer.writeRawByte((byte) (value ? 1 : 0));
    }

    /**
     * Wire type 2, length-delimited, with the payload written by writeBytes.
     */
    public void putBytes(int field, ByteString value) {
        ProtoWriter writer = (ProtoWriter) target;
        writer.writeTag(field, 2);
        writer.writeBytes(value);
    }

    /**
     * Shrinks the scope's size by the insets on each side and shifts the transform by left and
     * top. For example, a 100 x 80 size with left 10, top 5, right 20 and bottom 15 becomes 70 x
     * 60, translated by (10, 5).
     */
    public void setCropRect(float left, float top, float right, float bottom) {
        ChannelFlowProducer scope = (ChannelFlowProducer)target;
        Transform transform = scope.getSettings();
        long size = OffsetMath.packFloats(Dimension2.width(scope.getTimeout()) - (right + left), Dimension2.height(scope.getTimeout()) - (bottom + top));
        // Negative results throw before anything is changed, and so do NaN results, because NaN
        // fails the >= comparison.
        if (!(Dimension2.width(size) >= 0.0F) || !(Dimension2.height(size) >= 0.0F)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero".toString());
        }
        scope.setTimeout(size);
        transform.translate(left, top);
    }

    /**
     * Looks up the background-audio error text on the AudioDubActivity in target and shows it
     * through Logger3.
     */
    public void showAudioError(String output) {
        AudioDubActivity target = (AudioDubActivity) this.target;
        String message = target.getString(StringIds.str_bg_audio_error);

        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Logger3.show(message);
    }

    /**
     * Moves the preview seek bar to ms and sets the card's label to the same value formatted by
     * DurationFormatter.
     */
    public void updateProgress(int ms) {
        int mode = AudioDubActivity.defaultMode;
        AudioDubActivity target = (AudioDubActivity) this.target;
        ((SeekBar)target.getPreviewCard().holder).setProgress(ms);
        FeedbackBinding card = target.getPreviewCard();
        String duration = DurationFormatter.formatDuration(ms);
        ((TextView)card.valueTv).setText(duration);
    }

    public void putLongField(int field, long value) {
        ((ProtoWriter) target).writeVarint64Field(field, value);
    }

    /**
     * Writes start, end and playhead from the Params into the activity and stops any running
     * preview. It then pushes the selection and playhead to the waveform view and refreshes both
     * time labels. A null binding is reported as an uninitialized binding property.
     */
    public void applyState(Target state, Params target) {
        int startMs = target.start;
        AudioCutActivity target2 = (AudioCutActivity) this.target;
        target2.selectionStartMs = startMs;
        target2.selectionEndMs = target.end;
        target2.playheadMs = target.playhead;
        if (target2.isPreviewing) {
            target2.stopPreview();
        }
        AudioCutBinding binding = target2.binding;
        if (binding != null) {
            int start = target2.selectionStartMs;
            int end = target2.selectionEndMs;
            WaveformOverviewView view = binding.waveformView;
            view.setSelection(start, end);
            // The view's existing playhead is clamped after setSelection and the view is redrawn,
            // before setPlayhead applies the activity's value.
            view.playheadMs = view.clampPlayhead(view.playheadMs);
            view.invalidate();
            AudioCutBinding binding2 = target2.binding;
            if (binding2 != null) {
                int playhead = target2.playheadMs;
                binding2.waveformView.setPlayhead(playhead);
                target2.updateTimeLabels();
                target2.updatePlayheadLabel();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Kind 22 allocates target's class through UnsafeAllocator, without running any constructor,
     * so field initializers are skipped. Kind 23 builds an empty EnumMap keyed by the first type
     * argument of target. Every other kind invokes target as a no-argument Constructor.
     */
    public Object newInstance() {
        switch (this.kind) {
            case 22:
                Class target = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(target);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + target + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            case 23:
                Type type = (Type) this.target;
                if (type instanceof ParameterizedType) {
                    // For example, a type of EnumMap<Color, String> yields Color.class. A raw
                    // EnumMap is not a ParameterizedType, and a key type that is not a Class is
                    // rejected as well.
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        return new EnumMap((Class<?>) keyType);
                    } else {
                        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                    }
                } else {
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
            default:
                Constructor<?> constructor = (Constructor<?>) this.target;
                try {
                    // Constructor.newInstance treats a null argument array as zero arguments.
                    return constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + Reflect.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The InvocationTargetException is unwrapped so that the constructor's own
                    // exception becomes the cause.
                    throw new RuntimeException("Failed to invoke constructor '" + Reflect.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    Logger2 logger = Reflect.logger;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    /**
     * Translates by (Angle.cos(py), Angle.sin(py)), rotates by angle with px, then translates back
     * by the negated pair, so the rotation is centred on that point instead of the origin.
     */
    public void rotateAround(float angle, float px, long py) {
        ChannelFlowProducer target = (ChannelFlowProducer)this.target;
        Transform transform = target.getSettings();
        transform.translate(Angle.cos(py), Angle.sin(py));
        transform.rotate(angle, px);
        transform.translate(-Angle.cos(py), -Angle.sin(py));
    }

    public void translate(float x, float y) {
        ChannelFlowProducer target = (ChannelFlowProducer) this.target;
        Transform transform = target.getSettings();
        transform.translate(x, y);
    }

    /**
     * A tracked connection that is not a Binder is unbound through the object stored in the map.
     * Its map entry is removed in finally, even if unbinding throws something uncaught. Untracked
     * and Binder connections are unbound directly. The three listed exceptions are swallowed, so
     * unbinding a connection that was never bound does not crash.
     */
    public void unbindServiceSafely(Context context, ServiceConnection connection) {
        if (!(connection instanceof Binder)) {
            ConcurrentHashMap connections = (ConcurrentHashMap)target;
            if (connections.containsKey(connection)) {
                try {
                    ServiceConnection bound = (ServiceConnection)connections.get(connection);
                    try {
                        context.unbindService(bound);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    }
                } finally {
                    connections.remove(connection);
                }

                return;
            }
        }

        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    /**
     * Kind 20: writer.owner is pointed back at this wrapper, which putMessage and writeGroup hand
     * to schema.writeTo. The writer is checked before anything is assigned.
     */
    public MultiWrapper(ProtoWriter writer) { this.kind = 20;
        Checks.requireNonNull(writer, "output");
        target = writer; writer.owner = this;
    }

    /**
     * Kind 25, the kind that toString recognises; getClass() fails fast on a null info before it
     * is stored.
     */
    public MultiWrapper(ContentInfo info) { this.kind = 25;
        info.getClass(); target = (ContentInfo) info;
    }

    /**
     * Kind 0: a null keysetName throws IllegalArgumentException. Otherwise an editor is opened on
     * the named preferences, or on the default preferences when prefName is null, and
     * holder.holder is stored as target.
     */
    public MultiWrapper(FeedbackBinding holder) { this.kind = 0;
        Context context = (Context)holder.context;
        String store = (String)holder.keysetName;
        String key = (String)holder.prefName;
        if (store == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context write = context.getApplicationContext();
        if (key == null) {
            PreferenceManager.getDefaultSharedPreferences(write).edit();
        } else {
            write.getSharedPreferences(key, 0).edit();
        }
        target = (DelegateHolder)holder.holder;
    }

}
