/*
 * ComponentBuilder is one class reused for six separate jobs, and its five fields mean different
 * things depending on the constructor. One job pairs track outputs with audio streams for
 * comparison, and another collects the interfaces and dependencies of a component before building
 * a descriptor. A third is a frame queue in which count is a credit that onStop adds and enqueue
 * spends, with an end marker placed by finish. It also relays permission results to a fragment,
 * parses transport-stream program map sections into payload readers, and applies an upload
 * response to a SQLite event store in get(). Only the methods matching the chosen constructor are
 * valid, since each one casts the fields to the types that constructor stored.
 */
package app.core;

import android.app.Activity;
import android.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.AdtsReader;
import androidx.media3.extractor.ts.LatmReader;
import androidx.media3.extractor.ts.MpegAudioReader;
import androidx.media3.extractor.ts.MpeghReader;
import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ComponentBuilder implements LifecycleListener, ListCallback, SectionConsumer, ValueProvider {
   /**
    * Selection info, set of extra items, deque of pending frames, fragment or stream reader,
    * depending on the constructor.
    */
   public final Object extra;
   public final Object primary;
   public final Object secondary;
   /**
    * Track info, component factory, frame executor, requested permission list or pending-pid map;
    * build requires it to hold a Creator.
    */
   public Object callback;
   /**
    * Output count, zero, frame credits, permission request code, program map pid or upload attempt
    * number, depending on the constructor.
    */
   public int count;

   public ComponentBuilder(TextComponent[] outputs, AudioStream[] streams, Tracks trackInfo, SelectionInfo info) {
      // The output and stream arrays must be parallel, because equalsAt and hasOutput index both
      // with the same value.
      Check.checkArgument(outputs.length == streams.length);
      this.primary = outputs;
      // Only the stream array is cloned; the outputs array stays shared with the caller.
      this.secondary = (AudioStream[]) streams.clone();
      this.callback = trackInfo;
      this.extra = info;
      this.count = outputs.length;
   }

   /**
    * primary starts with the component type itself plus all of its interfaces, and the dependency
    * and extra sets start empty.
    */
   public ComponentBuilder(Class type, Class[] interfaces) {
      this.primary = new HashSet();
      this.secondary = new HashSet();
      this.count = 0;
      this.extra = new HashSet();
      ((HashSet)this.primary).add(type);

      for (Class anInterface : interfaces) {
         // Every interface is checked before any is added, so a null leaves primary holding just
         // the type.
         Preconditions.checkNotNull(anInterface, "Null interface");
      }

      Collections.addAll((HashSet)this.primary, interfaces);
   }

   public void addDependency(Dependency dependency) {
      // A dependency on any provided type, including the component class itself, is rejected
      // before it reaches the set.
      if (((HashSet)this.primary).contains(dependency.interfaceClass)) {
         throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
      } else {
         ((HashSet)this.secondary).add(dependency);
      }
   }

   public ComponentDescriptor build() {
      if ((Creator)this.callback != null) {
         // The provided and dependency sets are copied, so later builder changes do not reach the
         // descriptor.
         return new ComponentDescriptor(new HashSet((HashSet)this.primary), new HashSet((HashSet)this.secondary), this.count, (Creator)this.callback, (HashSet)this.extra);
      } else {
         throw new IllegalStateException("Missing required property: factory.");
      }
   }

   public ComponentBuilder(MediaSpec config, BaseListener listener, Exchange exchange) {
      this.primary = config;
      this.secondary = listener;
      this.callback = exchange;
      // Holds (frame, timestamp) pairs waiting for a credit. count is 0 here, so frames queue
      // until onStop grants one.
      this.extra = new ArrayDeque();
   }

   public boolean equalsAt(ComponentBuilder other, int index) {
      // A null other never matches; otherwise both the output and the stream at the index must be
      // equal.
      return other == null ? false : LooperUtils.areEqual(((TextComponent[])this.primary)[index], ((TextComponent[])other.primary)[index]) && LooperUtils.areEqual(((AudioStream[])this.secondary)[index], ((AudioStream[])other.secondary)[index]);
   }

   public boolean hasOutput(int index) {
      return ((TextComponent[])this.primary)[index] != null;
   }

   public ComponentBuilder(Fragment fragment, Activity activity, ArrayList permissions, ArrayList requested, int requestCode) {
      this.extra = fragment;
      this.primary = activity;
      this.secondary = permissions;
      this.callback = requested;
      this.count = requestCode;
   }

   public ComponentBuilder(Object primary, Object secondary, Object callback, Object extra, int count) {
      this.primary = primary;
      this.secondary = secondary;
      this.callback = callback;
      this.extra = extra;
      this.count = count;
   }

   // count holds the pid of the program map section this reader handles
   public ComponentBuilder(TransportStreamReader streamReader, int pid) {
      this.extra = streamReader;
      this.primary = new BitReader(new byte[5], 5);
      this.secondary = new SparseArray();
      this.callback = new SparseIntArray();
      this.count = pid;
   }

   public synchronized void enqueue(GlFramebuffer frame, long timestamp) {
      // With a credit, the frame goes straight to the executor and the credit is used. For
      // example, with count 1 the first frame runs and the second is queued.
      if (this.count > 0) {
         ((Exchange)this.callback).execute(new QueuedFrameTask(this, frame, timestamp));
         --this.count;
      } else {
         ((ArrayDeque)this.extra).add(Pair.create(frame, timestamp));
      }
   }

   @Override
   public void onEntriesChanged(ArrayList list, boolean granted) {
      Fragment fragment = (Fragment)this.extra;
      // A detached fragment gets no callback.
      if (fragment.isAdded()) {
         ArrayList requested = (ArrayList)this.callback;
         // Every requested permission is reported as -1, whatever the list or granted arguments
         // say. The results go back in request order with count as the request code.
         int[] results = new int[requested.size()];
         Arrays.fill(results, -1);
         String[] names = (String[])requested.toArray(new String[0]);
         fragment.onRequestPermissionsResult(this.count, names, results);
      }
   }

   @Override
   public synchronized void onStop() {
      // Each stop releases one frame; with nothing queued it stores a credit for the next enqueue
      // instead.
      Pair pair = (Pair)((ArrayDeque)this.extra).poll();
      if (pair == null) {
         ++this.count;
      } else {
         ((Exchange)this.callback).execute(new RenderTask(this, 3, pair));
         pair = (Pair)((ArrayDeque)this.extra).peek();
         // If the entry now at the head is the end marker queued by finish, the listener is told
         // right after the frame before it is dispatched, and the marker is dropped.
         if (pair != null && (Long)pair.second == Long.MIN_VALUE) {
            ((Exchange)this.callback).execute(new ListenerNotifyTask((BaseListener)this.secondary, 1));
            ((ArrayDeque)this.extra).remove();
            return;
         }
      }

   }

   @Override
   public synchronized void onStart() {
      // Drops all credits, queued frames and any pending end marker.
      this.count = 0;
      ((ArrayDeque)this.extra).clear();
   }

   @Override
   public void consumeProgramMap(FlvReader reader) {
      // program map sections carry table id 2
      if (reader.readUnsignedByte() != 2) {
         return;
      }
      TransportStreamReader streamReader = (TransportStreamReader)this.extra;
      // The adjuster at index 0 is shared by every reader initialized from this section.
      TimestampAdjuster adjuster = (TimestampAdjuster)streamReader.timestampAdjusters.get(0);
      // A section without its syntax indicator bit set is ignored.
      if ((reader.readUnsignedByte() & 128) == 0) {
         return;
      }
      // After skipping the low byte of the section length, the program number is read. The version
      // and section-number bytes are skipped, then a 3-bit reserved field and the 13-bit PCR pid
      // are read.
      reader.skipBytes(1);
      int programNumber = reader.readUnsignedShort();
      reader.skipBytes(3);
      BitReader header = (BitReader)this.primary;
      reader.readBytes(header.data, 0, 2);
      header.setPosition(0);
      header.skipBits(3);
      streamReader.pcrPid = header.readBits(13);
      reader.readBytes(header.data, 0, 2);
      header.setPosition(0);
      header.skipBits(4);
      // The 12-bit program info length is read after 4 reserved bits, and all program-level
      // descriptors are skipped.
      reader.skipBytes(header.readBits(12));
      SparseArray pendingReaders = (SparseArray)this.secondary;
      // Both pending maps are cleared so that each section builds its own reader set.
      pendingReaders.clear();
      SparseIntArray pendingPids = (SparseIntArray)this.callback;
      pendingPids.clear();
      SparseBooleanArray trackIds = streamReader.trackIds;
      int remaining = reader.bytesLeft();

      while (remaining > 0) {
         // Each stream entry has a 5-byte header: an 8-bit stream type, the 13-bit elementary pid
         // and the 12-bit descriptor length, with reserved bits skipped between them.
         reader.readBytes(header.data, 0, 5);
         header.setPosition(0);
         int streamType = header.readBits(8);
         header.skipBits(3);
         int elementaryPid = header.readBits(13);
         header.skipBits(4);
         int infoLength = header.readBits(12);
         int infoStart = reader.position;
         int infoEnd = infoStart + infoLength;
         int descriptorStreamType = -1;
         ArrayList subtitleInfos = null;
         String language = null;
         int audioType = 0;

         // descriptors may refine the stream type and carry language information
         while (reader.position < infoEnd) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            int descriptorEnd = reader.position + length;
            // A descriptor running past the entry's info area stops descriptor parsing; the read
            // position is then forced to the area's end below.
            if (descriptorEnd > infoEnd) {
               break;
            }

            // A registration descriptor's 32-bit format id is compared with four constants, and
            // each chooses the stream type that the switch below turns into a reader.
            if (tag == 5) {
               long formatId = reader.readUnsignedInt();
               if (formatId == 1094921523L) {
                  descriptorStreamType = 129;
               } else if (formatId == 1161904947L) {
                  descriptorStreamType = 135;
               } else if (formatId == 1094921524L) {
                  descriptorStreamType = 172;
               } else if (formatId == 1212503619L) {
                  descriptorStreamType = 36;
               }
            } else if (tag == 106) {
               descriptorStreamType = 129;
            } else if (tag == 122) {
               descriptorStreamType = 135;
            } else if (tag == 127) {
               // For an extension descriptor, the byte that follows chooses the stream type.
               int extensionTag = reader.readUnsignedByte();
               if (extensionTag == 21) {
                  descriptorStreamType = 172;
               } else if (extensionTag == 14) {
                  descriptorStreamType = 136;
               } else if (extensionTag == 33) {
                  descriptorStreamType = 139;
               }
            } else if (tag == 123) {
               descriptorStreamType = 138;
            } else if (tag == 10) {
               // A language descriptor gives a 3-character code, trimmed, then an audio type byte.
               language = reader.readString(3, CharsetConstants.LANGUAGE).trim();
               audioType = reader.readUnsignedByte();
            } else if (tag == 89) {
               // A subtitle descriptor repeats 8-byte entries until its end: a 3-byte language, a
               // type byte and 4 bytes of initialization data.
               subtitleInfos = new ArrayList();
               while (reader.position < descriptorEnd) {
                  String subtitleLanguage = reader.readString(3, CharsetConstants.LANGUAGE).trim();
                  // subtitling type, skipped
                  reader.readUnsignedByte();
                  byte[] initializationData = new byte[4];
                  reader.readBytes(initializationData, 0, 4);
                  subtitleInfos.add(new SubtitleDescriptor(subtitleLanguage, initializationData));
               }
               descriptorStreamType = 89;
            } else if (tag == 111) {
               descriptorStreamType = 257;
            }

            // Skips whatever the tag handling left unread, so the next tag starts on its boundary.
            reader.skipBytes(descriptorEnd - reader.position);
         }

         reader.setPosition(infoEnd);
         // The raw descriptor bytes of the entry are copied into the StreamInfo together with the
         // parsed fields.
         StreamInfo info = new StreamInfo(descriptorStreamType, language, audioType, subtitleInfos, Arrays.copyOfRange(reader.data, infoStart, infoEnd));
         // For stream types 5 and 6 the descriptors decide the type. If none matched, the type
         // becomes -1, which gets no reader.
         if (streamType == 6 || streamType == 5) {
            streamType = descriptorStreamType;
         }

         // An entry with 6 descriptor bytes uses 11 bytes of the remaining length.
         remaining -= infoLength + 5;
         // Pids already known as tracks are skipped, so a repeated section does not create new
         // readers.
         if (!trackIds.get(elementaryPid)) {
            ReaderFactory factory = streamReader.readerFactory;
            Object payloadReader;
            // The stream type selects the reader, and the video readers get caption formats from
            // the factory. Unknown types give null but are still recorded, so their pid is marked
            // as seen.
            switch (streamType) {
               case 2:
               case 128:
                  payloadReader = new PesPacketReader(new H262VideoReader(new CaptionSeiReader(1, factory.captionFormats(info))));
                  break;
               case 3:
               case 4:
                  payloadReader = new PesPacketReader(new MpegAudioReader(language, info.roleFlags(), androidx.media3.common.MimeTypes.VIDEO_MP2T));
                  break;
               case 15:
                  payloadReader = new PesPacketReader(new AdtsReader(false, language, info.roleFlags(), androidx.media3.common.MimeTypes.VIDEO_MP2T));
                  break;
               case 16:
                  payloadReader = new PesPacketReader(new H263VideoReader(new CaptionSeiReader(1, factory.captionFormats(info))));
                  break;
               case 17:
                  payloadReader = new PesPacketReader(new LatmReader(language, info.roleFlags(), androidx.media3.common.MimeTypes.VIDEO_MP2T));
                  break;
               case 21:
                  payloadReader = new PesPacketReader(new TimedDataReader());
                  break;
               case 27:
                  payloadReader = new PesPacketReader(new H264VideoReader(new CaptionSeiReader(0, factory.captionFormats(info)), false, false));
                  break;
               case 36:
                  payloadReader = new PesPacketReader(new H265VideoReader(new CaptionSeiReader(0, factory.captionFormats(info))));
                  break;
               case 45:
                  payloadReader = new PesPacketReader(new MpeghReader(androidx.media3.common.MimeTypes.VIDEO_MP2T));
                  break;
               case 89:
                  payloadReader = new PesPacketReader(new TimedDataReader((List)info.subtitleInfos));
                  break;
               case 129:
               case 135:
                  payloadReader = new PesPacketReader(new DolbyAudioReader(language, info.roleFlags(), 0));
                  break;
               case 134:
                  payloadReader = new SectionPacketReader(new RawSectionReader("application/x-scte35", 27));
                  break;
               case 136:
               case 138:
                  payloadReader = new PesPacketReader(new DtsAudioReader(language, info.roleFlags(), 4096));
                  break;
               case 139:
                  payloadReader = new PesPacketReader(new DtsAudioReader(language, info.roleFlags(), 5408));
                  break;
               case 172:
                  payloadReader = new PesPacketReader(new DolbyAudioReader(language, info.roleFlags(), 1));
                  break;
               case 257:
                  payloadReader = new SectionPacketReader(new RawSectionReader("application/vnd.dvb.ait", 27));
                  break;
               default:
                  payloadReader = null;
                  break;
            }

            // Both key and value are the elementary pid, which serves as track id and as reader
            // pid below.
            pendingPids.put(elementaryPid, elementaryPid);
            pendingReaders.put(elementaryPid, payloadReader);
         }
      }

      int size = pendingPids.size();
      SparseArray readers = streamReader.readers;

      // Second pass: each pid is marked as a known track and pid. Each non-null reader is
      // registered under its pid, and all except the stream reader's id3Reader are first
      // initialized with the program number and pid.
      for (int index = 0; index < size; ++index) {
         int trackId = pendingPids.keyAt(index);
         int pid = pendingPids.valueAt(index);
         trackIds.put(trackId, true);
         streamReader.trackPids.put(pid, true);
         PayloadReader payloadReader = (PayloadReader)pendingReaders.valueAt(index);
         if (payloadReader != null) {
            if (payloadReader != streamReader.id3Reader) {
               payloadReader.initialize(adjuster, streamReader.output, new TrackIdSource(programNumber, trackId, 8192));
            }

            readers.put(pid, payloadReader);
         }
      }

      // Drops the reader registered under this section's own pid, then marks no program map as
      // pending and ends track output.
      readers.remove(this.count);
      streamReader.remainingPmts = 0;
      streamReader.output.finish();
      streamReader.tracksEnded = true;
   }

   @Override
   public void onSectionReceived(TimestampAdjuster adjuster, OutputTrackProvider output, TrackIdSource idSource) {
   }

   @Override
   public void onEntriesReady(ArrayList list, boolean granted) {
      // Acts only when permission was granted and the fragment is attached. It posts the follow-up
      // task after 150 ms where the platform needs a delay and at once otherwise.
      if (granted && ((Fragment)this.extra).isAdded()) {
         long delay = 0L;
         if (Platform.needsDelay()) {
            delay = 150L;
         }

         TaskRunnable4 task = new TaskRunnable4(this, (Activity)this.primary, (ArrayList)this.secondary, (ArrayList)this.callback, this.count, 3);
         UiHandler.HANDLER.postDelayed(task, delay);
      }
   }

   @Override
   public Object get() {
      // Status 2 keeps the sent events, adds an attempt to each and reschedules with the next
      // attempt number. Any other status deletes them, stores the next request time for status 1
      // and reschedules if the context still has events.
      BackendResponse response = (BackendResponse)this.secondary;
      int status = response.status;
      Uploader uploader = (Uploader)this.primary;
      Iterable events = (Iterable)this.callback;
      TransportContext context = (TransportContext)this.extra;
      if (status == 2) {
         DnsResolver2 store = (DnsResolver2)uploader.eventStore;
         // The SQL runs only when at least one event was given.
         if (events.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + DnsResolver2.toIdList(events);
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            try {
               database.compileStatement(sql).execute();
               // Runs in the same transaction as the increment, so an event moving from 15 to 16
               // attempts is deleted at once.
               database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         }

         // With count 2 the next try is scheduled as attempt 3.
         uploader.workScheduler.schedule(context, this.count + 1, false);
      } else {
         DnsResolver2 store = (DnsResolver2)uploader.eventStore;
         if (events.iterator().hasNext()) {
            String sql = "DELETE FROM events WHERE _id in " + DnsResolver2.toIdList(events);
            store.getDatabase().compileStatement(sql).execute();
         }

         CloseableHandle handle = uploader.eventStore;
         if (response.status == 1) {
            // With a clock of 1000 and a wait of 500, the stored next request time is 1500.
            long nextRequestTime = uploader.clock.getTime() + response.nextRequestWaitMillis;
            ((DnsResolver2)handle).runInTransaction(new StoreAction(5, nextRequestTime, context));
         }

         DnsResolver2 eventStore = (DnsResolver2)handle;
         SQLiteDatabase database = eventStore.getDatabase();
         database.beginTransaction();

         Boolean hasPending;
         try {
            Long contextId = DnsResolver2.getContextId(database, context);
            // A context that was never stored cannot have pending events.
            if (contextId == null) {
               hasPending = Boolean.FALSE;
            } else {
               // LIMIT 1 makes this a cheap check that the context has any event left.
               Cursor cursor = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});

               try {
                  hasPending = cursor.moveToNext();
               } finally {
                  cursor.close();
               }
            }

            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

         if (hasPending) {
            // Remaining events are scheduled again with attempt 1 and the flag true.
            uploader.workScheduler.schedule(context, 1, true);
         }
      }

      return null;
   }

   // Queues an end marker behind pending frames, or notifies the listener right away.
   public synchronized void finish() {
      // The marker uses Long.MIN_VALUE as its timestamp, which onStop checks for after dispatching
      // the frame ahead of it.
      if (!((ArrayDeque)this.extra).isEmpty()) {
         ((ArrayDeque)this.extra).add(Pair.create(GlFramebuffer.NONE, Long.MIN_VALUE));
      } else {
         ((Exchange)this.callback).execute(new ListenerNotifyTask((BaseListener)this.secondary, 1));
      }
   }
}
