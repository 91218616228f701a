/*
 * Connects a screen to the media session of MusicPlayerService through a MediaController that is
 * built asynchronously, and keeps a play checkbox and seek bar in step with that session. init
 * must be called first: it stores the views, the audio and the callback, then starts building the
 * controller. Once connected, the audio is either loaded fresh or kept if the session already
 * holds it, and then the callback runs. Until then the controller is null, so the public methods
 * do nothing or return defaults (false, 0, speed 1.0).
 */
package com.ab.main.ui.module.audio.operation

import android.app.Activity
import android.content.ComponentName
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.ab.main.base.vo.PlayingAudioInfoVo
import com.ab.main.ui.module.audio.activity.AudioDetailActivity
import com.ab.main.ui.server.MusicPlayerService
import com.google.common.util.concurrent.MoreExecutors

class AudioPlayUtil {

    private var mediaController: MediaController? = null

    private lateinit var activity: Activity
    private lateinit var playCheckBox: CheckBox
    private lateinit var callback: () -> Unit
    private lateinit var seekBar: SeekBar

    private lateinit var playAudio: PlayingAudioInfoVo

    /**
     * Must run before any other method, because the lateinit views and audio are only set here;
     * the callback is the signal that the playback methods now act.
     */
    fun init(activity: Activity, playCheckBox: CheckBox, seekBar: SeekBar, playAudio: PlayingAudioInfoVo, callback: () -> Unit) {
        this.activity = activity
        this.seekBar = seekBar
        this.playCheckBox = playCheckBox
        this.playAudio = playAudio
        this.callback = callback
        initPlayer()
    }

    private fun initPlayer() {
        val sessionToken = SessionToken(activity.applicationContext, ComponentName(activity, MusicPlayerService::class.java))
        val controllerFuture = MediaController.Builder(activity, sessionToken).buildAsync()
        // The listener fires only after the future completes, so get() returns without waiting;
        // directExecutor runs it on the thread that completed the future.
        controllerFuture.addListener({
            mediaController = controllerFuture.get()
            audioPrepare()
            callback()
        }, MoreExecutors.directExecutor())
    }

    private fun audioPrepare() {
        // The listener goes on this controller whether or not the service already holds the audio,
        // so a kept playback still updates the checkbox and rewinds at the end.
        mediaController!!.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                // 播放结束时，进度归零并暂停
                val previousPlayerState = events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)
                if (previousPlayerState && player.playbackState == Player.STATE_ENDED) {
                    seekBar.progress = 0
                    player.seekTo(0)
                    player.pause()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                playCheckBox.isChecked = isPlaying
            }
        })
        // The session's item counts as this audio when its first mediaId equals audioPath. In that
        // case playback and position are left untouched, and only the checkbox mirrors the
        // session.
        if (mediaController!!.mediaItemCount > 0 && playAudio.audioPath == mediaController!!.getMediaItemAt(0).mediaId) {
            playCheckBox.isChecked = mediaController!!.isPlaying
            return
        } else if (mediaController!!.mediaItemCount > 0) {
            // 停止并清空旧的播放项
            mediaController!!.pause()
            mediaController!!.stop()
            mediaController!!.clearMediaItems()
        }

        // Speed resets to 1.0 only when a new item is loaded; a kept item keeps whatever speed it
        // had.
        mediaController!!.setPlaybackSpeed(1.0F)
        val mediaItem = MediaItem.Builder().setMediaId(playAudio.audioPath).setMediaMetadata(
            MediaMetadata.Builder().setTitle(playAudio.audioName).build()
        ).build()

        // 记录当前播放路径
        AudioDetailActivity.setRecordPlayingPath(playAudio.audioPath)

        mediaController!!.addMediaItem(mediaItem)
        // Item index 0, position 0 ms, since the list holds just this one item after the clear
        // above.
        mediaController!!.seekTo(0, 0)
        mediaController!!.prepare()
        // 先播放再暂停
        mediaController!!.play()
        mediaController!!.pause()
    }

    fun isPlaying(): Boolean {
        if (mediaController == null) {
            return false
        }
        // Uses the same match rule as audioPrepare, so if the shared session is playing a
        // different file, this reports false.
        if (mediaController!!.mediaItemCount > 0 && playAudio.audioPath == mediaController!!.getMediaItemAt(0).mediaId) {
            return mediaController!!.isPlaying
        }
        return false
    }

    fun release() {
        if (mediaController != null) {
            // Clearing the items means the next init finds an empty session and loads its audio
            // fresh.
            mediaController!!.stop()
            mediaController!!.clearMediaItems()
            mediaController!!.release()
        }
    }

    // 恢复播放
    fun play() {
        if (mediaController != null) {
            mediaController!!.play()
            playCheckBox.isChecked = true
        }
    }

    // 暂停播放
    fun pause() {
        if (mediaController != null) {
            mediaController!!.pause()
            playCheckBox.isChecked = false
        }
    }

    fun getCurrentPosition(): Int {
        return if (mediaController != null){
          // The position is in milliseconds and is narrowed to Int for callers.
          mediaController!!.currentPosition.toInt()
        }else{
            0
        }
    }

    fun seekTo(progress: Long) {
        if (mediaController != null) {
            mediaController!!.seekTo(progress)
        }
    }

    // 获取播放速度
    fun getPlaySpeed(): Float {
        return if (mediaController != null){
            mediaController!!.playbackParameters.speed
        }else{
            1.0f
        }
    }

    /**
     * Before the controller connects, the call is dropped and getPlaySpeed keeps reporting 1.0.
     */
    fun setPlaybackSpeed(speed: Float) {
        if (mediaController != null) {
            mediaController!!.setPlaybackSpeed(speed)
        }
    }

}
