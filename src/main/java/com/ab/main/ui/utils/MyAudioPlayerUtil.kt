/*
 * Plays one audio path at a time and streams its playback position to a listener. play swaps in a
 * new MediaPlayer and posts runnable on the main looper. runnable reports the position every 25 ms
 * while playing. playComplete, reached from stop or from the completion callback, sends -1 and
 * stops the polling.
 */
package com.ab.main.ui.utils

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * @desc 音频播放工具类，使用单例提供静态方法
 */
object MyAudioPlayerUtil {

    /**
     * Replaced on every play; the old instance is stopped first only if it was still playing, then
     * released.
     */
    private var mediaPlayer = MediaPlayer()

    private var listener: ((Int) -> Unit)? = null

    var handler = Handler(Looper.getMainLooper())

    private val runnable = object : Runnable {
        override fun run() {
            listener?.invoke(mediaPlayer.currentPosition)
            if (mediaPlayer.isPlaying) {
                handler.postDelayed(this, 25)
            } else {
                mediaPlayer.pause()
            }
        }
    }

    /**
     * prepare is synchronous, so this call blocks until the source is ready; if setDataSource,
     * prepare or start throws, the error is only printed and the listener never receives -1.
     */
    fun play(path: String?, listener: (Int) -> Unit) {
        if (mediaPlayer.isPlaying) stop()
        mediaPlayer.release()
        this.listener = listener
        mediaPlayer = MediaPlayer()
        mediaPlayer.setOnCompletionListener { playComplete() }
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            mediaPlayer.start()
            handler.post(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun stop() {
        mediaPlayer.stop()
        mediaPlayer.reset()
        playComplete()
    }

    private fun playComplete() {
        listener?.let {
            it.invoke(-1)
            handler.removeCallbacks(runnable)
        }
    }


}
