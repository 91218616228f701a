/*
 * Runs media exports on a single looper thread: start or startEditedItem records the composition
 * and output path, then either probes a single input item asynchronously when forceAudioTrack is
 * set or calls startInternal, which builds an ExportSession and stores it in currentExport. Only
 * one session may exist at a time; release stops it and clears currentExport, and processFullInput
 * reruns the saved composition from the beginning. The state field holds one of the STATE_
 * constants, and getProgress uses it with progressState to decide whether to report a fixed code,
 * the session's own progress or a rescaled percentage.
 */
package app.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Looper;
import android.os.SystemClock;
import androidx.media3.common.VideoFrameProcessor.Factory;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.AbstractCollection;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 转码音视频
 */
public final class MediaTransformer {

  static {
    // Runs once when the class is loaded, registering this module name with the media3 library
    // info.
    androidx.media3.common.MediaLibraryInfo.registerModule("media3.transformer");
  }

  public final Context context;
  public final AudioEngine requestFactory;
  public final boolean forceAudioTrack;
  public final boolean forceVideoTrack;
  public final long maxDurationMs;
  public final EventQueue taskQueue;
  public final MediaSourceFactory mediaSourceFactory;
  public final MuxerFactory encoderFactory;
  public final Factory decoderFactory;
  public final SourceFactory assetLoaderFactory;
  public final Item2 muxerFactory;
  public final Looper looper;
  public final Handler2 handler;
  public final Holder listener;
  public final MultiFunction frameProcessor;
  public final ClockProvider clockProvider;
  /**
   * Non-null while an export is running; startInternal refuses to start another and release sets
   * it back to null.
   */
  public ExportSession currentExport;
  /**
   * composition and outputPath are saved by start so processFullInput can later rerun the same
   * export.
   */
  public TransformerConfig composition;
  public ExportRequest exportRequest;
  public String outputPath;
  /**
   * Read by getProgress in the waiting and aborted states; when it is null those states report
   * code 1.
   */
  public Mp4SampleTimes progressState;
  /**
   * Holds one of the STATE_ constants below and starts as STATE_NO_EXPORT.
   */
  public int state;
  public Object pendingTask;
  public final ExportResultBuilder result = new ExportResultBuilder();

  public MediaTransformer(
      Context context,
      Item2 muxerFactory,
      long maxDurationMs,
      EventQueue taskQueue,
      AudioEngine requestFactory,
      Factory decoderFactory,
      SourceFactory assetLoaderFactory,
      MuxerFactory encoderFactory,
      Looper looper,
      MultiFunction frameProcessor,
      ClockProvider clockProvider) {
    this.context = context;
    this.muxerFactory = muxerFactory;
    this.maxDurationMs = maxDurationMs;
    this.taskQueue = taskQueue;
    this.requestFactory = requestFactory;
    this.decoderFactory = decoderFactory;
    this.assetLoaderFactory = assetLoaderFactory;
    this.encoderFactory = encoderFactory;
    this.looper = looper;
    this.frameProcessor = frameProcessor;
    this.clockProvider = clockProvider;
    state = MediaTransformer.STATE_NO_EXPORT;
    // No callback is given; the handler is the target of the executor for the probe result in
    // start and is passed into each session and surface pool.
    handler = clockProvider.createHandler(looper, /* callback= */ null);
    // The same listener object is given to each ExportRequest and to each ExportSession.
    listener = new Holder(27, this);

    result.reset();

    forceAudioTrack = false;
    forceVideoTrack = false;
    // With mediaSourceFactory fixed at null, startInternal builds a new default media source
    // factory on every export.
    mediaSourceFactory = null;
  }

  // Exports the whole input again with the default request.
  public static void processFullInput(MediaTransformer transformer) {
    // State is reset first so getProgress stops rescaling and defers to the new session.
    transformer.state = STATE_NO_EXPORT;
    TransformerConfig composition = transformer.composition;
    // Both the composition and the output path must have been saved by an earlier start, otherwise
    // requireNonNull throws before any export begins.
    Objects.requireNonNull(composition);
    String outputPath = transformer.outputPath;
    Objects.requireNonNull(outputPath);
    // The new request passes false for its track flag and starts from progress 0, whatever
    // forceVideoTrack holds.
    transformer.startInternal(
        composition,
        new ExportRequest(
            outputPath,
            transformer.encoderFactory,
            transformer.listener,
            0,
            false,
            null,
            transformer.maxDurationMs),
        transformer.listener,
        /* startFromProgress= */ 0L);
  }

