/*
 * Drives an audio preview card: it loads a file into a MediaPlayer, plays, pauses and rewinds it,
 * and keeps a seek bar, two time labels and a play/stop chip in step. Speed and volume come from
 * two providers that are read each time they are needed. Times on the card are in preview time,
 * which is source time divided by speed, and they are converted to player time when seeking.
 * Volumes above 1.0 go through a LoudnessEnhancer tied to the player's audio session. A
 * main-looper ticker and onTick reconcile the player's real state with the playing flag, while
 * sync() copies core fields into duplicate names whenever the button or duration is redrawn.
 */
package app.core;

import android.content.Context;
import android.graphics.PorterDuff;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Handler;
import android.os.Looper;

public final class AudioPreviewController {
    public final Context context;
    /**
     * Returns a Number taken as the playback speed; every use clamps it to 0.1–4.0.
     */
    public final CancelSignal playbackSpeedProvider;
    /**
     * Returns a Number taken as the playback volume; it is clamped to 0.0–3.0 where applied.
     */
    public final CancelSignal playbackVolumeProvider;
    /**
     * Created lazily by ensurePreviewSession and released only by releasePreview.
     */
    public EditPreviewSession previewSession;
    /**
     * Null when no source is loaded or preparing failed; the methods check it before touching the
     * player.
     */
    public MediaPlayer mediaPlayer;
    public String currentPath;
    /**
     * Bound to mediaPlayer's audio session; it is released and nulled before each player is
     * released or replaced.
     */
    public LoudnessEnhancer loudnessEnhancer;
    public final ExecRunnable ticker;
    public final Handler handler;
    /**
     * While either seeking flag is set, setProgressTime leaves the seek bar and position label
     * alone so a drag is not overwritten.
     */
    public boolean seeking;
    public final PreviewCardState views;
    /**
     * The controller's own view of whether the preview plays; onTick reconciles it with
     * MediaPlayer.isPlaying().
     */
    public boolean playing;
    public boolean playingBeforeSeek;
    /**
     * Duration in preview time (source length divided by speed); it is also the seek bar's max
     * whenever it is above zero.
     */
    public int displayDurationMs = 0;
    /**
     * Combined with the player's duration by Math.max in updateDuration; every load and reset sets
     * it back to 0.
     */
    public int sourceDurationMs;
    /**
     * Blocks re-entry into onTick while it pauses a player that plays against the flag.
     */
    public boolean syncing = false;
    /**
     * Kept so updateDuration can re-derive the seek bar's enabled state when the duration changes.
     */
    public boolean controlsEnabled = true;
    public final String logTag;
    /**
     * From here on the fields mirror core state under other names; sync() refreshes player through
     * editSession and previewState, and setActive, init, setPlayingState and releasePreview set
     * the rest.
     */
    public MediaPlayer player;
    public boolean previewing;
    public boolean isPlaying;
    public boolean attached = true;
    public boolean prepared;
    public int endTime;
    public int durationMs;
    public String audioPath = "";
    public String tag;
    public ExecRunnable progressTask;
    public EditPreviewSession editSession;
    public boolean isSeeking;
    public boolean active = true;
    public boolean isActive = true;
    public SeekState previewState;

