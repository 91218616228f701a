/*
 * Connects to the music playback service through a PlaybackController, loads one track into it,
 * and mirrors the playing flag, position, volume and connection into a state flow that callers
 * observe through stateHolder. Each connect bumps a generation counter, and preparation or
 * readiness for an older request is then dropped. While frame updates are enabled and playback is
 * running, frameCallback is re-posted to the Choreographer on each publish. dropStaleController,
 * reached from stop and from connect when the controller is dead, detaches callbacks, resets the
 * state and releases the controller. Once released is true, connect, ensureConnected and
 * prepareAudio do nothing.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import androidx.media3.session.MediaController;

import com.ab.main.ui.server.MusicPlayerService;

import java.util.Collections;

/**
 * Manages the audio {@link PlaybackController} connection and exposes its playback state as a StateFlow.
 *
 * 音频播放控制器，负责管理 PlaybackController 的连接，并以 StateFlow 形式暴露播放状态。
 */
public final class AudioPlayerController {
  public final android.content.Context context;
  public final MutableStateFlowImpl stateFlow;
  /** Wrapper around {@link #stateFlow}. */
  public final SharedFlowHolder stateHolder;

  public PlaybackController controller;
  public PlaybackListener listener;
  public final Choreographer choreographer;
  public final FrameDispatcher frameCallback;
  public final PlayerDisconnectListener controllerListener;
  /**
   * This task is tied to the registry entry of the reused controller; it runs before a new entry
   * replaces it and when the controller is dropped.
   */
  public CallbackTask pendingRelease;
  /**
   * connect bumps this counter and prepareAudio compares against it. For example, connect A gets 1
   * and connect B gets 2, so A's preparation carrying 1 stops early.
   */
  public int generation;
  /**
   * This is the path of the last requested track; ensureConnected and isPlaying compare it with
   * the controller's current media id.
   */
  public String currentPath;
  public boolean released;
  public boolean frameUpdatesEnabled;
  /** True while stop() tears the controller down (a disconnect seen meanwhile is ignored). */
  public volatile boolean isStopping;

  public AudioPlayerController(
      android.content.Context context,
      ValueProvider2 scope) {
    Intrinsics.checkNotNullParameter(scope, "scope");
    this.context = context;
    this.stateFlow = new MutableStateFlowImpl(new PlaybackUiState());
    this.stateHolder = new SharedFlowHolder(stateFlow);
    this.choreographer = Choreographer.getInstance();
    this.frameCallback = new FrameDispatcher(0, this);
    this.currentPath = "";
    this.controllerListener = new PlayerDisconnectListener(this);
  }

  public final void connect(AudioInfo track, CancelSignal onReady) {
    Intrinsics.checkNotNullParameter(onReady, "onReady");
    if (released) {
      Logger3.debug("AudioPlayerController.connect ignored: controller already released");
      return;
    }
    // The counter is bumped before anything else, so any in-flight connect that holds the old
    // number becomes stale.
    int connectingGeneration = generation + 1;
    generation = connectingGeneration;
    currentPath = track.getAudioPath();
    Logger3.debug("AudioPlayerController.connect: path=" + track.getAudioPath() + ", generation=" + connectingGeneration);

    PlaybackController existing = controller;
    if (existing != null) {
      // A live controller is reused. The previous registry task runs first, then a new entry is
      // added under Registry.LOCK, and the track is prepared on the existing connection without
      // rebuilding it.
      if (existing.bridge.isConnected()) {
        CallbackTask prevPending = pendingRelease;
        if (prevPending != null) prevPending.run();
        ActionLambda pendingKey = new ActionLambda(existing, 3, this);
        synchronized (Registry.LOCK) {
          Registry.entries.add(pendingKey);
        }
        pendingRelease = new CallbackTask(0, pendingKey);
        prepareAudio(existing, track, connectingGeneration);
        // onReady fires only if no newer connect has bumped generation in the meantime.
        if (connectingGeneration == generation) onReady.run();
        return;
      } else {
        Logger3.debug("AudioPlayerController.connect: stale controller, reconnecting");
        // A controller that has lost its connection is dropped and released before a fresh one is
        // built below.
        dropStaleController();
      }
    }

    // The new controller targets MusicPlayerService on the main looper. Its connect step is posted
    // to a Handler on that looper, and the completion listener is attached with DirectExecutor,
    // carrying this call's generation, track and onReady.
    MediaBrowserBuilder browserBuilder = new MediaBrowserBuilder(context, new ComponentName(context, MusicPlayerService.class));
    Bundle connectionHints = Bundle.EMPTY;
    Looper looper = LooperUtils.getMainLooper();
    PlayerDisconnectListener disconnectListener = controllerListener;
    // getClass() here only forces a null check on the listener.
    disconnectListener.getClass();
    ControllerFuture connectionFuture = new ControllerFuture(looper);
    ServiceConfig config = browserBuilder.config;
    // A service connector is built only when the browser config reports that it uses a service.
    ChannelFlowProducer serviceConnector = config.usesService()
        ? new ChannelFlowProducer(14, new ServiceConnector(context))
        : null;
    PlaybackController newController = new PlaybackController(context, browserBuilder, connectionHints, disconnectListener, looper, connectionFuture, serviceConnector);

    Handler binderHandler = new Handler(looper);
    LooperUtils.post(binderHandler, new ConnectRunnable(connectionFuture, newController, 0));
    connectionFuture.addListener(new TaskRunnable4(this, connectingGeneration, connectionFuture, track, onReady), DirectExecutor.INSTANCE);
  }