  public static void notifyExportCompleted(MediaTransformer transformer) {
    QueuedEvent event = new QueuedEvent(20, transformer);
    EventQueue taskQueue = transformer.taskQueue;
    // The event is queued and flushed at once, so listeners see it before state returns to
    // STATE_NO_EXPORT.
    taskQueue.queueEvent(-1, event);
    taskQueue.flushEvents();
    transformer.state = STATE_NO_EXPORT;
  }

  public void release() {
    if (Looper.myLooper() != looper) {
      throw new IllegalStateException("Transformer is accessed on the wrong thread.");
    }
    // With no export running, release does nothing.
    if (currentExport == null) {
      return;
    }

    ExportSession disposing = currentExport;
    try {
      // An already released session is skipped, yet the finally block still clears currentExport.
      if (disposing.released) {
        return;
      }
      disposing.assertCalledOnInternalThread();
      disposing.assetLoader.load(null, 4, 1, 0).start();
      disposing.sourceFactory.getClass();

      disposing.pipeline.stop();
      disposing.pipeline.release();
      // An error recorded by the session is rethrown after the pipeline is released; the finally
      // block still clears currentExport so a new export can start.
      RuntimeException releaseException = disposing.pendingError;
      if (releaseException != null) {
        throw releaseException;
      }
    } finally {
      currentExport = null;
    }
  }

  public int getProgress(FixedValueResolver progressHolder) {
    if (Looper.myLooper() != looper) {
      throw new IllegalStateException("Transformer is accessed on the wrong thread.");
    }

    // Return codes run from 0 to 3 and any percentage goes into progressHolder.flagValue; the four
    // states STATE_LOADING to STATE_ENDED report 3 without querying the session.
    if (state == STATE_LOADING
        || state == STATE_CREATED
        || state == STATE_STARTED
        || state == STATE_ENDED) {
      return 3;
    } else if (state == STATE_WAITING_FOR_AVAILABILITY || state == STATE_ABORTED) {
      // Without probe data there is nothing to rescale, so code 1 is reported.
      if (progressState == null) {
        return 1;
      }
      TransformerConfig composition = this.composition;
      Check.checkNotNull(composition);

      long clipStartMs = ((EditedMediaItemSequence) composition.sequences.get(0)).items.get(0).mediaItem.clippingProperties.startPositionMs;
      // This local shadows the state field, which is why the branch test below reads this.state.
      Mp4SampleTimes state = this.progressState;
      // Example: endUs 5000, clipStartMs 1000 and startUs 8000 give (5000 − 1000) / 8000 = 0.5.
      float progressAvailableRatio = (float) (state.endUs - clipStartMs) / state.startUs;

      if (this.state == STATE_WAITING_FOR_AVAILABILITY) {
        ExportSession currentExport = this.currentExport;
        if (currentExport == null) {
          return 1;
        }
        int exportProgressState = currentExport.queryProgress(progressHolder);

        // Session codes 0 and 1 both map to 1, code 2 carries a percentage to scale, 3 passes
        // through and any other code throws.
        switch (exportProgressState) {
          case 0:
          case 1:
            return 1;
          case 2:
            // With a ratio of 0.5 a session value of 40 becomes 20.
            progressHolder.flagValue =
                Math.round(progressHolder.flagValue * progressAvailableRatio);
            return 2;
          case 3:
            return 3;
          default:
            throw new IllegalStateException();
        }
      } else { // state == STATE_ABORTED
        // The aborted state begins at a fixed offset: a ratio of 0.5 gives 50.
        float startOffsetProgress = 100 * progressAvailableRatio;
        ExportSession currentExport = this.currentExport;
        if (currentExport == null) {
          progressHolder.flagValue = Math.round(startOffsetProgress);
        } else {
          int diagnosticsState = currentExport.queryProgress(progressHolder);
          switch (diagnosticsState) {
            case 0:
            case 1:
              progressHolder.flagValue = Math.round(startOffsetProgress);
              break;
            case 2:
              // The session's percentage fills the remaining span: ratio 0.5 and session value 40
              // give round(0.5 × 40 + 50) = 70.
              progressHolder.flagValue =
                  Math.round(
                      (1.0F - progressAvailableRatio) * progressHolder.flagValue + startOffsetProgress);
              break;
            case 3:
              return 3;
            default:
              throw new IllegalStateException();
          }
        }
        // Apart from code 3 and the throwing default, this branch reports 2, even when no session
        // exists.
        return 2;
      }
    } else {
      ExportSession currentExport = this.currentExport;
      // Any other state defers to the running session, or reports 0 when none exists.
      return currentExport != null ? currentExport.queryProgress(progressHolder) : 0;
    }
  }

