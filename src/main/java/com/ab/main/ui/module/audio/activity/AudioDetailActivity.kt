/*
 * Shows one audio file for playback and editing: onCreate wires each control to the view model or
 * to a local dialog, picker or share action, starts two coroutines, then chooses the audio from
 * the intent. A non-empty "FROM_SESSION" extra loads PlayerState.defaultPath. If that path is
 * empty, it builds a playback controller bound to MusicPlayerService and hands it to the view
 * model once its future completes. Otherwise the "ENABLE_PATH" extra is loaded. onPause and
 * onResume switch frame updates on the view model's player controller, and the rename, picker and
 * share actions do nothing until the view model reports an audio as loaded.
 */
package com.ab.main.ui.module.audio.activity

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.datasource.DataSourceBitmapLoader as ArtworkLoader
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.databinding.ActivityAudioDetailBinding
import com.ab.main.ui.server.MusicPlayerService
import app.core.ActivityResultContract as ResultContract
import app.core.AppLogger
import app.core.AudioActionHandler
import app.core.AudioDetailViewModel
import app.core.BaseActivity
import app.core.CachedArtworkLoader
import app.core.ControllerFuture
import app.core.ControllerListener
import app.core.DefaultCancelSignal
import app.core.DialogState
import app.core.DirectExecutor as ImmediateExecutor
import app.core.DisplayHelper
import app.core.FileNameUtils
import app.core.LooperUtils
import app.core.PickerBuilder
import app.core.PickerLauncher
import app.core.PlaybackController as MusicController
import app.core.PlayerState
import app.core.ServiceToken
import app.core.ShareChannel
import app.core.ShareHelper
import app.core.ShareTarget
import app.core.StringUtils
import app.core.ThemeHelper
import app.core.UserSession
import app.core.loadAudioDetail
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 音频详情/播放界面。
 */
class AudioDetailActivity : BaseActivity() {
    lateinit var binding: ActivityAudioDetailBinding
    /**
     * Set to true only on the session path with no saved path, right after the connected
     * controller has been attached to the view model.
     */
    var isReady: Boolean = false

