/*
 * Reads duration, artist and embedded cover from an audio file with MediaMetadataRetriever and
 * passes them synchronously to a callback on the calling thread. Any exception is caught, and the
 * callback is then called with 0, "" and null.
 */
package com.ab.main.ui.module.audio.operation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever

//使用MediaMetadataRetriever获取音频文件信息
object GetAudioInfoUtil {
    fun getAudioInfo(path:String,callback:(duration:Long,artist:String,cover:Bitmap?)->Unit){
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            //时长
            val durationStr = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A non-numeric duration string makes toLong throw, which is caught and reported as
            // the default values.
            val duration=if(durationStr.isNullOrEmpty()) 0L else durationStr.toLong()
            //作者
            var artistStr = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST)
            // Album artist is preferred; track artist is used only when it is null or empty.
            if(artistStr.isNullOrEmpty()){
                artistStr= retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_ARTIST)
            }
            val artist=if(artistStr.isNullOrEmpty()) "" else artistStr
            //封面图片
            val coverImage = retriever.embeddedPicture
            // decodeByteArray can return null for bytes it cannot decode, so cover may be null
            // even when a picture exists.
            val coverBitmap=coverImage?.let { BitmapFactory.decodeByteArray(coverImage, 0, it.size) }
            // An exception thrown by the callback itself is caught below, so the callback is then
            // called a second time with the default values.
            callback(duration,artist,coverBitmap)
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
            // runCatching ignores any error from release, so the default callback below still
            // runs.
            runCatching { retriever.release() }
            callback(0L,"",null)
        }
    }
}