  public final void dropStaleController() {
    PlaybackController oldController = controller;
    if (oldController == null) return;
    // The frame callback and the player listener are removed before release, so nothing calls back
    // into a controller that is being torn down.
    choreographer.removeFrameCallback(frameCallback);
    PlaybackListener l = listener;
    if (l != null) {
      PlaybackController c = controller;
      if (c != null) c.removeListener(l);
      listener = null;
    }
    CallbackTask pending = pendingRelease;
    if (pending != null) pending.run();
    pendingRelease = null;
    // controller is cleared before the state reset and the release, so getPosition falls back to
    // the stored state from here on.
    controller = null;
    // This is a compare-and-set retry loop: the next state is derived from whatever is current, so
    // a concurrent update is not overwritten.
    while (true) {
      MutableStateFlowImpl sf = stateFlow;
      Object prev = sf.getValue();
      PlaybackUiState next = PlaybackUiState.copy((PlaybackUiState) prev, false, 0, 0.0f, 6);
      if (sf.compareAndSet(prev, next)) break;
    }
    PreviewMode oldMode = PreviewModeHolder.current;
    // PreviewModeHolder is switched to BACKGROUND before the old controller is released.
    PreviewModeHolder.setCurrent(PreviewMode.BACKGROUND);
    oldController.release();
    Logger3.debug("AudioPlayerController.dropStaleController");
  }

  public final void ensureConnected(AudioInfo track, CancelSignal onReady) {
    Intrinsics.checkNotNullParameter(onReady, "onReady");
    if (released) return;
    PlaybackController existing = controller;
    // Released state or an empty path never forces a reconnect; otherwise the current item must match.
    boolean needsReconnect = existing == null || !existing.bridge.isConnected()
        || (!released && !StringUtils.isEmpty(currentPath)
          && !(controller != null && controller.bridge.isConnected() && controller.getItemCount() > 0
            && Intrinsics.areEqual(controller.getCurrentItem().mediaId, currentPath)));
    // Example: if currentPath is a.mp3 and a connected controller's current item is b.mp3,
    // needsReconnect is true. With a.mp3 loaded, the state is republished and onReady runs at
    // once.
    if (!needsReconnect) {
      PlaybackController current = controller;
      if (current != null) publishState(current);
      onReady.run();
      return;
    }
    Logger3.debug("AudioPlayerController.ensureConnected: reconnect needed");
    // The reconnect goes through connect, which bumps generation and prepares the track again.
    connect(track, onReady);
  }

  public final boolean isPlaying() {
    PlaybackController c = controller;
    // The result is false with no connected controller or an empty queue, and also while the
    // player is playing an item other than currentPath.
    if (c == null || !c.bridge.isConnected() || c.getItemCount() <= 0) return false;
    return c.isPlaying() && Intrinsics.areEqual(currentPath, c.getCurrentItem().mediaId);
  }

  public final int getPosition() {
    PlaybackController c = controller;
    if (c != null && c.bridge.isConnected()) return (int) c.getCurrentPosition();
    // Without a connected controller, the last position stored in the state flow is returned.
    return ((PlaybackUiState) stateFlow.getValue()).position;
  }

