/*
 * Holds two unrelated helpers. One suspends a producer coroutine until its channel closes and then
 * runs a cleanup callback. The other decodes image bytes and rotates the bitmap according to an
 * EXIF orientation read from the same bytes.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlin.Unit
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

object ChannelAwaitUtil {
    suspend fun awaitClose2(async: ProducerScope<*>, f: () -> Unit) {
        // The check compares identity with the current Job, so it must be called directly in the
        // producer's own coroutine, not inside a child coroutine or a withContext block.
        if (coroutineContext[Job] !== async) {
            throw IllegalStateException(
                "awaitClose() can only be invoked from the producer context"
            )
        }
        // f runs in finally, so cleanup happens both when the channel closes and when the
        // suspended coroutine is cancelled.
        try {
            // 挂起直到通道关闭
            suspendCancellableCoroutine<Unit> { cont ->
                async.invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            f()
        }
    }

    @Throws(IOException::class)
    fun decodeRotatedBitmap(data: ByteArray, length: Int, options: BitmapFactory.Options?): Bitmap {
        // Only the first length bytes are decoded, but the EXIF data below is read from the whole
        // array.
        var bitmap: Bitmap? = BitmapFactory.decodeByteArray(data, 0, length, options)
        if (bitmap == null) {
            throw ContentException.malformed(IllegalStateException(), "Could not decode image data")
        }
        val exifInfo = ByteArrayInputStream(data).use { byteArrayInputStream ->
            ExifInfo(byteArrayInputStream)
        }
        var mapRotationDegrees = 0
        // Only rotation is applied. Example: orientation 6 maps to 90 degrees, so a 4000x3000
        // decode becomes 3000x4000. Values outside 3 to 8 leave the bitmap unrotated.
        when (exifInfo.getOrientation()) {
            3, 4 -> mapRotationDegrees = 180
            5, 8 -> mapRotationDegrees = 270
            6, 7 -> mapRotationDegrees = 90
            else -> {}
        }
        if (mapRotationDegrees != 0) {
            val matrix = Matrix()
            matrix.postRotate(mapRotationDegrees.toFloat())
            val rotatedBitmap: Bitmap =
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    false
                )
            bitmap = rotatedBitmap
        }
        return bitmap
    }
}
