/*
 * Compresses one image file in the background with the Compress library and hands the result to a
 * callback. imageCompress builds one request with its listener and compressor strategy and
 * launches it; the listener then passes the output file on to the caller's callback.
 */
package com.ab.main.ui.utils

import android.content.Context
import com.ab.main.base.utils.log
import com.ab.main.ui.common.CommonContent
import java.io.File
import me.shouheng.compress.Compress
import me.shouheng.compress.listener.CompressListener
import me.shouheng.compress.strategy.Strategies

/**
 * 描述 : 图片压缩工具类
 */
class ImageCompressUtil {

    fun imageCompress(context: Context, file: File, callback: (Boolean, File) -> Unit) {
        // Quality 60 and the 600 by 600 limits apply to this request only; the output goes to the
        // cache directory taken from CommonContent.
        Compress.with(context, file)
            .setQuality(60)
            .setTargetDir(CommonContent.PrivatelyFileDir.CacheDir)
            .setCompressListener(
                object : CompressListener {
                    override fun onStart() {
                        log("=====开始")
                    }

                    override fun onSuccess(result: File) {
                        log("成功-====")
                        callback.invoke(true, result)
                    }

                    override fun onError(throwable: Throwable) {
                        throwable.printStackTrace()
                        callback.invoke(true, File(""))
                    }
                }
            )
            .strategy(Strategies.compressor())
            .setMaxHeight(600.0f)
            .setMaxWidth(600.0f)
            .setScaleMode(1)
            .launch()
    }
}
