/*
 * Wraps one untyped target object behind many callback interfaces, and each method casts target to
 * the type it needs. Which methods work therefore depends on what was stored: the int constructor
 * picks a scratch reader, a completed future, a timeline store or a registry with its own thread
 * pool, and the other constructor stores any object. Calls either forward to the target (host
 * executors, a video renderer, a measured layout, a Tink keyset builder, a media browser result)
 * or keep state in it across calls, as buildTimeline does with its slot store. Calling a method
 * whose expected type differs from the stored target throws ClassCastException.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DelegateHolder
        implements ViewAdapter,
        SizeProvider,
        FrameSink,
        ViewLayoutInfo,
        LoaderFactory,
        ImageSink,
        RemoteCallback,
        StateSink {
   /**
    * The only field. Each method casts it to its own expected type, so one instance serves just
    * the group of methods that matches what it holds.
    */
   public Object target;

   /**
    * Any variant other than 11, 15 or 28 falls through to the registry backed by a thread pool.
    */
   public DelegateHolder(int variant) {
      switch (variant) {
         case 11:
            // When this reader is the target, parseId3Header uses it as scratch space for tag
            // headers.
            this.target = new FlvReader(10);
            break;
         case 15:
            this.target = Futures.immediateFuture(null);
            break;
         case 28:
            // When this store is the target, buildTimeline keeps per-id slots in it from one call
            // to the next.
            this.target = new TimelineStore(null);
            break;
         default:
            ServiceRegistry2 registry = new ServiceRegistry2(19, false);
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            registry.workQueue = queue;
            // Pool with 3 core and 3 maximum threads. The queue is an unbounded
            // LinkedBlockingQueue, so no more than 3 threads run and extra tasks wait; the same
            // queue is also kept as registry.workQueue.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 15L, TimeUnit.SECONDS, queue, new NamedThreadFactory("LauncherTask"));
            // Lets even the core threads end after 15 seconds idle, so an unused pool holds no
            // threads.
            executor.allowCoreThreadTimeOut(true);
            registry.executor = executor;
            this.target = registry;
      }
   }

   /**
    * The boolean is ignored; the constructor only stores target.
    */
   public DelegateHolder(Object target, boolean flag) {
      this.target = target;
   }

   public DelegateHolder() {
   }

   /**
    * Checks that both readiness TextViews exist under view, then wraps the view, cast to
    * LinearLayout, as target. id holds whichever lookup failed, so the exception names the missing
    * view. For example, if the status view is found but the title view is not, the message names
    * readinessTitleTv.
    */
   public static DelegateHolder bind(View view) {
      int id = ViewIds.readinessStatusTv;
      if (((TextView)ViewFinder.find(view, id)) != null) {
         id = ViewIds.readinessTitleTv;
         if (((TextView)ViewFinder.find(view, id)) != null) {
            LinearLayout root = (LinearLayout)view;
            return new DelegateHolder(root, false);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public DiskCache apply() {
      return (DiskCache)this.target;
   }

   /**
    * An IOException while opening or closing the stream is swallowed, so the caller gets no signal
    * that closing failed.
    */
   public void closeConnection() {
      try {
         ((URLConnection)this.target).getInputStream().close();
      } catch (IOException e) {
         return;
      }
   }

   /**
    * Returns 0 for a connection that is not HTTP instead of throwing; an HTTP connection may still
    * throw IOException.
    */
   public int getResponseCode() throws IOException {
      URLConnection connection = (URLConnection)this.target;
      if (connection instanceof HttpURLConnection) {
         return ((HttpURLConnection)connection).getResponseCode();
      }
      return 0;
   }

   /**
    * Target must be an ImmutableMapBuilder, whose holder and handle fields are passed to the new
    * SessionHolder.
    */
   public Object createSession() {
      ImmutableMapBuilder builder = (ImmutableMapBuilder)this.target;
      return new SessionHolder((LazyHolder)builder.holder, (KeysetHandle)builder.handle);
   }

   @Override
   public CachedBitmap createResult(CacheKey key) {
      // Always returns null, so no cached result is produced here.
      return null;
   }

   @Override
   public void onBitmap(CacheKey key, Bitmap bitmap, Map extras) {
      // The bitmap size in bytes is computed first and passed along with the key and extras to the
      // cache's render.
      int size = BitmapUtils.getSizeInBytes(bitmap);
      ((BitmapCache)this.target).render(key, bitmap, extras, size);
   }

   /**
    * Runs the failure handling on the host's executor as event code 9 instead of on the calling
    * thread.
    */
   @Override
   public void onFailure(Failure failure) {
      Host host = (Host)this.target;
      EventRunnable task = new EventRunnable(host, 9, failure);
      host.executor.execute(task);
   }

   @Override
   public void onProgress(long value) {
      // A value of 0 also sets isSwitching, which is never cleared here; every value, 0 included,
      // is stored in isUserSeeking.
      if (value == 0L) {
         ((Host)this.target).isSwitching = true;
      }

      ((Host)this.target).isUserSeeking = value;
   }

   /**
    * arg1 is always 2. A null bundle sends the message with no data attached. send throws
    * RemoteException if the target Messenger fails.
    */
   public void sendMessage(int what, Bundle data) throws RemoteException {
      Message message = Message.obtain();
      message.what = what;
      message.arg1 = 2;
      if (data != null) {
         message.setData(data);
      }
      ((Messenger)this.target).send(message);
   }

   /**
    * Extras are forwarded only when both options and options.extras are non-null; otherwise null
    * is passed. Both paths reject a null parentId with IllegalArgumentException before notifying
    * anything.
    */
   @Override
   public void notifyChanged(int flags, String parentId, LibraryParams options) {
      BrowserService service = (BrowserService)this.target;
      if (options != null) {
         Bundle extras = options.extras;
         if (extras != null) {
            int sdkLevel = SdkInfo.level;
            if (parentId == null) {
               throw new IllegalArgumentException("parentId cannot be null in notifyChildrenChanged");
            }
            BrowserServiceImpl impl = service.impl;
            impl.notifyChildrenChanged(parentId, extras);
            ((BrowserService)impl.service).handler.post(new NotifyChildrenTask(impl, parentId, extras, 2));
            return;
         }
      }

      if (parentId == null) {
         throw new IllegalArgumentException("parentId cannot be null in notifyChildrenChanged");
      }
      BrowserServiceImpl impl = service.impl;
      impl.notifyChildrenChanged(parentId, null);
      ((BrowserService)impl.service).handler.post(new NotifyChildrenTask(impl, parentId, null, 2));
   }

   /**
    * A List is treated as a list of Parcels, each turned into a MediaItem; a single Parcel becomes
    * one MediaItem; anything else, null included, sends null. Target must be a
    * MediaBrowserService.Result in every case.
    */
   public void sendResult(Object value) {
      boolean isList = value instanceof List;
      ArrayList<MediaBrowser.MediaItem> items = null;
      if (isList) {
         MediaBrowserService.Result result = (MediaBrowserService.Result)this.target;
         List parcels = (List)value;
         if (parcels != null) {
            items = new ArrayList<>(parcels.size());
            Iterator iterator = parcels.iterator();

            while(iterator.hasNext()) {
               Parcel parcel = (Parcel)iterator.next();
               // Rewinds before reading so createFromParcel starts at the first byte wherever the
               // writer left the position.
               parcel.setDataPosition(0);
               MediaBrowser.MediaItem item = (MediaBrowser.MediaItem)MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
               items.add(item);
               // Each parcel is recycled once its item is built, so the caller must not use the
               // parcels after this call.
               parcel.recycle();
            }
         }

         result.sendResult(items);
      } else if (value instanceof Parcel) {
         MediaBrowserService.Result result = (MediaBrowserService.Result)this.target;
         Parcel parcel = (Parcel)value;
         parcel.setDataPosition(0);
         MediaBrowser.MediaItem item = (MediaBrowser.MediaItem)MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
         result.sendResult(item);
         // The item is sent before the parcel is recycled, since it has already been read out of
         // the parcel.
         parcel.recycle();
      } else {
         MediaBrowserService.Result result = (MediaBrowserService.Result)this.target;
         result.sendResult(null);
      }
   }

   @Override
   public void onDimensions(int width, int height) {
      // Passes the size to the host's executor in a DelayedDispatch instead of handling it on the
      // calling thread.
      DelayedDispatch task = new DelayedDispatch(this, width, height, 0);
      ((Host)this.target).executor.execute(task);
   }

   @Override
   public void onStateChange(int state) {
   }

   @Override
   public void start() {
      // ready is set before notifyHost, so the host already sees itself as ready when it is
      // notified.
      Host host = (Host)this.target;
      host.ready = true;
      host.notifyHost();
   }

   public void requestPermission() {
      ((InputContentInfo)this.target).requestPermission();
   }

   @Override
   public void onReset() {
      ((VideoRenderer)this.target).dispatchState(0, 1);
   }

   /**
    * checkNotNull fails if no output surface exists. The first-frame event, stamped with
    * elapsedRealtime, is posted only when the dispatcher has a handler, but firstFrameRendered is
    * set either way.
    */
   @Override
   public void onRender() {
      VideoRenderer renderer = (VideoRenderer)this.target;
      Checks.checkNotNull(renderer.outputSurface);
      Surface surface = renderer.outputSurface;
      VideoEventDispatcher dispatcher = renderer.eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         long renderTimeMs = SystemClock.elapsedRealtime();
         handler.post(new RenderedFirstFrameTask(dispatcher, surface, renderTimeMs));
      }
      renderer.firstFrameRendered = true;
   }

   @Override
   public void onFrame(FrameRecord record) {
      VideoRenderer renderer = (VideoRenderer)this.target;
      // Replaces any pending frame with one built from the record at its own timestamp.
      renderer.pendingFrame = renderer.buildFrame(record, record.timestamp, false, 7001);
   }

   @Override
   public int getWidth() {
      return ((MeasuredLayout)this.target).getMeasuredHeight();
   }

   /**
    * Measured width minus twice the collapsed padding, plus both margins. For example, width 300,
    * padding 16 and margins 8 and 8 give 300 - 32 + 8 + 8 = 284.
    */
   @Override
   public int getHeight() {
      MeasuredLayout layout = (MeasuredLayout)this.target;
      int measuredWidth = layout.getMeasuredWidth();
      int padding = layout.getCollapsedPadding() * 2;
      int start = layout.editPreviewSession;
      int end = layout.DEFAULT_TAB;
      return measuredWidth - padding + start + end;
   }

   @Override
   public int getMarginEnd() {
      return ((MeasuredLayout)this.target).DEFAULT_TAB;
   }

   @Override
   public int getMarginStart() {
      return ((MeasuredLayout)this.target).editPreviewSession;
   }

   @Override
   public ViewGroup.LayoutParams getLayoutParams() {
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions wrap their content.
      return new ViewGroup.LayoutParams(-2, -2);
   }

   @Override
   public void reset() {
      ((Host)this.target).executor.execute(new StopRunnable(0, this));
   }

   /**
    * The looper is not used. Target must be both a ConfigHolder and a ConfigSource, and it goes to
    * the loader together with params.config.
    */
   public MediaLoader create(MediaSource source, Looper looper, MediaListener listener, LoaderParams params) {
      return new MediaLoaderImpl(source, listener, (ConfigSource)(ConfigHolder)this.target, params.config);
   }

   /**
    * Walks the consecutive ID3 tags at the start of input, using the FlvReader target as scratch.
    * Only the first tag is parsed into Metadata; later tags are just peeked past. Returns null if
    * no tag is found, and in every case ends with input positioned after all the tags it found.
    */
   public Metadata parseId3Header(ExtractorInput input, FramePredicate output) {
      FlvReader scratch = (FlvReader)this.target;
      Metadata metadata = null;
      int peekedBytes = 0;

      while(true) {
         try {
            // peekFully declares no checked exceptions; this keeps the EOFException handler valid
            if (false) {
               throw (EOFException)null;
            }
            // Peeks the fixed 10-byte tag header into the scratch buffer; running out of input
            // ends the loop through the EOFException handler.
            input.peekFully(scratch.buffer, 0, 10, false);
         } catch (EOFException e) {
            break;
         }

         // The scratch buffer was just refilled with a new header, so reading is reset to offset 0
         // before the header is read.
         scratch.reset(0);
         // Stops at the first header whose leading value is not the expected tag marker.
         if (scratch.readMagic() != 4801587) {
            break;
         }

         scratch.skipBytes(3);
         // The size read after skipping 3 bytes covers only the tag body, so the 10-byte header is
         // added. For example, a size of 1014 gives fullLength 1024, and peekedBytes grows by
         // 1024.
         int tagLength = scratch.readSyncSafeInt();
         int fullLength = tagLength + 10;
         if (metadata == null) {
            // Copies the already-peeked header and then peeks the body after it, so the parser
            // gets the whole tag in one array.
            byte[] tagData = new byte[fullLength];
            System.arraycopy(scratch.buffer, 0, tagData, 0, 10);
            input.peekFully(tagData, 10, tagLength, false);
            metadata = new Id3Parser(output).parse(fullLength, tagData);
         } else {
            input.advancePeekPosition(tagLength, false);
         }

         peekedBytes += fullLength;
      }

      // Clears the peek offset and then consumes every tag that was found; if none was found,
      // peekedBytes is 0 and nothing is skipped.
      input.peekPosition = 0;
      input.skipFully(peekedBytes, false);
      return metadata;
   }

   /**
    * Draws ids from IdGenerator until one is not already in the keyset, then rejects
    * UNKNOWN_PREFIX. The returned key is ENABLED but is not added to the keyset here. The nested
    * lock is on the same monitor and is re-entrant.
    */
   public Keyset.Key newKey(KeyData template, OutputPrefixType prefixType) throws GeneralSecurityException {
      synchronized(this) {
         int keyId;
         synchronized(this) {
            // draw ids until one is not used in the keyset yet
            for (keyId = IdGenerator.nextId(); this.containsKeyId(keyId); keyId = IdGenerator.nextId()) {
            }
         }

         if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
         }

         Keyset.Key.Builder builder = Keyset.Key.newBuilder();
         builder.setKeyData(template);
         builder.setKeyId(keyId);
         builder.setStatus(KeyStatusType.ENABLED);
         builder.setOutputPrefixType(prefixType);
         return builder.build();
      }
   }

   /**
    * Builds a new key from the template and prefix type in info, then appends it to the keyset
    * builder. Holding this lock across both steps keeps another thread from adding a key with the
    * same id in between.
    */
   public void addKey(KeyInfo info) throws GeneralSecurityException {
      synchronized(this) {
         Keyset.Key entry;
         synchronized(this) {
            entry = this.newKey(RegistryUtils.extractTemplate(info), info.getPrefixType());
         }

         Keyset.Builder builder = (Keyset.Builder)this.target;
         builder.addKey(entry);
      }
   }

   /**
    * Linear scan over the current key list; an empty keyset returns false.
    */
   public boolean containsKeyId(int keyId) {
      synchronized(this) {
         Iterator iterator = Collections.unmodifiableList(((Keyset.Builder)this.target).getKeyList()).iterator();

         do {
            if (!iterator.hasNext()) {
               return false;
            }
         } while(((Keyset.Key)iterator.next()).getKeyId() != keyId);
      }

      return true;
   }

   /**
    * Builds the keyset as it now stands and wraps it in a KeysetHandle; keys added later do not
    * appear in a handle that was already returned.
    */
   public synchronized KeysetHandle getPrimitives() throws GeneralSecurityException {
      return CleartextKeysetHandle.fromKeyset(((Keyset.Builder)this.target).build());
   }

   /**
    * Builds one clip per entry in pool.items. Where the slot store in target already holds the
    * entry's id, the clip takes the slot's position, its source offset converted to local time,
    * and its reversed flag. Otherwise it takes the entry's start and end and is not reversed. Each
    * slot is read before it is overwritten, so clips reflect the state from the previous call.
    * Enabled entries then store a fresh slot and disabled ones lose theirs.
    */
   public TimelineUpdate buildTimeline(ViewPool pool, TimeBase timeBase) {
      List entries = (List)pool.items;
      int count = entries.size();
      TimelineStore clips = new TimelineStore(count);
      int size = entries.size();
      int index = 0;

      while(index < size) {
         TimelineEntry entry = (TimelineEntry)entries.get(index);
         long id = entry.id;
         TimelineStore slots = (TimelineStore)this.target;
         TimelineSlot slot = (TimelineSlot)slots.get(id);
         long position;
         long sourcePosition;
         boolean reversed;
         if (slot == null) {
            position = entry.startUs;
            sourcePosition = entry.endUs;
            reversed = false;
         } else {
            // Only the branch with a stored slot casts timeBase, so a non-SystemTimeBase fails
            // only when a slot exists.
            SystemTimeBase systemTimeBase = (SystemTimeBase)timeBase;
            sourcePosition = systemTimeBase.toLocalTime(slot.sourceOffset);
            position = slot.position;
            reversed = slot.reversed;
         }

         TimelineClip clip = new TimelineClip(entry.id, entry.startUs, entry.endUs, entry.enabled, entry.speed, position, sourcePosition, reversed, entry.index, entry.items, entry.offsetUs, entry.durationUs);
         long clipId = entry.id;
         clips.put(clip, clipId);
         long entryId = entry.id;
         boolean enabled = entry.enabled;
         if (enabled) {
            long startUs = entry.startUs;
            long entryPosition = entry.position;
            slots.put(new TimelineSlot(startUs, entryPosition, enabled), entryId);
         } else {
            slots.remove(entryId);
         }

         ++index;
      }

      return new TimelineUpdate(clips, 6, pool);
   }
}
