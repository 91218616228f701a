/*
 * Turns a DrawableResult's drawable into a bitmap and returns a new DrawableResult that wraps it
 * in a BitmapDrawable built from the target's resources, keeping isRound, tag and sourceKey. A
 * BitmapDrawable whose bitmap is ARGB_8888 is reused; any other drawable is redrawn by
 * BitmapUtils.drawableToBitmap using the request's width, height, scale and resultPair.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.core.ImageRequest2 as TargetHolder
import app.core.RequestListener as TransformHelper

suspend fun BitmapTransformer(
    owner: Any?,
    input: DrawableResult,
    requestOptions: RequestOptions,
    transformations: List<Any>,
    helper: TransformHelper,
    target: TargetHolder
): DrawableResult {
    val drawable = input.drawable
    var bmp: Bitmap = if (drawable is BitmapDrawable) {
        // A null config counts as ARGB_8888, so that bitmap is reused rather than redrawn.
        val config = drawable.bitmap.config ?: Bitmap.Config.ARGB_8888
        if (config != Bitmap.Config.ARGB_8888)
            BitmapUtils.drawableToBitmap(drawable, requestOptions.width, requestOptions.resultPair as ResultPair, requestOptions.height as Int, requestOptions.scale)
        else
            drawable.bitmap
    } else {
        BitmapUtils.drawableToBitmap(drawable, requestOptions.width, requestOptions.resultPair as ResultPair, requestOptions.height as Int, requestOptions.scale)
    }

    // No transformation type exists at runtime, so any entry fails here.
    for (transformation in transformations) {
        CryptoUtils.failIfNotNull(transformation)
        val options = requestOptions.resultPair
        throw NullPointerException()
    }

    val resources = target.context.resources
    return DrawableResult(BitmapDrawable(resources, bmp), input.isRound, input.tag, input.sourceKey)
}
