/*
 * Wraps one untyped value whose meaning is fixed by kind, and most methods cast that value to the
 * type they need, so a method only works on a wrapper built for it. The constructors choose the
 * value: a list, pool, chain, processor holder, timeout holder, span cache, protobuf info
 * factories, a content-info builder or platform audio attributes. The interface methods forward to
 * a wrapped media writer, list adapter, transition host or stack, camera holder or content
 * builder. Other methods adjust a coordinator layout or bottom app bar through their private
 * fields, drive scrub-driven seeking on an audio cut activity, or decode byte samples through the
 * span cache. Static helpers create and check the export tables of a Room database, and a
 * synchronized lazy getInstance shares one kind-0 instance.
 */
package app.core;

import android.animation.Animator;
import android.content.ClipData;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ab.main.ui.module.audio.activity.AudioCutActivity;
import com.google.gson.JsonIOException;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class TaggedWrapper
    implements TransitionListener, ValueSupplier, ViewFactory, AssetOpener, SelectionChangeListener, ItemHoverListener, ListUpdateListener, PaddingInsetsListener, PreviewCallback, InsetsListener, MediaOutputWriter {

    /**
     * Fallback message info factory, used by the default constructor branch when the
     * descriptor-based factory cannot be loaded reflectively.
     */
    public static final ProtoFactory defaultFactory = new ProtoFactory(1);
    public static final TaggedWrapper emptyInstance = new TaggedWrapper(2, false);
    public static final FeatureFlags defaultOptions = new FeatureFlags(0, false, false, 0, 0);
    /**
     * Set once at construction; after that only toString reads it, so methods trust the caller to
     * pick one that matches the value.
     */
    public final int kind;
    /**
     * Untyped payload; a method called on a wrapper holding some other type fails with
     * ClassCastException at its cast.
     */
    public Object value;
    /**
     * Created lazily by getInstance and guarded by the class monitor that synchronized static
     * method takes.
     */
    public static TaggedWrapper instance;

    /**
     * Leaves value null; the boolean argument is ignored.
     */
    public TaggedWrapper(int kind, boolean b) {
        this.kind = kind;
    }

    public TaggedWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 8 converts media3 attributes into platform AudioAttributes, copying content type, flags
     * and usage, then the capture policy only on API 29 and up and the spatialization behavior
     * only on API 32 and up, because the platform builder has no such setters before those levels.
     */
    public TaggedWrapper(androidx.media3.common.AudioAttributes attributes) {
        this.kind = 8;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags)
                .setUsage(attributes.usage);
        int sdkInt = LooperUtils.SDK_INT;
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, attributes.spatializationBehavior);
        }
        this.value = builder.build();
    }

    @Override
    public void close() throws ResourceException {
        MediaOutputWriter media = (MediaOutputWriter) this.value;
        media.close();
    }

    /**
     * Clears the state held by the wrapped chain by setting it to null.
     */
    public void resumeCamera() {
        ((Context2) ((Chain) this.value).state).set(null);
    }

    /**
     * Handles scrub events for the wrapped activity. The playhead always moves to position first,
     * then the mapped mode picks the action: -1 seeks directly, 1 pauses preview playback once, 2
     * ends the scrub with a seek.
     */
    public void onSeekStateChanged(int position, ScrubMode state) {
        AudioCutActivity activity = (AudioCutActivity) this.value;
        activity.playheadMs = position;
        activity.updatePlayhead();
        // A null state maps to -1 and so ends at the direct seek below; any mapped value other
        // than -1, 1 or 2 throws NoWhenBranchMatchedException.
        int mode = state == null ? -1 : SwitchMaps.scrubModeMap[state.ordinal()];
        if (mode != -1) {
            ActionRunnable updater = activity.layoutUpdater;
            Handler handler = activity.mainHandler;
            if (mode != 1) {
                if (mode != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // Clearing pendingSeek lets the next mode-1 event pause playback again.
                activity.pendingSeek = false;
                boolean previewing = activity.isPreviewing;
                if (previewing) {
                    if (activity.mainPlayer == null || !previewing) {
                        return;
                    }
                    // While previewing, the seek target is passed through MathUtils.clamp with the
                    // selection start and end, and the playhead is redrawn before the player
                    // seeks.
                    activity.playheadMs = MathUtils.clamp(position, activity.selectionStartMs,
                            activity.selectionEndMs);
                    activity.updatePlayhead();
                    MediaPlayer player = activity.mainPlayer;
                    if (player != null) {
                        // The seek-complete listener is attached before seekTo so it is in place
                        // when this seek finishes.
                        player.setOnSeekCompleteListener(new SeekCompleteListener(activity, 1));
                        try {
                            MediaPlayer player2 = activity.mainPlayer;
                            if (player2 != null) {
                                player2.seekTo(activity.playheadMs);
                            } else {
                                // An unset mainPlayer throws here instead of silently skipping the
                                // seek.
                                Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                                throw null;
                            }
                        } catch (Exception e) {
                            // A failed seek logs the playhead and error, stops the preview and
                            // returns before the updater is rescheduled.
                            PathUtils.error("AudioCutActivity: seek 失败 start=" + activity.playheadMs + " error=" + e.getMessage());
                            activity.stopPreview();
                            return;
                        }
                        // Removing the updater before posting leaves at most one queued copy on
                        // this handler, due 200 ms later.
                        handler.removeCallbacks(updater);
                        handler.postDelayed(updater, 200L);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                        throw null;
                    }
                } else {
                    // Not previewing: seek through the activity's own helper without clamping to
                    // the selection.
                    AudioCutActivity.seekPlayer(activity, position);
                }
            } else if (!activity.isPreviewing || activity.pendingSeek) {
            } else {
                // pendingSeek makes this branch run once per scrub while previewing; repeats do
                // nothing until mode 2 clears it. It drops the ticker and updater callbacks,
                // detaches the seek listener and pauses a playing player.
                activity.pendingSeek = true;
                handler.removeCallbacks(activity.playbackTicker);
                handler.removeCallbacks(updater);
                MediaPlayer detachedPlayer = activity.mainPlayer;
                if (detachedPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                    throw null;
                }
                detachedPlayer.setOnSeekCompleteListener(null);
                MediaPlayer mediaPlayer = activity.mainPlayer;
                if (mediaPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                    throw null;
                } else if (mediaPlayer.isPlaying()) {
                    MediaPlayer player3 = activity.mainPlayer;
                    if (player3 != null) {
                        player3.pause();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                        throw null;
                    }
                }
            }
        } else {
            // A null state or a -1 mapping seeks directly.
            AudioCutActivity.seekPlayer(activity, position);
        }
    }

    /**
     * Builds the value for kind: 10 an empty copy-on-write list, 11 an ObjectPool built with 12,
     * 13 a Chain, 14 a processor holder, 18 a Class reference, 19 a timeout holder on the default
     * scheduler in minutes, 24 a span cache. Every other kind, 0 included, gets the protobuf
     * holder.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.value = new CopyOnWriteArrayList();
                return;
            case 11:
                this.value = new ObjectPool(12);
                return;
            case 13:
                this.value = new Chain();
                return;
            case 14:
                this.value = new ProcessorHolder();
                return;
            case 18:
                this.value = MlKitComponentDiscoveryService.class;
                return;
            case 19:
                TimeUnit minute = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(minute, "timeUnit");
                this.value = new TimeoutHolder(DefaultScheduler.INSTANCE, minute);
                return;
            case 24:
                Object field = ErrorCorrectionField.DEFAULT;
                this.value = new SpanCache(2, field);
                return;
            default:
                // Any other kind holds the protobuf message info factories, preferring the
                // descriptor-based one when it is on the class path.
                ProtoInfo protoInfo;
                // The descriptor-based factory is looked up reflectively, so its absence from the
                // class path, or any failure of the lookup or invoke, only selects defaultFactory
                // instead of a linkage error.
                try {
                    Class clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory");
                    protoInfo = (ProtoInfo) clazz.getDeclaredMethod("getInstance", (Class<?>[])null).invoke(null, (Object[])null);
                } catch (Exception e) {
                    protoInfo = defaultFactory;
                }
                ProtoHolder protoHolder = new ProtoHolder();
                // The factories array holds STANDARD first and the loaded or fallback factory
                // second.
                protoHolder.factories = new ProtoInfo[]{ ProtoFactory.STANDARD, protoInfo };
                Charset charset = Checks.DEFAULT_CHARSET;
                this.value = protoHolder;
                return;
        }
    }

    /**
     * Applies insets to the wrapped coordinator layout through its private fields. When they
     * differ from the last ones it stores them, draws the status bar background only for a
     * positive top inset, updates willNotDraw, offers unconsumed insets to the children and
     * requests layout. It always returns the insets it received.
     */
    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        try {
        // A missing field throws NoSuchFieldException, which the catch below rethrows as
        // IllegalStateException.
        java.lang.reflect.Field lastInsets = CoordinatorLayout.class.getDeclaredField("mLastInsets"); lastInsets.setAccessible(true);
        java.lang.reflect.Field drawStatusBar = CoordinatorLayout.class.getDeclaredField("mDrawStatusBarBackground"); drawStatusBar.setAccessible(true);
        java.lang.reflect.Field animatorMap = ViewCompat.class.getDeclaredField("sViewPropertyAnimatorMap"); animatorMap.setAccessible(true);
        // Equal insets skip all work, so a repeated dispatch of the same insets triggers no
        // further layout.
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
            lastInsets.set(coordinatorLayout, insets);
            boolean drawBackground = insets.getSystemWindowInsetTop() > 0;
            drawStatusBar.setBoolean(coordinatorLayout, drawBackground);
            // willNotDraw becomes true only with nothing to paint, e.g. a top inset of 0 and no
            // background drawable gives true, while a top inset of 24 gives false.
            coordinatorLayout.setWillNotDraw(!drawBackground && coordinatorLayout.getBackground() == null);
            WindowInsetsCompat impl = insets;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                // The loop only stops early once insets are consumed by a fitting child with a
                // behavior; each fitting child with a behavior receives the insets in turn.
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = (WeakHashMap) animatorMap.get(null);
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                    if (child.getFitsSystemWindows() && behavior != null) {
                        // Each behavior may return changed insets, and the next fitting child
                        // receives that result rather than the insets passed in.
                        impl = behavior.onApplyWindowInsets(coordinatorLayout, child, impl);
                        if (impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        return insets;
    }

    /**
     * Kind 21 holds a content-info builder created from the clip data and source.
     */
    public TaggedWrapper(ClipData clipData, int source) {
        this.kind = 21;
        this.value = ContentInfoApi.createContentInfoBuilder(clipData, source);
    }

    /**
     * Creates both export tables and their indices, each statement idempotent through IF NOT
     * EXISTS, then writes the identity hash row with id 42. INSERT OR REPLACE means the row is
     * overwritten rather than duplicated on repeated calls.
     */
    public static void createTables(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `export_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL DEFAULT \'\', `size` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0, `folder_id` INTEGER NOT NULL DEFAULT 0, `sort_order` INTEGER NOT NULL DEFAULT 0, `modify_time` INTEGER NOT NULL DEFAULT 0)");
        // The unique path index rejects a second record with the same path.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_export_record_path` ON `export_record` (`path`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_export_record_folder_id` ON `export_record` (`folder_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `export_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL DEFAULT \'\', `parent_id` INTEGER NOT NULL DEFAULT 0, `sort_order` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_export_folder_parent_id` ON `export_folder` (`parent_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'12277a23a9a6f67b88b29b8870d5580e\')");
    }

    // Compares the stored export tables with the expected schema.
    public static ValidationResult validateTables(SupportSQLiteDatabase database) {
        // Default values are SQL literals that match the DEFAULT clauses in createTables, which is
        // why the empty text default is written with its quotes; id alone has none.
        HashMap recordColumns = new HashMap<>(7);
        recordColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        recordColumns.put("path", new ColumnSpec(0, 1, "path", "TEXT", "''", true));
        recordColumns.put("size", new ColumnSpec(0, 1, "size", "INTEGER", "0", true));
        recordColumns.put("create_time", new ColumnSpec(0, 1, "create_time", "INTEGER", "0", true));
        recordColumns.put("folder_id", new ColumnSpec(0, 1, "folder_id", "INTEGER", "0", true));
        recordColumns.put("sort_order", new ColumnSpec(0, 1, "sort_order", "INTEGER", "0", true));
        recordColumns.put("modify_time", new ColumnSpec(0, 1, "modify_time", "INTEGER", "0", true));
        HashSet recordForeignKeys = new HashSet<>(0);
        HashSet recordIndices = new HashSet<>(2);
        recordIndices.add(new Index("index_export_record_path", true, Arrays.asList(new String[]{"path"}),
                Arrays.asList(new String[]{"ASC"})));
        recordIndices.add(new Index("index_export_record_folder_id", false, Arrays.asList(new String[]{"folder_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableSpec expectedRecord = new TableSpec("export_record", recordColumns, recordForeignKeys, recordIndices);
        // The record table is checked first, and a mismatch returns at once with the expected and
        // found specs in the message, so the folder table is only read once the record table
        // matches.
        TableSpec foundRecord = TableSpec.read(database, "export_record");
        if (!expectedRecord.equals(foundRecord)) {
            return new ValidationResult(false,
                    "export_record(com.ab.main.base.database.entity.ExportRecordEntity).\n Expected:\n" + expectedRecord
                    + "\n Found:\n" + foundRecord);
        }
        HashMap folderColumns = new HashMap<>(6);
        folderColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        folderColumns.put("name", new ColumnSpec(0, 1, "name", "TEXT", "''", true));
        folderColumns.put("parent_id", new ColumnSpec(0, 1, "parent_id", "INTEGER", "0", true));
        folderColumns.put("sort_order", new ColumnSpec(0, 1, "sort_order", "INTEGER", "0", true));
        folderColumns.put("create_time", new ColumnSpec(0, 1, "create_time", "INTEGER", "0", true));
        folderColumns.put("update_time", new ColumnSpec(0, 1, "update_time", "INTEGER", "0", true));
        HashSet folderForeignKeys = new HashSet<>(0);
        HashSet folderIndices = new HashSet<>(1);
        folderIndices.add(new Index("index_export_folder_parent_id", false, Arrays.asList(new String[]{"parent_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableSpec expectedFolder = new TableSpec("export_folder", folderColumns, folderForeignKeys, folderIndices);
        TableSpec foundFolder = TableSpec.read(database, "export_folder");
        if (!expectedFolder.equals(foundFolder)) {
            return new ValidationResult(false,
                    "export_folder(com.ab.main.base.database.entity.ExportFolderEntity).\n Expected:\n" + expectedFolder
                    + "\n Found:\n" + foundFolder);
        }
        // Reached only when both tables match their expected specs.
        return new ValidationResult(true, null);
    }

    /**
     * Cancels every pending callback and message on the host handler, finds the first step whose
     * menu is this menu, and posts a task 200 ms later carrying the following step. With steps A,
     * B, C, menu B gets next C and menu C gets null. A menu with no step posts nothing.
     */
    @Override
    public void scheduleTransition(Menu2 menu, MenuItem entry) {
        TransitionHost host = (TransitionHost)this.value;
        Handler handler = host.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList list = host.steps;
        int index = -1;
        int i = 0;
        while(true) {
            if(i >= list.size()) {
                break;
            }
            if(menu == ((TransitionStep)list.get(i)).menu) {
                index = i;
                break;
            }
            ++i;
        }
        if(index != -1) {
            TransitionStep next = index + 1 < list.size() ? ((TransitionStep)list.get(index + 1)) : null;
            TransitionTask task = new TransitionTask(this, next, entry, menu, 0);
            // Posting with menu as the token lets cancelTransition remove just this menu's task.
            host.handler.postAtTime(task, menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    /**
     * Unpacks bytes into one int per sample, lets the span cache decode them in place, then writes
     * the result back. bitsPerSample 0 takes every byte; otherwise two bytes make a sample and
     * only the byte whose index parity equals bitsPerSample minus one is used, so 1 keeps even
     * indexes and 2 keeps odd ones.
     */
    public int decodeSamples(byte[] bytes, int offset, int length, int blockSize, int bitsPerSample) throws DecodeException {
        // The data is followed by blockSize extra bytes, e.g. length 10 and blockSize 4 with
        // two-byte samples read 14 bytes into 7 samples.
        int sampleCount = length + blockSize;
        int bytesPerSample = 2;
        if(bitsPerSample == 0) {
            bytesPerSample = 1;
        }
        int sampleArrayLength = sampleCount / bytesPerSample;
        int[] samples = new int[sampleArrayLength];
        for(int i = 0; i < sampleCount; ++i) {
            if(bitsPerSample == 0 || i % 2 == bitsPerSample - 1) {
                samples[i / bytesPerSample] = (int)bytes[i + offset] & 0xFF;
            }
        }

        try {
            SpanCache decoder = (SpanCache)this.value;
            // The extra block measured in samples, e.g. blockSize 4 over two-byte samples gives 2.
            int paddingLength = blockSize / bytesPerSample;

            sampleArrayLength = decoder.decode(samples, paddingLength);
        }
        catch(SpanException e) {
            // A decode failure surfaces as DecodeException.
            throw DecodeException.getInstance();
        }

        // Only the first length bytes are written back, so the trailing block bytes and bytes of
        // the unused parity keep their old values.
        for(int i = 0; i < length; ++i) {
            if(bitsPerSample == 0 || i % 2 == bitsPerSample - 1) {
                bytes[i + offset] = (byte)samples[i / bytesPerSample];
            }
        }

        // Returns the count from decode, not the sample array length.
        return sampleArrayLength;
    }

    public ContentWrapper build() {
        return new ContentWrapper(new MultiWrapper(((ContentInfo.Builder)this.value).build()));
    }

    /**
     * The codec argument is ignored; the loader reads from the wrapped AssetManager and receives
     * this wrapper as well.
     */
    public ResourceLoader createAssetLoader(ResourceCodec codec) {
        return new AssetLoaderImpl(((AssetManager)this.value), 0, this);
    }

    public void setExtras(Bundle bundle) {
        ContentInfoApi.setContentExtras(((ContentInfo.Builder)this.value), bundle);
    }

    public void setUri(Uri uri) {
        ContentInfoApi.setContentLinkUri(((ContentInfo.Builder)this.value), uri);
    }

    /**
     * Does not read value, so it works on a wrapper of any kind.
     */
    @Override
    public DataFetcher openAsset(AssetManager assetManager, String path) {
        return new TypefaceLoader(assetManager, path, 1);
    }

    public void setFlags(int flags) {
        ContentInfoApi.setContentFlags(((ContentInfo.Builder)this.value), flags);
    }

    /**
     * Builds an empty EnumSet from the wrapped type's first type argument, e.g. EnumSet<Color>
     * gives EnumSet.noneOf(Color.class). A raw type, a wildcard or a type variable argument throws
     * JsonIOException.
     */
    public Object newEnumSet() {
        Type type = (Type)this.value;
        if(!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        Type argument = ((ParameterizedType)type).getActualTypeArguments()[0];
        if(!(argument instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf(((Class)argument));
    }

    @Override
    public void addListener(EventListener listener) {
        MediaOutputWriter media = (MediaOutputWriter)this.value;
        media.addListener(listener);
    }

    /**
     * A null or unrecognized mime type reports create(0, 0, 0, 0), a preferred one create(4, 0, 0,
     * 0) and any other recognized one create(1, 0, 0, 0).
     */
    public int getMediaCapability(Handle format) {
        String mimeType = format.mimeType;
        if(mimeType == null || !MimeUtils.isRecognized(mimeType)) {
            return CodecCapsUtils.create(0, 0, 0, 0);
        }
        return LooperUtils.isPreferredMimeType(format.mimeType) ? CodecCapsUtils.create(4, 0, 0, 0) : CodecCapsUtils.create(1, 0, 0, 0);
    }

    /**
     * Uses the two-argument constructor, so the shared kind-0 instance has a null value, not the
     * protobuf holder that the one-argument constructor would build for kind 0.
     */
    public static synchronized TaggedWrapper getInstance() {
        if(TaggedWrapper.instance == null) {
            TaggedWrapper.instance = new TaggedWrapper(0, false);
        }

        return TaggedWrapper.instance;
    }

    /**
     * openSession, addListener, writeSampleData and close all forward to the wrapped media writer,
     * so this wrapper must hold one.
     */
    @Override
    public SampleTarget openSession(Handle format) throws ResourceException {
        return ((MediaOutputWriter)this.value).openSession(format);
    }

    /**
     * Forwards list updates to the wrapped RecyclerView adapter; the null payload asks for a full
     * rebind of the changed items.
     */
    @Override
    public void onItemsChanged(int position, int count) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter)this.value).notifyItemRangeChanged(position, count, null);
    }

    @Override
    public void onItemsRemoved(int position, int count) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter)this.value).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onItemsInserted(int position, int count) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter)this.value).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter)this.value).notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * A scene item first calls close(false) on its root; the stack's listener, when set, then
     * receives the same call.
     */
    @Override
    public void dispatchTransition(Menu2 menu, boolean closing) {
        if(menu instanceof SceneItem) {
            ((SceneItem)menu).getRoot().close(false);
        }

        TransitionStack stack = (TransitionStack)this.value;
        TransitionListener listener = stack.listener;
        if(listener != null) {
            listener.dispatchTransition(menu, closing);
        }
    }

    /**
     * The stack's root never reports a running transition. Any other menu is cast to SceneItem, so
     * another type throws ClassCastException, and the getClass calls throw NullPointerException
     * for a null item or stack. With no listener the answer is false.
     */
    @Override
    public boolean isTransitionRunning(Menu2 menu) {
        TransitionStack stack = (TransitionStack)this.value;
        if(menu == stack.root) {
            return false;
        }
        ((SceneItem)menu).item.getClass();
        stack.getClass();
        TransitionListener listener = stack.listener;
        return listener != null ? listener.isTransitionRunning(menu) : false;
    }

    /**
     * Removes only the tasks scheduleTransition posted with this menu as token.
     */
    @Override
    public void cancelTransition(Menu2 menu, MenuItem entry) {
        ((TransitionHost)this.value).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Stores the bottom, left and right system insets in the bar's private fields when their
     * padding flags are set. A change of the left or right inset cancels both animators and
     * re-runs cutout and action menu positioning. The insets come back unchanged.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsetsWithPadding(View view, WindowInsetsCompat insets, InsetsCallback callback) {
        com.google.android.material.bottomappbar.BottomAppBar translator = (com.google.android.material.bottomappbar.BottomAppBar) this.value;
        try {
        // Indexes into this array: 0 and 1 bottom flag and inset, 2 and 3 left, 4 and 5 right, 6
        // and 7 the two animators.
        String[] names = {"paddingBottomSystemWindowInsets", "bottomInset", "paddingLeftSystemWindowInsets", "leftInset", "paddingRightSystemWindowInsets", "rightInset", "menuAnimator", "modeAnimator"};
        java.lang.reflect.Field[] field = new java.lang.reflect.Field[names.length];
        for (int i = 0; i < names.length; i++) { field[i] = com.google.android.material.bottomappbar.BottomAppBar.class.getDeclaredField(names[i]); field[i].setAccessible(true); }
        if(field[0].getBoolean(translator)) {
            field[1].setInt(translator, insets.getSystemWindowInsetBottom());
        }

        int rightChanged = 0;
        int leftChanged = 0;
        if(field[2].getBoolean(translator)) {
            if(field[3].getInt(translator) != insets.getSystemWindowInsetLeft()) {
                leftChanged = 1;
            }

            field[3].setInt(translator, insets.getSystemWindowInsetLeft());
        }

        if(field[4].getBoolean(translator)) {
            if(field[5].getInt(translator) != insets.getSystemWindowInsetRight()) {
                rightChanged = 1;
            }

            field[5].setInt(translator, insets.getSystemWindowInsetRight());
        }

        // Only a horizontal change repositions, e.g. a stored left inset of 0 and a new one of 24
        // sets leftChanged, while a bottom change alone is just stored.
        if(leftChanged != 0 || rightChanged != 0) {
            Animator slideInAnimator = (Animator) field[6].get(translator);
            if(slideInAnimator != null) {
                slideInAnimator.cancel();
            }

            Animator slideOutAnimator = (Animator) field[7].get(translator);
            if(slideOutAnimator != null) {
                slideOutAnimator.cancel();
            }

            java.lang.reflect.Method updateLayout = com.google.android.material.bottomappbar.BottomAppBar.class.getDeclaredMethod("setCutoutStateAndTranslateFab"); updateLayout.setAccessible(true);
            java.lang.reflect.Method refreshPosition = com.google.android.material.bottomappbar.BottomAppBar.class.getDeclaredMethod("setActionMenuViewPosition"); refreshPosition.setAccessible(true);
            updateLayout.invoke(translator);
            refreshPosition.invoke(translator);
        }

        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        return insets;
    }

    public void notifyPreviewFailed() {
        // Under the holder's lock, a preview-failed message goes out only while the holder is
        // running, so a stopped holder gets none.
        synchronized(((CameraHolder)this.value).lock) {
            if(((CameraHolder)this.value).running) {
                ((CameraHolder)this.value).handler.obtainMessage(MessageIds.zxing_preview_failed).sendToTarget();
            }
        }
    }

    /**
     * Kind 29 prints the wrapped holder as its connection part, with the other parts printed as
     * null; every other kind uses the Object form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 29: {
                RefHolder holder = (RefHolder) this.value;
                int defaultCount = ConnectionDefaults.count;
                Locale locale = Locale.ENGLISH;
                return "component: database[" + null + "], maxNetworkCount[" + null + "], outputStream[" + null + "], connection[" + holder + "], connectionCountAdapter[" + null + "]";
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void writeSampleData(SampleTarget target, ByteBuffer buffer, MediaCodec.BufferInfo info) throws ResourceException {
        ((MediaOutputWriter)this.value).writeSampleData(target, buffer, info);
    }
}