  public final void prepareAudio(PlaybackController oldController, AudioInfo track, int connectingGeneration) {
    // The method bails out if the controller is released or if a newer connect has already bumped
    // generation.
    if (released) return;
    if (connectingGeneration != generation) return;
    currentPath = track.getAudioPath();
    // If the same track is already loaded, the state is republished and the listener re-attached
    // without restarting playback.
    if (oldController.getItemCount() > 0 && Intrinsics.areEqual(track.getAudioPath(), oldController.getCurrentItem().mediaId)) {
      Logger3.debug("AudioPlayerController.prepareAudio: reuse current track path=" + track.getAudioPath());
      publishState(oldController);
      // The old listener is detached from the current controller first, so this class keeps at
      // most one PlaybackListener registered.
      PlaybackListener l = listener;
      if (l != null) {
        PlaybackController c = controller;
        if (c != null) c.removeListener(l);
        listener = null;
      }
      listener = new PlaybackListener(this, oldController);
      oldController.addListener(listener);
      return;
    }
    Logger3.debug("AudioPlayerController.prepareAudio: load new track path=" + track.getAudioPath());
    // For a different track, the player is reset, stopped, emptied and set to full volume before a
    // single new item is built.
    oldController.reset();
    oldController.stop();
    oldController.clearQueue();
    oldController.setVolume(1.0f);
    MediaTimingBuilder timingBuilder = new MediaTimingBuilder();
    EmptyImmutableArray emptySeq = EmptyImmutableArray.EMPTY;
    ImmutableMap3 emptyEntries = ImmutableMap3.EMPTY;
    Collections.emptyList();
    ImmutableMap3 emptyEntries2 = ImmutableMap3.EMPTY;
    StreamOptionsBuilder streamOptionsBuilder = new StreamOptionsBuilder();
    MediaCategory category = MediaCategory.DEFAULT;
    String mediaId = track.getAudioPath();
    mediaId.getClass();
    MediaMetadataBuilder metadataBuilder = new MediaMetadataBuilder();
    metadataBuilder.title = track.getAudioName();
    TrackMetadata metadata = new TrackMetadata(metadataBuilder);
    // The item's id is the audio path and its title is the audio name; its timing and stream
    // options come from empty builders.
    MediaItem mediaItem = new MediaItem(mediaId, new MediaTiming(timingBuilder), null,
        new StreamOptions(streamOptionsBuilder), metadata, category);
    String path = track.getAudioPath();
    Intrinsics.checkNotNullParameter(path, "path");
    // PlayerState.lastPath is overwritten only with a non-empty path.
    if (!StringUtils.isEmpty(path)) {
      PlayerState.lastPath = path;
    }
    oldController.clearPlaylist();
    MediaController bridge = oldController.bridge;
    // Without a live connection the item is not added and a warning is logged; the seek and
    // prepare below still run.
    if (!bridge.isConnected()) {
      AppLog.logWarning("The controller is not connected. Ignoring addMediaItem().");
    } else {
      bridge.addMediaItem(mediaItem.toMedia3());
    }
    // Seeking to item 0 at 0 ms and then preparing loads the new track from its start.
    oldController.seekToItem(0, 0L);
    oldController.prepare();
    // If a connect has run since the check at entry, this call stops before publishing state or
    // attaching a listener.
    if (connectingGeneration != generation) return;
    publishState(oldController);
    PlaybackListener l = listener;
    if (l != null) {
      PlaybackController c = controller;
      if (c != null) c.removeListener(l);
      listener = null;
    }
    listener = new PlaybackListener(this, oldController);
    oldController.addListener(listener);
  }

  public final void publishState(PlaybackController oldController) {
    // The snapshot is built from the controller: the playing flag, the position truncated to int,
    // the volume from playback info, and the connection flag.
    PlaybackUiState state = new PlaybackUiState(
        oldController.isPlaying(),
        (int) oldController.getCurrentPosition(),
        oldController.getPlaybackInfo().volume,
        oldController.bridge.isConnected());
    MutableStateFlowImpl sf = stateFlow;
    sf.getClass();
    sf.updateState(null, state);
    // Removing the callback before posting it keeps a single pending frame callback rather than
    // queuing it twice.
    if (frameUpdatesEnabled && oldController.bridge.isConnected() && oldController.isPlaying()) {
      choreographer.removeFrameCallback(frameCallback);
      choreographer.postFrameCallback(frameCallback);
    }
  }

  public final void updateState(int position, boolean playing) {
    MutableStateFlowImpl sf = stateFlow;
    PlaybackUiState currentState = (PlaybackUiState) sf.getValue();
    // The write is skipped when position and playing already match, so an unchanged tick causes no
    // state update.
    if (currentState.position == position && currentState.playing == playing) return;
    while (true) {
      Object prev = sf.getValue();
      // copy receives the new playing flag and position, and the loop retries until compareAndSet
      // succeeds against the value just read.
      PlaybackUiState nextState = PlaybackUiState.copy((PlaybackUiState) prev, playing, position, 0.0f, 12);
      if (sf.compareAndSet(prev, nextState)) return;
    }
  }

  public final void setFrameUpdates(boolean enabled) {
    // The flag is stored first, so later publishState calls follow it.
    frameUpdatesEnabled = enabled;
    FrameDispatcher callback = frameCallback;
    Choreographer choreographer = this.choreographer;
    if (enabled) {
      PlaybackController c = controller;
      // Enabling syncs position and playing once, then posts the frame callback only if playback
      // is running.
      if (c != null && c.bridge.isConnected()) {
        updateState((int) c.getCurrentPosition(), c.isPlaying());
      }
      PlaybackController c2 = controller;
      if (c2 != null && c2.bridge.isConnected() && (c2 != null && c2.isPlaying())) {
        choreographer.removeFrameCallback(callback);
        choreographer.postFrameCallback(callback);
      }
      return;
    }
    // Disabling only removes the callback; the stored state keeps its last values.
    choreographer.removeFrameCallback(callback);
  }

  public final void seekTo(long positionMs) {
    PlaybackController c = controller;
    if (c != null && c.bridge.isConnected()) {
      // The target position is written to the state at once, without waiting for the player to
      // report it.
      c.seekTo(positionMs);
      updateState((int) positionMs, c.isPlaying());
    }
  }

  /** The playback service disconnected: drops the controller and resets the playback state. */
  public final void stop() {
    // A nested call made while stopping returns at once. The finally block clears the flag even if
    // dropStaleController throws, so a later stop still runs.
    if (isStopping) return;
    isStopping = true;
    try {
      dropStaleController();
    } finally {
      isStopping = false;
    }
  }
}