  public void startEditedItem(ClippingSource mediaItem, String outputPath) {
    EditedMediaItemSequence sequence = new EditedMediaItemSequence(mediaItem);
    // The empty array contributes no sequences, so the composition is built from the single
    // sequence holding mediaItem.
    EditedMediaItemSequence[] otherSequences = new EditedMediaItemSequence[0];
    ReadOnlyListBuilder builder = new ReadOnlyListBuilder(4);
    builder.add(sequence);
    builder.addAll(otherSequences);
    AbstractCollection collection = builder.build();
    Check.checkArgument(
        !collection.isEmpty(), "The composition must contain at least one EditedMediaItemSequence.");
    MediaSourceBuilder sequences = MediaSourceBuilder.copyOf(collection);
    TransformerConfig composition = new TransformerConfig(
            sequences,
            Mp3Transcoder.KIND_SEVEN,
            new MediaMuxerFactory(),
            false,
            false,
            false,
            0,
            false);
    start(composition, outputPath);
  }

  public void start(TransformerConfig composition, String path) {
    if (Looper.myLooper() != looper) {
      throw new IllegalStateException("Transformer is accessed on the wrong thread.");
    }

    // Stored before anything else so processFullInput and getProgress can read them later.
    this.composition = composition;
    this.outputPath = path;

    result.reset();

    if (forceAudioTrack) {
      Check.checkNotNull(this.composition);
      // Single item in a single sequence: probe the file first.
      if (this.composition.sequences.size() <= 1
          && ((EditedMediaItemSequence) this.composition.sequences.get(0)).items.size() <= 1) {
        // The probe path defers the export: state becomes STATE_WAITING_FOR_AVAILABILITY and start
        // returns without calling startInternal.
        state = STATE_WAITING_FOR_AVAILABILITY;

        TransformerConfig currentComposition = this.composition;
        Check.checkNotNull(currentComposition);
        ClippingSource editedMediaItem = ((EditedMediaItemSequence) currentComposition.sequences.get(0)).items.get(0);
        MediaItem mediaItem = editedMediaItem.mediaItem;

        long startPositionMs = mediaItem.clippingProperties.startPositionMs;
        long endPositionMs = mediaItem.clippingProperties.endPositionMs;

        LocalConfig localConfiguration = mediaItem.localConfiguration;
        Check.checkNotNull(localConfiguration);

        Context appContext = context;
        Context2 info = new Context2();
        Mp4InfoThread mp4InfoThread =
          new Mp4InfoThread(
              info, appContext, localConfiguration.uri.toString(), startPositionMs);
        // The probe thread is given the item's URI and clipping start and reports through info.
        mp4InfoThread.start();

        ProgressiveSeeker progressiveSeeker = new ProgressiveSeeker();
        progressiveSeeker.data = this;
        progressiveSeeker.endPosition = endPositionMs;
        progressiveSeeker.startPosition = startPositionMs;
        progressiveSeeker.owner = editedMediaItem;

        Handler2 handler = this.handler;
        Objects.requireNonNull(handler);
        // The callback runs through an executor wrapping the handler, and ProgressiveSeeker
        // carries the clipping bounds and item it needs to continue.
        FutureUtils.addCallback(info, progressiveSeeker, new DelegatingExecutor(1, handler));
        return;
      }
    }

    // Without probing, the export starts at once from progress 0.
    startInternal(
        this.composition,
        new ExportRequest(path, encoderFactory, listener, 0, forceVideoTrack, null, maxDurationMs),
        listener,
        /* startFromProgress= */ 0);
  }