    val viewModel: AudioDetailViewModel by viewModels()

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    val activityResultLauncher = registerForActivityResult(
        ResultContract(1)
    ) { result ->
        viewModel.handleResult(result)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ThemeHelper.init()
        ThemeHelper.apply(this)
        DisplayHelper.init()

        binding = ActivityAudioDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar("", binding.toolbarLayout)
        binding.playCheckBox.setOnClickListener { viewModel.playOrPause() }

        // 拖动进度条
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Only drags by the user seek, so progress updates set by code do not seek the player
            // again. The progress value is passed to seekTo unchanged, so the bar's range must use
            // the same unit as the player position.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                viewModel.playerController.seekTo(progress.toLong())
            }
        })

        binding.editAuthorLL.setOnClickListener { showAudioEditorPicker() }
        binding.editCoverLL.setOnClickListener { viewModel.actCover(this) }
        binding.editFileNameLL.setOnClickListener { showRenameDialog() }
        binding.otherOpenLL.setOnClickListener { viewModel.actOpen(this) }
        binding.savePhoneStorage.setOnClickListener { viewModel.saveLocal() }
        binding.shareWeChatLL.setOnClickListener { viewModel.actWeChat(this) }
        // 设置播放速度
        binding.speedSetTv.setOnClickListener { viewModel.showSpeedDialog(this) }
        binding.speedSetLL.setOnClickListener { viewModel.showSpeedDialog(this) }
        binding.volumeSetLL.setOnClickListener { viewModel.showVolumeDialog(this) }
        binding.cutLL.setOnClickListener { viewModel.actClip(this) }
        binding.addDubLL.setOnClickListener { viewModel.actAddDub(this) }
        binding.artIv.setOnClickListener { showAudioEditorPicker() }
        binding.audioAuthorTv.setOnClickListener { showAudioEditorPicker() }
        binding.fileNameTv.setOnClickListener { showRenameDialog() }
        binding.forBackLL.setOnClickListener { viewModel.skipPrevious() }

        // 上下快进一曲音乐
        binding.forwardLL.setOnClickListener { viewModel.skipNext() }
        binding.sendRL.setOnClickListener { shareAudioFile(ShareTarget.USER, ShareChannel.FRIEND) }
        binding.shareCircleLL.setOnClickListener { shareAudioFile(ShareTarget.MOMENTS, ShareChannel.MOMENTS) }

        // The two loads run as separate coroutines in lifecycleScope, so neither waits for the
        // other, and both are cancelled when the activity is destroyed.
        lifecycleScope.launch { viewModel.initData() }
        lifecycleScope.launch { loadAudioDetail(this@AudioDetailActivity) }

        // 如果从 session 恢复，跳过 Intent 中的 audio 信息
        val fromSession = !TextUtils.isEmpty(intent.getStringExtra("FROM_SESSION"))
        val enablePath = intent.getStringExtra("ENABLE_PATH")
        AppLogger.log("AudioDetailActivity.onCreate: fromSession=$fromSession, enablePath=$enablePath")
        // Any non-empty FROM_SESSION value selects this branch; the value itself is not used
        // further.
        if (fromSession) {
            val audio = PlayerState.defaultPath
            if (!StringUtils.isEmpty(audio)) {
                viewModel.loadAudio(audio)
            } else {
                // 会话中没有路径时，连接播放服务获取当前播放
                val onConnected: (MusicController) -> Unit = { isReady = true }
                val context = viewModel.getApplication<Application>()
                // Attaches the controller before running onConnected, so isReady is true only once
                // the view model holds the controller.
                val onControllerReady: (MusicController) -> Unit = { controller ->
                    viewModel.attachController(controller)
                    onConnected(controller)
                }
                val applicationContext = context.applicationContext
                val token = ServiceToken(
                    applicationContext,
                    ComponentName(applicationContext, MusicPlayerService::class.java)
                )
                val connectionHints = Bundle.EMPTY
                val listener = ControllerListener()
                val looper = LooperUtils.currentOrMainLooper()
                val future = ControllerFuture(looper)
                // An artwork loader is built only for a legacy session token, wrapped in a cache
                // of size 14; otherwise null is passed.
                val artworkLoader = if (token.impl.isLegacy()) {
                    CachedArtworkLoader(14, ArtworkLoader(applicationContext))
                } else {
                    null
                }
                val controller = MusicController(
                    applicationContext, token,
                    connectionHints, listener, looper, future, artworkLoader
                )
                // Completes the future with the controller through a Handler on the same looper
                // the controller was built with.
                LooperUtils.postOrRun(Handler(looper), Runnable { future.set(controller) })
                // Guards the listener so onControllerReady runs at most once, even if the listener
                // is invoked more than once.
                val delivered = AtomicBoolean(false)
                future.addListener(Runnable {
                    if (delivered.compareAndSet(false, true)) {
                        onControllerReady(future.get() as MusicController)
                    }
                }, ImmediateExecutor.INSTANCE)
            }
        } else {
            // A null or empty extra becomes "", and then no audio is loaded at all.
            val path = if (enablePath.isNullOrEmpty()) "" else enablePath
            if (!StringUtils.isEmpty(path)) {
                viewModel.loadAudio(path)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Frame updates stop while the screen is not in the foreground; onResume turns them back
        // on.
        viewModel.playerController.setFrameUpdates(false)
    }

    override fun onResume() {
        super.onResume()
        val vm = viewModel
        val player = vm.playerController
        player.setFrameUpdates(true)
        val item = vm.currentAudio
        // Reconnects only when an item exists and the view model reports it as loaded, which skips
        // the first resume before loading has finished.
        if (item != null && vm.isAudioLoaded()) {
            player.ensureConnected(item.toMetadata(), DefaultCancelSignal(0))
        }
    }

    /**
     * 点击文件名，弹出重命名对话框。
     */
    fun showRenameDialog() {
        // Playback is released before the dialog opens, so the file is not being played while it
        // is renamed.
        if (!viewModel.isAudioLoaded()) return
        // 先停止播放
        viewModel.releasePlayback()
        val detail = viewModel.getAudioDetail()

        // The current name fills two of the dialog's arguments and the file's parent directory
        // fills another; parentFile!! throws if the file path has no parent.
        DialogState.show(
            DialogState(), this,
            detail.name,
            detail.file.parentFile!!.absolutePath,
            detail.name,
            CxwkApplication.instance!!.getString(R.string.str_rename_file_name_tip),
            false,
            true,
            AudioActionHandler(2, this), 0
        )
    }

    /**
     * 音频编辑 picker 弹窗。
     */
    fun showAudioEditorPicker() {
        if (!viewModel.isAudioLoaded()) return
        val d = viewModel.getAudioDetail()

        val builder = PickerBuilder(0)
        builder.setFirstItem(getString(R.string.str_audio_editor_default))
        builder.setSecondItem(getString(R.string.str_audio_editor))
        // The current author is preselected and multiple choice is allowed; the final selection
        // goes to updateEditorSelection.
        builder.setSelected(d.author)
        builder.setMultiple(true)
        builder.build()

        PickerLauncher.show(this, builder) { selection -> viewModel.updateEditorSelection(selection) }
    }

    /**
     * 为音频生成用户数据目录下的存储路径并分享。
     */
    fun shareAudioFile(target: ShareTarget, channel: ShareChannel) {
        if (!viewModel.isAudioLoaded()) return

        val path = viewModel.getAudioDetail()
        // The new path keeps only the extension of the audio's name; see buildUserDataFilePath for
        // how it is built.
        val fileInUserDataDir = buildUserDataFilePath(path.name)

        // The cover and the generated path go to the share call, and its callback shares a link to
        // that same path through the given channel.
        ShareHelper.share(
            this, target, path.cover,
            fileInUserDataDir
        ) { ShareHelper.shareLink(this, channel, fileInUserDataDir) }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /** Path of the audio the shared player was last prepared with; empty before the first one. */
        var recordPlayingPath = ""
            private set

        /** Records the path of the audio just put into the shared player (AudioPlayUtil calls it). */
        fun setRecordPlayingPath(path: String) {
            // The property's setter is private, so this function is the only way to change it from
            // outside the companion.
            recordPlayingPath = path
        }

        /** Opens the detail screen on the audio at path; a new task is asked for so any context can start it. */
        @JvmStatic
        fun intentThis(context: Context, path: String) {
            // The path is read back in onCreate through the ENABLE_PATH extra, which takes the
            // non-session branch.
            context.startActivity(Intent(context, AudioDetailActivity::class.java).putExtra("ENABLE_PATH", path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** 生成音频文件在用户数据目录下的存储路径。 */
        fun buildUserDataFilePath(name: String): String {
            // For user id 42, name "song.mp3" and a current time of 1000 ms on a system using "/"
            // as separator, this produces "42/1000.mp3".
            val roomAudio = "${UserSession.get().getUserId()}${File.separator}" +
                    "${System.currentTimeMillis()}.${FileNameUtils.extensionOf(name)}"
            // The result is relative, for example "app/userdata/42/1000.mp3", and is unique per
            // user only down to the millisecond.
            return "app/userdata/${roomAudio}"
        }
    }
}