    /**
     * Full teardown: it stops the ticker first so it cannot run against a released player, and
     * releases the enhancer before the player whose session it is bound to. Enhancer errors are
     * swallowed so the player is still released, and then the session is dropped and the
     * controller marked detached.
     */
    public final void releasePreview() {
        this.handler.removeCallbacks(this.ticker);
        try {
            LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
        } catch (Exception e) {
        }
        this.loudnessEnhancer = null;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            Greetings.release(mediaPlayer);
        }
        this.mediaPlayer = null;
        EditPreviewSession editPreviewSession = this.previewSession;
        if (editPreviewSession != null) {
            editPreviewSession.release();
        }
        this.previewSession = null;
        this.playing = false;
        this.attached = false;
        sync();
    }

    /**
     * Empties the preview but keeps the session: it rewinds, forgets the path, drops the enhancer
     * and player, then redraws a zero duration as "00:00" and the play look.
     */
    public final void resetPreview() {
        stopAndRewind();
        this.currentPath = "";
        this.sourceDurationMs = 0;
        try {
            LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
        } catch (Exception e) {
        }
        this.loudnessEnhancer = null;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            Greetings.release(mediaPlayer);
        }
        this.mediaPlayer = null;
        this.displayDurationMs = 0;
        updateDuration();
        updatePlayButton(false);
    }

    /**
     * 8 and 0 are View.GONE and View.VISIBLE, so true hides the duration placeholder and shows the
     * progress placeholder, and false does the reverse.
     */
    public final void setPlaceholderVisible(boolean placeholderVisible) {
        this.views.durationPlaceholder.setVisibility(placeholderVisible ? 8 : 0);
        this.views.progressPlaceholder.setVisibility(!placeholderVisible ? 8 : 0);
    }

    public final void setControlsEnabled(boolean enabled) {
        this.controlsEnabled = enabled;
        this.views.view.setEnabled(enabled);
        // The seek bar stays disabled while the duration is zero, even with controls enabled.
        this.views.maxPosition.setEnabled(enabled && this.displayDurationMs > 0);
    }

    /**
     * Loads path synchronously. It stops playback, frees the old enhancer and player, then builds
     * and prepares a new MediaPlayer for a non-blank path. If any step fails, the new player is
     * released and mediaPlayer stays null, so the card shows a zero duration; a blank path also
     * leaves it null. In every case the duration and play button are redrawn.
     */
    public static void preparePreview(AudioPreviewController controller, String path) {
        String logTag = controller.logTag;
        controller.stopAndRewind();
        PlaybackGate.acquire();
        controller.currentPath = path;
        controller.sourceDurationMs = 0;
        try {
            LoudnessEnhancer loudnessEnhancer = controller.loudnessEnhancer;
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
        } catch (Exception e) {
        }
        controller.loudnessEnhancer = null;
        MediaPlayer mediaPlayer = controller.mediaPlayer;
        if (mediaPlayer != null) {
            Greetings.release(mediaPlayer);
        }
        controller.mediaPlayer = null;
        controller.displayDurationMs = 0;
        if (!StringUtils.isBlank(path)) {
            MediaPlayer mediaPlayer2 = new MediaPlayer();
            // Content type 2 is AudioAttributes.CONTENT_TYPE_MUSIC.
            mediaPlayer2.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).build());
            mediaPlayer2.setOnCompletionListener(new CompletionListener(1, controller));
            try {
                mediaPlayer2.setDataSource(path);
                mediaPlayer2.prepare();
                // Stored only after prepare() succeeds, so a player that failed to prepare is
                // never kept.
                controller.mediaPlayer = mediaPlayer2;
                // The enhancer is attached before volume is applied because applyPlaybackVolume
                // relies on it above 1.0.
                controller.attachLoudnessEnhancer(mediaPlayer2);
                controller.applyPlaybackVolume(mediaPlayer2);
                Logger3.log(logTag + ": preparePreview ok path=" + path + " durationMs=" + mediaPlayer2.getDuration());
            } catch (Exception e2) {
                String errorMessage = e2.getMessage();
                Logger3.log(logTag + ": preparePreview failed path=" + path + " error=" + errorMessage);
                Greetings.release(mediaPlayer2);
                controller.mediaPlayer = null;
            }
        }
        controller.updateDuration();
        controller.updatePlayButton(false);
    }

    /**
     * Creates and starts a session only when none exists, so repeated calls keep the same one.
     */
    public final void ensurePreviewSession() {
        if (this.previewSession != null) {
            return;
        }
        EditPreviewSession editPreviewSession = new EditPreviewSession(new ActionTask(2, this));
        editPreviewSession.start();
        this.previewSession = editPreviewSession;
    }

    /**
     * Drops the old enhancer first. An audio session id of 0 leaves loudnessEnhancer null, and a
     * failing constructor is logged and also leaves it null.
     */
    public final void attachLoudnessEnhancer(MediaPlayer mediaPlayer) {
        try {
            LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
        } catch (Exception e) {
        }
        this.loudnessEnhancer = null;
        int audioSessionId = mediaPlayer.getAudioSessionId();
        if (audioSessionId == 0) {
            return;
        }
        try {
            this.loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
        } catch (Exception e2) {
            String message = e2.getMessage();
            PathUtils.appendAndLog(new StringBuilder().append(this.logTag).append(": attachLoudnessEnhancer failed sessionId=")
                    .append(audioSessionId).append(" error="), message);
            this.loudnessEnhancer = null;
        }
    }

    /**
     * Clamps to 0..displayDurationMs, with a negative duration counted as 0. With a duration of
     * 40000, an input of 45000 shows as 40000 and -5 shows as 0. The seek bar is written only when
     * its value differs, and 0 shows as "00:00".
     */
    public final void setProgressTime(int timeMs) {
        if (this.seeking || this.isSeeking) {
            return;
        }
        int clampedProgress = MathUtils.clampInt(timeMs, 0, this.displayDurationMs >= 0 ? this.displayDurationMs : 0);
        if (this.views.maxPosition.getProgress() != clampedProgress) {
            this.views.maxPosition.setProgress(clampedProgress);
        }
        String str = clampedProgress > 0 ? DurationFormatter.formatDuration(clampedProgress) : "00:00";
        this.views.title.setText(str);
    }

    /**
     * Converts player time to preview time by dividing by the clamped speed; for example, 10000 ms
     * of player time at speed 2.0 is 5000 ms on the card.
     */
    public final int toSourceTime(int playerTimeMs) {
        float playbackSpeed = MathUtils.clampFloat(((Number) this.playbackSpeedProvider.invoke()).floatValue(), 0.1f, 4.0f);
        return playbackSpeed <= 0.0f ? playerTimeMs : Math.max(0, (int) (playerTimeMs / playbackSpeed));
    }

    /**
     * Sets the speed with pitch held at 1.0 so tempo changes do not shift pitch, then reapplies
     * volume; any failure is logged and the player keeps its old parameters.
     */
    public final void applyPlaybackSpeed(MediaPlayer mediaPlayer) {
        float playbackSpeed = MathUtils.clampFloat(((Number) this.playbackSpeedProvider.invoke()).floatValue(), 0.1f, 4.0f);
        try {
            PlaybackParams playbackParams = new PlaybackParams();
            playbackParams.setSpeed(playbackSpeed);
            playbackParams.setPitch(1.0f);
            mediaPlayer.setPlaybackParams(playbackParams);
            applyPlaybackVolume(mediaPlayer);
        } catch (Exception e) {
            Float valueOf = Float.valueOf(playbackSpeed);
            String message = e.getMessage();
            Logger3.log(this.logTag + ": applyPlaybackSpeed failed speed=" + valueOf + " error=" + message);
        }
    }

    /**
     * Inverse of toSourceTime: multiplies by the clamped speed, so a card position of 5000 ms at
     * speed 2.0 maps to player time 10000; negatives become 0.
     */
    public final int toPlayerTime(int sourceTimeMs) {
        int p1 = (int) (sourceTimeMs * MathUtils.clampFloat(((Number) this.playbackSpeedProvider.invoke()).floatValue(), 0.1f, 4.0f));
        return Math.max(0, p1);
    }

    /**
     * Switches tint, background, icon and short label between the stop look and the play look,
     * then calls sync() so the mirrored fields follow.
     */
    public final void updatePlayButton(boolean isPlaying) {
        int iconTint = ContextServices.getColor(this.context, isPlaying ? ColorResources.color_fc0404 : ColorResources.color_1582fc);
        this.views.view.setBackgroundResource(isPlaying ? DrawableIds.bg_app_chip_stop : DrawableIds.bg_app_chip_play);
        this.views.icon.setImageResource(isPlaying ? DrawableIds.img_audio_stop : DrawableIds.img_audio_play);
        this.views.icon.clearColorFilter();
        this.views.icon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        this.views.titleText.setTextColor(iconTint);
        this.views.titleText.setText(this.context.getString(isPlaying ? StringIds.str_audio_cut_preview_stop_short : StringIds.str_audio_cut_preview_short));
        sync();
    }

    /**
     * Pauses first so the ticker and playing flag are cleared before the seek; a failing seekTo is
     * ignored and the card still shows 0.
     */
    public final void stopAndRewind() {
        pausePreview();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.seekTo(0);
        } catch (Exception e) {
        }
        setProgressTime(0);
    }

    /**
     * Takes the larger of the player's duration and sourceDurationMs, then divides by speed; the
     * player's value counts as 0 when there is no player or it reports a negative value such as -1
     * for unknown. For example, 60000 ms at speed 1.5 gives 40000.
     */
    public final void updateDuration() {
        int actualDurationMs;
        int maxDuration;
        if (this.mediaPlayer != null && (actualDurationMs = this.mediaPlayer.getDuration()) >= 0) {
            maxDuration = actualDurationMs;
        } else {
            maxDuration = 0;
        }
        int duration = Math.max(maxDuration, this.sourceDurationMs);
        float playbackSpeed = MathUtils.clampFloat(((Number) this.playbackSpeedProvider.invoke()).floatValue(), 0.1f, 4.0f);
        if (duration > 0 && playbackSpeed > 0.0f) {
            duration = Math.max(0, (int) (duration / playbackSpeed));
        }
        this.displayDurationMs = duration;
        // A zero duration leaves the seek bar's previous max in place.
        if (duration > 0) {
            this.views.maxPosition.setMax(this.displayDurationMs);
        }
        this.views.startPosition.setText(this.displayDurationMs > 0 ? DurationFormatter.formatDuration(this.displayDurationMs) : "00:00");
        // While idle, pulls the current progress back inside the new duration, for example after a
        // higher speed shortens it.
        if (!this.playing && !this.seeking) {
            setProgressTime(Math.min(this.views.maxPosition.getProgress(), this.displayDurationMs >= 0 ? this.displayDurationMs : 0));
        }
        this.views.maxPosition.setEnabled(this.controlsEnabled && duration > 0);
        sync();
    }

    /**
     * If the player plays while the flag is false, it is paused. A flag left true after the player
     * stopped, for example at the end of the file, goes through pausePreview. When both say
     * playing, the button is refreshed and the ticker is queued again. With no path or no player,
     * nothing happens.
     */
    public final void onTick() {
        if (this.syncing) {
            return;
        }
        if (!StringUtils.isBlank(this.currentPath) && this.mediaPlayer != null) {
            boolean isPlayerPlaying = false;
            MediaPlayer mediaPlayer = this.mediaPlayer;
            try {
                // isPlaying can throw on a player in a bad state; that case counts as not playing.
                isPlayerPlaying = mediaPlayer.isPlaying();
            } catch (Exception e) {
            }
            if (isPlayerPlaying && !this.playing) {
                this.syncing = true;
                try {
                    mediaPlayer.pause();
                } catch (Exception e2) {
                }
                if (this.previewSession != null) {
                    // Notified only when a session exists.
                    EditPreviewSession.onPreviewPaused();
                }
                this.playing = false;
                updatePlayButton(false);
            } else if (!isPlayerPlaying && this.playing) {
                pausePreview();
            } else if (isPlayerPlaying && this.playing) {
                updatePlayButton(true);
                // Removing first keeps at most one ticker queued.
                this.handler.removeCallbacks(this.ticker);
                this.handler.post(this.ticker);
            }
            this.syncing = false;
        }
    }

    /**
     * Stops the ticker and pauses the player if it plays. The session is notified only when the
     * flag said playing, so repeated pauses notify it once. With no player, only the flag and
     * button are reset.
     */
    public final void pausePreview() {
        this.handler.removeCallbacks(this.ticker);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            this.playing = false;
            updatePlayButton(false);
            return;
        }
        if (mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e2) {
            }
        }
        if (this.playing && this.previewSession != null) {
            EditPreviewSession.onPreviewPaused();
        }
        this.playing = false;
        updatePlayButton(false);
    }

    /**
     * Volumes up to 1.0 go to MediaPlayer.setVolume with the enhancer set to zero gain and
     * disabled. Above 1.0 the player runs at full volume and the enhancer supplies the extra gain,
     * attached on demand if it is missing. Failures are logged.
     */
    public final void applyPlaybackVolume(MediaPlayer mediaPlayer) {
        float volume = MathUtils.clampFloat(((Number) this.playbackVolumeProvider.invoke()).floatValue(), 0.0f, 3.0f);
        try {
            if (volume <= 1.0f) {
                mediaPlayer.setVolume(volume, volume);
                LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.setTargetGain(0);
                    loudnessEnhancer.setEnabled(false);
                }
            } else {
                // Volumes above 1.0 are boosted through the LoudnessEnhancer (gain in millibels)
                mediaPlayer.setVolume(1.0f, 1.0f);
                LoudnessEnhancer enhancer = this.loudnessEnhancer;
                if (enhancer == null) {
                    attachLoudnessEnhancer(mediaPlayer);
                    enhancer = this.loudnessEnhancer;
                }
                if (enhancer != null) {
                    // Gain in millibels is 2000·log10(volume): 2.0 gives 602 (about 6 dB), and the
                    // 3.0 cap gives 954.
                    int gainMb = volume <= 1.0f ? 0 : Math.max(0, (int) (Math.log10(volume) * 2000.0d));
                    enhancer.setTargetGain(gainMb);
                    enhancer.setEnabled(true);
                } else {
                    Logger3.log(this.logTag + ": LoudnessEnhancer 不可用，>1.0 增益试听降级为 1.0 volume=" + volume);
                    // Without an enhancer the boost is dropped and playback stays at full volume.
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            }
        } catch (Exception e) {
            Logger3.log(this.logTag + ": applyPlaybackVolume failed volume=" + volume + " error=" + e.getMessage());
        }
    }

    /**
     * views and its seek bar and chip must be non-null, since listeners are installed on them
     * here; the ticker and handler are also created before the first button redraw.
     */
    public AudioPreviewController(Context context, PreviewCardState views, String logTag, ActionTask speedProvider, ActionTask volumeProvider, int i) {
        CancelSignal playbackVolumeProvider = volumeProvider;
        CancelSignal playbackSpeedProvider = speedProvider;
        // Bits 8 and 16 of the mask mark omitted providers, which fall back to the defaults
        if ((i & 8) != 0) {
            playbackSpeedProvider = new ProgressSink(4);
        }
        if ((i & 16) != 0) {
            playbackVolumeProvider = new ProgressSink(4);
        }
        this.context = context;
        this.views = views;
        this.logTag = logTag;
        this.playbackSpeedProvider = playbackSpeedProvider;
        this.playbackVolumeProvider = playbackVolumeProvider;
        // Bound to the main looper so the ticker runs on the thread that owns the views.
        this.handler = new Handler(Looper.getMainLooper());
        this.currentPath = "";
        this.controlsEnabled = true;
        this.ticker = new ExecRunnable(5, this);
        views.maxPosition.setOnSeekBarChangeListener(new SeekBarListener(1, this));
        views.view.setOnClickListener(new ClickHandler(0, this));
        updatePlayButton(false);
    }

    /** Copies the state into the alternate field names callers read (player, previewing, endTime, audioPath...). */
    private void sync() {
        this.player = this.mediaPlayer;
        this.previewing = this.playing;
        this.isPlaying = this.playing;
        this.prepared = this.mediaPlayer != null;
        this.endTime = this.displayDurationMs;
        this.durationMs = this.displayDurationMs;
        this.audioPath = this.currentPath;
        this.tag = this.logTag;
        this.progressTask = this.ticker;
        this.editSession = this.previewSession;
        // Created once, on the first sync, and then kept.
        if (this.previewState == null && this.views != null) {
            this.previewState = new SeekState(this.views.maxPosition);
        }
    }

    /** Sets up the preview (session for audio focus) before the first source is loaded. */
    public final void init() {
        ensurePreviewSession();
        this.attached = true;
        sync();
    }

    /**
     * Same as init.
     */
    public final void start() {
        init();
    }

    /**
     * Same as init.
     */
    public final void attach() {
        init();
    }

    /**
     * Same as preparePreview.
     */
    public static void load(AudioPreviewController controller, String path) {
        preparePreview(controller, path);
    }

    /**
     * Same as preparePreview.
     */
    public static void loadPath(AudioPreviewController controller, String path) {
        preparePreview(controller, path);
    }

    /**
     * Same as preparePreview.
     */
    public static void setSource(AudioPreviewController controller, String path) {
        preparePreview(controller, path);
    }

    /** Stops playback and reloads the current source (picking up a new speed or volume); with no source, empties the preview. */
    public final void reset() {
        if (!StringUtils.isBlank(this.currentPath)) {
            preparePreview(this, this.currentPath);
        } else {
            resetPreview();
        }
    }

    /**
     * Same teardown as releasePreview; a later init, configurePlayer or startPlayer creates a new
     * session.
     */
    public final void release() {
        releasePreview();
    }

    public final void pause() {
        pausePreview();
    }

    /** Back in the foreground: refreshes duration and button; playback is not restarted. */
    public final void resume() {
        updateDuration();
        updatePlayButton(this.playing);
    }

    /**
     * Sets both flag names together; playback is not touched.
     */
    public final void setActive(boolean active) {
        this.active = active;
        this.isActive = active;
    }

    /** Shows the preview content (true) or the empty placeholder (false, pausing playback). */
    public final void setShown(boolean shown) {
        if (!shown) {
            pausePreview();
        }
        setPlaceholderVisible(!shown);
    }

    public final void setPreviewVisible(boolean visible) {
        setShown(visible);
    }

    public final void setEditing(boolean editing) {
        setShown(editing);
    }

    public final void setEnabled(boolean enabled) {
        setControlsEnabled(enabled);
    }

    public final void setApplyEnabled(boolean enabled) {
        setControlsEnabled(enabled);
    }

    /**
     * True only while a prepared player is held; failed or blank loads leave it false.
     */
    public final boolean isPrepared() {
        return this.mediaPlayer != null;
    }

    public final MediaPlayer getPlayer() {
        return this.mediaPlayer;
    }

    public final void applyVolume(MediaPlayer mediaPlayer) {
        applyPlaybackVolume(mediaPlayer);
    }

    /** Prepares the player for playback: preview session and loudness enhancer. */
    public final void configurePlayer(MediaPlayer mediaPlayer) {
        ensurePreviewSession();
        // An existing enhancer is kept, so gain already set on it stays.
        if (this.loudnessEnhancer == null) {
            attachLoudnessEnhancer(mediaPlayer);
        }
    }

    /** Applies speed (pitch kept) and volume. */
    public final void applyPlaybackParams(MediaPlayer mediaPlayer) {
        applyPlaybackSpeed(mediaPlayer);
    }

    /** Records whether the preview plays, updates the button and starts or stops the progress ticker. */
    public final void setPlayingState(boolean playing) {
        this.playing = playing;
        this.handler.removeCallbacks(this.ticker);
        if (playing) {
            this.attached = true;
            this.handler.post(this.ticker);
        }
        updatePlayButton(playing);
    }

    public final void stopPreview() {
        stopAndRewind();
    }

    public final void stopPlayback() {
        stopAndRewind();
    }

    /** Pauses the given player and marks the preview stopped. */
    public final void stopPlayer(MediaPlayer mediaPlayer) {
        // Unlike pausePreview, this neither notifies the session nor rewinds. A player exception
        // is swallowed, and the state still becomes stopped.
        this.handler.removeCallbacks(this.ticker);
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
        }
        this.playing = false;
        updatePlayButton(false);
    }

    /** Starts playback from the shown position; a player released meanwhile is replaced by the current one (reloaded if needed). */
    public final void startPlayer(MediaPlayer mediaPlayer) {
        MediaPlayer target = this.mediaPlayer;
        if (target == null && !StringUtils.isBlank(this.currentPath)) {
            preparePreview(this, this.currentPath);
            target = this.mediaPlayer;
        }
        if (target == null) {
            return;
        }
        try {
            configurePlayer(target);
            applyPlaybackSpeed(target);
            // The seek bar holds preview time, so it is converted: a bar at 5000 ms with speed 2.0
            // seeks the player to 10000 ms.
            target.seekTo(toPlayerTime(this.views.maxPosition.getProgress()));
            target.start();
            setPlayingState(true);
        } catch (Exception e) {
            Logger3.log(this.logTag + ": startPlayer failed error=" + e.getMessage());
            // A failed start rewinds and shows the stopped state.
            stopAndRewind();
        }
    }

    /** Shows a position given in preview (display) milliseconds. */
    public final void dispatchProgress(int timeMs) {
        setProgressTime(timeMs);
    }

    /** The player position (ms) of a seek bar progress value. */
    public final int progressToMs(int progress) {
        return toPlayerTime(progress);
    }

    /**
     * Zero or negative positions show "00:00".
     */
    public final String formatPosition(int positionMs) {
        return positionMs > 0 ? DurationFormatter.formatDuration(positionMs) : "00:00";
    }

    /**
     * Writes the position label directly, bypassing the seeking check in setProgressTime.
     */
    public final void setPositionText(String text) {
        this.views.title.setText(text);
    }

    /** The preview's seek bar. */
    public static final class SeekState {
        public final android.widget.SeekBar seekBar;

        public SeekState(android.widget.SeekBar seekBar) {
            this.seekBar = seekBar;
        }
    }
}