  public void startInternal(
      TransformerConfig composition,
      ExportRequest request,
      Holder listener,
      long startFromProgress) {
    // Throws IllegalStateException if an earlier export has not been released.
    Check.checkState(currentExport == null, "There is already an export in progress.");
    int i = composition.outputMode;
    Item2 encoderOptions = muxerFactory;
    // Output mode 0 keeps the muxerFactory options as they are; any other mode is applied through
    // toBuilder and build, leaving muxerFactory itself untouched.
    if (i != 0) {
      ItemBuilder b = encoderOptions.toBuilder();
      b.outputMode = composition.outputMode;
      encoderOptions = b.build();
    }
    EventQueue taskQueue = this.taskQueue;
    Handler2 handler = this.handler;

    // This pool bundles the composition, task queue, handler and encoder options for the session.
    Pool sharedSurfaceProvider = new Pool();
    sharedSurfaceProvider.source = composition;
    sharedSurfaceProvider.delegate = taskQueue;
    sharedSurfaceProvider.scheduler = handler;

    sharedSurfaceProvider.config = encoderOptions;
    sharedSurfaceProvider.currentConfig = encoderOptions;

    sharedSurfaceProvider.counter = new AtomicInteger();
    Object mediaSourceFactory = this.mediaSourceFactory;
    // A default media source factory is assembled only when none was supplied.
    if (mediaSourceFactory == null) {
      Context context = this.context;
      DownloadHandle dataSourceFactory = new DownloadHandle(context, 4);

      ClockProvider clock = clockProvider;
      Pool pool = new Pool();
      pool.source = context.getApplicationContext();
      pool.delegate = dataSourceFactory;
      pool.scheduler = clock;

      BitmapFactory.Options options = null;
      // inPreferredColorSpace exists only from API 26, so older devices pass null options.
      if (LooperUtils.sdkInt >= 26) {
        options = new BitmapFactory.Options();
        options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
      }
      Object serviceFactory = ServiceConnector.defaultInstance;
      ExecutorService directExecutor = Executors.newSingleThreadExecutor();
      // The single-thread executor is used as is if it already listens, wrapped as a scheduled
      // executor if it schedules, and wrapped plainly otherwise.
      ListeningExecutorService wrapped = directExecutor instanceof ListeningExecutorService ? (ListeningExecutorService) directExecutor : directExecutor instanceof ScheduledExecutorService ? new ScheduledExecutorWrapper((ScheduledExecutorService) directExecutor) : new ExecutorServiceWrapper(directExecutor);

      ChannelFlowProducer workQueue = new ChannelFlowProducer(context, 28);
      pool.config = new ServiceConnector(wrapped, workQueue, options);
      mediaSourceFactory = pool;
    }

    LinkedHashMap events = TraceLog.events;
    // Trace events are cleared under the TraceLog class lock so each export starts with an empty
    // trace.
    synchronized (TraceLog.class) {
      TraceLog.events.clear();
      SystemClock.elapsedRealtime();
    }

    ExportSession session =
        new ExportSession(
            this.context,
            composition,
            encoderOptions,
            mediaSourceFactory,
            this.requestFactory,
            this.decoderFactory,
            this.assetLoaderFactory,
            request,
            listener,
            sharedSurfaceProvider,
            this.handler,
            this.frameProcessor,
            this.clockProvider,
            startFromProgress);
    // The session is recorded before loading starts, so a second startInternal call fails the
    // check above.
    currentExport = session;
    session.assertCalledOnInternalThread();
    session.assetLoader.start(1);
    // state and pendingCount are written while holding session.lock.
    synchronized (session.lock) {
      session.state = 1;
      session.pendingCount = 0;
    }
  }

  // Constants for #.state.
  private static final int STATE_NO_EXPORT = 0;
  /**
   * getProgress treats values 1 to 4 alike and rescales progress only for 5 and 6.
   */
  private static final int STATE_LOADING = 1;
  private static final int STATE_CREATED = 2;
  private static final int STATE_STARTED = 3;
  private static final int STATE_ENDED = 4;
  private static final int STATE_WAITING_FOR_AVAILABILITY = 5;
  private static final int STATE_ABORTED = 6;
}
