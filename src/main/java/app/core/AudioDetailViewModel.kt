/*
 * Loads one audio file's metadata into a UI state flow, hands the track to a player controller,
 * and runs actions on the loaded track such as tag edits, export, sharing, format checks and a
 * pre-publish request. A load goes through checkAndLoadAudio or loadAudio, then loadAudioInternal
 * reads tags on the IO dispatcher, stores currentAudio, copies it into uiState and connects the
 * player. Most actions return early while currentAudio is null, and submitPrePublishAudio and
 * validateAudioFormat also require isLoaded. Errors the screen must show go out once each through
 * eventChannel, while export outcomes go to a toast.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import app.core.PlaybackUiState as AudioPlaybackState
import app.core.ToastType as ErrorDisplayMode
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.vo.WSResultGetPreAudioInfoVo as PrePublishAudioResult
import com.ab.main.ui.dialog.SpeedPlaySetDialog
import com.ab.main.ui.module.audio.activity.AudioCutActivity
import com.ab.main.ui.module.audio.activity.AudioDubActivity
import com.ab.main.ui.module.audio.operation.ChangeAudioCoverUtil
import com.ab.main.ui.utils.Mp3Util
import com.arthenica.ffmpegkit.FFmpegKit
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 音频详情 ViewModel。
 *
 * 负责单条音频的元数据读取、播放状态管理和预发布接口提交。
 * 通过 [StateFlow] 向上层推送 UI 状态，
 * 通过 [Channel] 推送一次性错误事件。
 */
class AudioDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built from the application context, so it holds no Activity; onCleared stops it.
     */
    @JvmField val playerController = AudioPlayerController(application.applicationContext, Coroutines.scope(viewModelScope.coroutineContext))
    /**
     * Every write replaces the value with a copy, so fields not named in a copy keep their
     * previous values.
     */
    private val uiState = MutableStateFlow(AudioUiState())

    val uiStateFlow: StateFlow<AudioUiState> = uiState.asStateFlow()
    val playbackState: StateFlow<AudioPlaybackState> = playerController.stateFlow as StateFlow<AudioPlaybackState>

    /**
     * BUFFERED capacity makes send suspend only once the buffer is full, and receiveAsFlow hands
     * each event to a single collector, so an error is shown once even if the screen collects
     * again.
     */
    private val eventChannel = Channel<SingleErrorEvent>(Channel.BUFFERED)
    val events: Flow<SingleErrorEvent> = eventChannel.receiveAsFlow()

    /**
     * Set only after a successful metadata read; a missing file returns before this is touched, so
     * the previous track stays in place.
     */
    @JvmField var currentAudio: AudioTrack2? = null
    /**
     * Holds the latest load so loadAudio can cancel an earlier, slower one before it writes state.
     */
    private var loadJob: Job? = null

    fun checkAndLoadAudio(rawPath: String) {
        // isNullOrBlank also rejects whitespace-only paths, which loadAudio's isEmpty check would
        // let through.
        if (rawPath.isNullOrBlank()) {
            Logger3.log("AudioDetailViewModel.checkAndLoadAudio ignored: path is blank")
            return
        }
        viewModelScope.launch { checkAndLoadTask(rawPath) }
    }

    private fun checkAndLoadTask(audioPath: String) {
        val currentPath = uiState.value.audioPath
        // Reloads when nothing is stored, the path differs, or the last load never finished; e.g.
        // with a.mp3 loaded, input a.mp3 is skipped and input b.mp3 is loaded.
        if (currentPath.isNullOrBlank() || currentPath != audioPath || !uiState.value.isLoaded) {
            Logger3.log("AudioDetailViewModel.checkAndLoadAudio loadAudio: inputPath=$audioPath, currentPath=$currentPath")
            loadAudio(audioPath)
        } else {
            Logger3.log("AudioDetailViewModel.checkAndLoadAudio skipped: path already loaded path=$audioPath")
        }
    }

    fun loadAudio(path: String) {
        if (path.isEmpty()) return
        // Cancelling first means that when two loads race, only the last requested path reaches
        // uiState and the player.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadAudioInternal(path) }
    }

    /**
     * A null path or name becomes an empty string; with no track a default AudioDetail is
     * returned.
     */
    fun getAudioDetail(): AudioDetail = currentAudio?.let { AudioDetail(it.path ?: "", it.displayName ?: "", it.author, it.coverPath) } ?: AudioDetail()

    private fun readAudioMetadata(path: String): AudioTrack2 {
        val retriever = MediaMetadataRetriever()
        // Any extraction error or missing tag becomes an empty string, so every field read below
        // is non-null.
        fun tag(key: Int) = runCatching { retriever.extractMetadata(key) }.getOrNull() ?: ""
        try {
            // A failed setDataSource is swallowed; the tags then read as empty and the duration
            // falls back to 0.
            runCatching { retriever.setDataSource(path) }
            // Duration arrives as milliseconds in text, e.g. "12900" becomes 12900, and
            // non-numeric text becomes 0; the MIME tag is kept only as the Format's sample MIME
            // type.
            return AudioTrack2(path, File(path).name, tag(MediaMetadataRetriever.METADATA_KEY_ARTIST), tag(MediaMetadataRetriever.METADATA_KEY_TITLE),
                tag(MediaMetadataRetriever.METADATA_KEY_ALBUM), tag(MediaMetadataRetriever.METADATA_KEY_DURATION).toIntOrNull() ?: 0, "",
                Format.Builder().setSampleMimeType(tag(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)).build())
        } finally {
            // In finally so the retriever is freed even when building the track throws.
            retriever.release()
        }
    }

    fun isAudioLoaded(): Boolean = uiState.value.isLoaded && currentAudio != null

    private suspend fun loadAudioInternal(audioPath: String) {
        Logger3.log("AudioDetailViewModel.loadAudioInternal: path=$audioPath")
        if (!AudioFileUtils.fileExists(audioPath)) {
            Logger3.log("AudioDetailViewModel.loadAudioInternal: file missing path=$audioPath")
            // Clears the shared current path only when it points at the missing file, so another
            // file's record is left alone.
            if (!audioPath.isNullOrBlank() && PlayerState.currentPath == audioPath) {
                PlayerState.currentPath = ""
            }
            // Only an event is sent; uiState is not changed, so a previously loaded track stays on
            // screen.
            eventChannel.send(LoadError(CxwkApplication.instance!!.getString(R.string.str_file_no_exist)))
            return
        }

        // MediaMetadataRetriever does file access, so the read runs on the IO dispatcher.
        val metadata = withContext(Dispatchers.IO) { readAudioMetadata(audioPath) }
        val fileName = File(audioPath).name
        // durationMs / 1000 truncates rather than rounds the duration, so 12,900 ms becomes 12 s.
        val durationSec = metadata.durationMs / 1000

        currentAudio = metadata

        // isLoaded is set in the same copy as audioPath, which is what checkAndLoadTask compares
        // and initData waits for.
        uiState.value = uiState.value.copy(
            isLoaded = true,
            audioPath = audioPath,
            audioName = fileName,
            audioTitle = metadata.title,
            audioDuration = durationSec,
            audioCodec = metadata.format.sampleMimeType
        )

        // The player is connected only after uiState is updated, using the track just stored.
        playerController.connect(
            currentAudio!!.toMetadata(),
            DefaultCancelSignal(0)
        )
    }

    /**
     * Refreshes title, duration and codec after the file's tags change in place; path, name and
     * isLoaded stay as they were and the player is not reconnected.
     */
    internal suspend fun updateMetadata(audioPath: String) {
        val metadata = withContext(Dispatchers.IO) { readAudioMetadata(audioPath) }
        val fileName = File(audioPath).name
        val durationSec = metadata.durationMs / 1000

        currentAudio = metadata

        uiState.value = uiState.value.copy(
            audioTitle = metadata.title,
            audioDuration = durationSec,
            audioCodec = metadata.format.sampleMimeType
        )
    }

    fun releasePlayback() {
        val localControl = playerController.controller
        // stop is called only when the controller reports STATE_IDLE; the preview mode is set to
        // BACKGROUND in every case.
        if (localControl?.getPlaybackState() == androidx.media3.common.Player.STATE_IDLE) localControl.stop()
        PreviewModeHolder.setMode(PreviewMode.BACKGROUND)
    }

    override fun onCleared() {
        // Cancel the pending load first so it cannot connect the player after stop.
        loadJob?.cancel()
        playerController.stop()
        super.onCleared()
    }

    suspend fun initData() {
        // Suspends until a state with isLoaded true appears, so validation never runs before the
        // first successful load.
        uiStateFlow.first { it.isLoaded }
        validateAudioFormat(null)
    }

    fun handleResult(result: ActivityResult) {
        val path = result.data?.getStringExtra("ENABLE_PATH")
        // Only an OK result with a non-empty ENABLE_PATH extra reloads; actClip and actAddDub send
        // the path to the editing screens under the same key.
        if (result.resultCode == Activity.RESULT_OK && !path.isNullOrEmpty()) loadAudio(path)
    }

    fun attachController(controller: PlaybackController) {
        ActionCallback(DefaultCancelSignal(0), 0, this).invoke(controller.getCurrentItem()?.mediaId)
        controller.release()
    }

    fun playOrPause() {
        val c = playerController.controller ?: return
        // When playing it calls reset; otherwise it asks the bridge to play when ready, doing
        // nothing if the bridge is null.
        if (c.isPlaying()) c.reset() else c.bridge?.setPlayWhenReady(true)
    }

    fun skipPrevious() {
        playerController.controller?.bridge?.seekToPrevious()
    }

    fun skipNext() {
        playerController.controller?.bridge?.seekToNext()
    }

    fun showSpeedDialog(activity: Activity) {
        SpeedPlaySetDialog().show(activity) { playerController.controller?.bridge?.setPlaybackSpeed(it) }
    }

    fun showVolumeDialog(activity: Activity) {
        val c = playerController.controller ?: return
        // The slider maps volume 0..1 to 0..100, truncating, e.g. 0.357 shows 35; moving it to 80
        // sets volume 0.8.
        val bar = SeekBar(activity).apply { max = 100; progress = (c.volume * 100).toInt() }
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = c.setVolume(progress / 100f)
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        AlertDialog.Builder(activity).setView(bar).show()
    }

    fun actCover(activity: Activity) {
        val path = currentAudio?.path ?: return
        // The cover tool passes back a path, which is reloaded fully so uiState and the player
        // follow the new file.
        ChangeAudioCoverUtil(activity).changeAudioCover(path) { loadAudio(it) }
    }

    fun actOpen(activity: Activity) {
        val file = currentAudio?.file ?: return
        FileShareHelper.shareFile(activity, file, file.name)
    }

    fun actWeChat(activity: Activity) {
        val audio = currentAudio ?: return
        // The share helper also gets a fallback lambda that shares the raw file under its display
        // name.
        ShareHelper.share(activity, ShareTarget.USER, audio.coverPath, audio.path) { FileShareHelper.shareFile(activity, audio.file, audio.displayName) }
    }

    fun actClip(activity: Activity) {
        val path = currentAudio?.path ?: return
        // SKIP is sent only to the cut screen, not the dub screen.
        activity.startActivity(Intent(activity, AudioCutActivity::class.java).putExtra("ENABLE_PATH", path).putExtra("SKIP", true))
    }

    fun actAddDub(activity: Activity) {
        val path = currentAudio?.path ?: return
        activity.startActivity(Intent(activity, AudioDubActivity::class.java).putExtra("ENABLE_PATH", path))
    }

    fun saveLocal() {
        val audio = currentAudio ?: return
        val app = getApplication<Application>()
        viewModelScope.launch {
            // Export runs on the IO dispatcher; any status not listed below falls to the generic
            // failure text.
            val result = withContext(Dispatchers.IO) { AudioExportUtil.exportToDownloads(app, audio.displayName, audio.file) }
            ToastFeedback.showToast(when (result.status) {
                ExportStatus.SUCCESS -> app.getString(R.string.str_audio_save_tip, result.displayFolder)
                ExportStatus.SKIPPED_DUPLICATE -> app.getString(R.string.str_audio_save_skip, result.displayFolder)
                ExportStatus.SOURCE_NOT_FOUND -> app.getString(R.string.str_file_no_exist)
                ExportStatus.RUNTIME_ENV_BLOCKED -> app.getString(R.string.str_media_runtime_blocked)
                else -> app.getString(R.string.str_audio_save_failed)
            }, false)
        }
    }

    fun updateEditorSelection(selection: List<String>) {
        val audio = currentAudio ?: return
        val path = audio.path ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The tagged copy is written beside the file as path plus .tmp and renamed over
                // the original only if it was created, so a failed write leaves the original as it
                // was.
                val tmp = File("$path.tmp")
                // Selections are joined with a slash, e.g. ["A","B"] becomes "A/B"; title and
                // album keep their current values.
                Mp3Util.storageMusicFileWithID3V2Tag(File(path), tmp.path, audio.title, selection.joinToString("/"), audio.album)
                if (tmp.exists()) tmp.renameTo(File(path))
            }
            // Re-reading after the IO block makes the UI show the tags actually on disk.
            updateMetadata(path)
        }
    }

    fun submitPrePublishAudio() {
        val audio = currentAudio ?: return
        if (!isAudioLoaded()) return

        // Duration is sent as whole seconds, truncated, while size and modification time are sent
        // as strings of bytes and epoch milliseconds.
        val params = hashMapOf(
            "fileName" to audio.displayName,
            "fileSize" to audio.file.length().toString(),
            "fileCreateTime" to audio.file.lastModified().toString(),
            "duration" to audio.durationMs / 1000
        )

        ApiClient.postRequest(
            apiName = "WS_GET_PRE_PUBLISH_AUDIO",
            params = params,
            responseClass = PrePublishAudioResult::class.java,
            toastType = ErrorDisplayMode.TOAST,
            callback = PublishResultCallback(this)
        )
    }

    suspend fun validateAudioFormat(source: String?) {
        if (!isAudioLoaded()) return
        val item = currentAudio ?: return

        // Checks run in order: a loaded track, then Event2's support check, then the FFmpeg probe;
        // an unsupported format stops before FFmpeg runs.
        if (!Event2.detect(item.path).isSupported()) {
            eventChannel.send(FormatError(CxwkApplication.instance!!.getString(R.string.str_metadata_format_unsupported)))
            return
        }

        // The whole block runs on the IO dispatcher and any exception is only logged, so a failed
        // probe sends no event.
        withContext(Dispatchers.IO) {
            runCatching {
                val ffmpegInfo = FFmpegKit.execute("-i \"${item.path}\"")
                val ffmpegLog = ffmpegInfo.allLogsAsString
                Logger3.hs("编解码器::$ffmpegLog;")

                // For M4A or AAC files, a true result from checkAACCodecSupport sends a CodecError
                // and skips the byte-profile analysis.
                if (Event2.isM4A(item.path) || Event2.isAAC(item.path)) {
                    if (Event2.checkAACCodecSupport(ffmpegLog)) {
                        eventChannel.send(CodecError(CxwkApplication.instance!!.getString(R.string.str_try_extract_audio)))
                        return@withContext
                    }
                }
                // The report is only logged; its failure is caught separately so it does not reach
                // the outer FFmpeg failure log.
                val report = runCatching { item.path?.let { Extractor().analyzeByteProfile(it) } }.onFailure {
                    Logger3.hs("AudioDetailViewModel.validateAudioFormat Extractor analyzeByteProfile=", it)
                }.getOrNull()
                Logger3.hs("音频编码类型->Extractor:::::${report?.toString()}")
            }.onFailure {
                Logger3.hs("AudioDetailViewModel.validateAudioFormat FFmpegKit.execute=", it)
            }
        }
    }
}
