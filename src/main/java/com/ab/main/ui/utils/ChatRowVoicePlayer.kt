/*
 * Plays local voice clips one at a time through one shared MediaPlayer, normally reached through
 * the lazy singleton that turns the speakerphone on. play() stops any clip in progress, stores its
 * id and callback, then prepares and starts the clip synchronously. stop() resets the player and
 * fires the stored callback, so both natural completion and interruption notify the caller.
 */
package com.ab.main.ui.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import com.ab.main.app.CxwkApplication
import java.io.IOException

class ChatRowVoicePlayer {

    /**
     * 得到语音播放器
     */
    val mediaPlayer = MediaPlayer()

    private var onCompletionListener: (() -> Unit)? = null

    /**
     * 得到音频管理器
     */
    var audioManager = CxwkApplication.instance!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        internal set

    /**
     * Id from the last play() call; starts at 0 and becomes -1 when a clip finishes on its own.
     */
    var currentPlayingId = 0
        private set

    val isPlaying: Boolean
        get() = mediaPlayer.isPlaying

    companion object {
        //单例
        val instance: ChatRowVoicePlayer by lazy {
            val player = ChatRowVoicePlayer()
            //语音播放
            player.audioManager.isSpeakerphoneOn = true
            player.audioManager.mode = AudioManager.MODE_NORMAL

            player
        }
    }

    fun play(playId: Int, localPath: String, listener: () -> Unit) {
        if (isPlaying) {
            // Stopping first fires the previous clip's callback before the new one replaces it.
            stop()
        }
        currentPlayingId = playId
        onCompletionListener = listener

        try {
            mediaPlayer.setDataSource(localPath)
            // prepare() is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.prepare()
            mediaPlayer.setOnCompletionListener {
                // stop() runs the callback before it is cleared below.
                stop()
                currentPlayingId = -1
                onCompletionListener = null
            }
            Log.i("=======>>>>", "play: 音频时长->" + mediaPlayer.duration)
            mediaPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
            // Reset returns the player to idle so a later setDataSource can succeed; the new id
            // and callback stay stored.
            mediaPlayer.reset()
        }

    }

    /**
     * 获取音频时长
     */
    fun getDuration(localPath: String): Int {
        var duration = 0

        try {
            // Shares the player used by play(); calling this while a clip plays fails
            // setDataSource, and on success the player is reset so play() can use it again.
            mediaPlayer.setDataSource(localPath)
            mediaPlayer.prepare()
            mediaPlayer.setOnCompletionListener {
                stop()
                currentPlayingId = -1
                onCompletionListener = null
            }
            // The duration is in milliseconds; it stays 0 if loading fails.
            duration = mediaPlayer.duration
            mediaPlayer.reset()
        } catch (e: IOException) {
            e.printStackTrace()
            mediaPlayer.reset()
        }
        return duration
    }

    fun stop() {
        mediaPlayer.stop()
        mediaPlayer.reset()
        onCompletionListener?.invoke()
    }

}
