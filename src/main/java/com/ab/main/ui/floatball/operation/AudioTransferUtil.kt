/*
 * Converts recorded PCM task folders into MP3 files, one folder at a time. startTransfer lists the
 * folders under the mic PCM directory and hands the first one to transferFormat. transferFormat
 * orders that folder's PCM chunks, joins them on an IO thread if there are several, and passes the
 * result to toMp3. toMp3 converts on IO, deletes the folder and source, then calls startTransfer
 * again on the main thread. The loop ends only when no folders remain, and the stored callback
 * must be set by startTransfer before the other methods run.
 */
package com.ab.main.ui.floatball.operation

import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.utils.file.FileJointUtil
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import com.ab.main.base.utils.threadIO
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.ui
import com.ab.main.ui.common.CommonContent.ExportSourceType
import com.ab.main.ui.common.CommonContent.PrivatelyFileDir
import com.ab.main.ui.module.audio.activity.AudioDetailActivity
import com.ab.main.ui.utils.CommonSqlOperUtil
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.ffmpeg.FFmpegUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * @desc : 切换格式
 */
class AudioTransferUtil {
    /**
     * 最后输出输出的路径
     */
    private var lastTargetPath = ""

    /**
     * Kept so each re-entry into startTransfer passes the same callback; the !! uses in later
     * calls rely on startTransfer having set it.
     */
    private var callback: (() -> Unit)? = null

    fun startTransfer(callback: () -> Unit) {
        this.callback = callback
        //获取内部存储的文件夹列表(文件列表是以文件夹格式存在的,每个文件夹是一个完整的文件)
        val list = FileUtils.listDirs(PrivatelyFileDir.MicPcmFileDir)
        log("===>>>这里数量为${list.size}")
        if (list.isEmpty()) {
            //结束的时候通知播放
            log("最后完成音频为=" + lastTargetPath + "---" + FileUtils.exist(lastTargetPath))
            // Only the last successfully converted file is opened; if nothing converted in this
            // run, the path stays empty and no activity starts.
            if (FileUtils.exist(lastTargetPath)) {
                AudioDetailActivity.intentThis(CxwkApplication.instance!!, lastTargetPath)
            }
            log("文件夹下没有数据了,执行完成")
            //所有音频转换完毕后,toast并回调
            toast(R.string.str_record_success)
            callback.invoke()
            return
        }

        //转换其中一个
        val taskDirFile = list[0]
        // Every attempted folder is deleted afterwards, so the next listing no longer holds it and
        // list[0] moves on.
        transferFormat(taskDirFile)
    }


    /**
     * 具体执行pcm转换到mp3的方法
     */
    private fun transferFormat(taskDirFile: File) {
        //创建文件路径
        val childTargetTime =
            DateUtil.formatTime(taskDirFile.lastModified(), "MM月dd日HH时mm分") + ".mp3"
        // The directory is passed so that two recordings stamped with the same minute get distinct
        // names.
        val targetPath =
            PrivatelyFileDir.AudioDir + FileUtils.createOnlyFileName(
                PrivatelyFileDir.AudioDir, childTargetTime
            )


        val children = FileUtils.listFiles(taskDirFile.absolutePath)

        if (children.size > 1) {
            // This sort decides join order: a chunk modified at 10:00:01 is appended before one at
            // 10:00:05.
            children.sortBy { it.lastModified() }
        }

        // An empty folder is removed and skipped so the loop still advances.
        if (children.size == 0) {
            toast(GetStringResUtils.get(R.string.str_operation_error3))
            FileUtils.delete(taskDirFile, true)
            startTransfer(callback!!)
            return
        }

        if (children.size == 1) {
            val surcevikPath = children[0].absolutePath
            // A single chunk is converted directly, and toMp3 deletes it as the source afterwards.
            toMp3(surcevikPath, targetPath, taskDirFile)
            return
        }

        //创建一个临时文件
        val cachePcmFilePath =
            PrivatelyFileDir.CacheDir + System.currentTimeMillis() + ".pcm"
        //对其进行文件拼接
        val fileJointUtil = FileJointUtil()
        // Joining runs off the main thread, and conversion resumes from the UI callback.
        threadIO {
            children.forEach { pcm ->
                fileJointUtil.jointFile(pcm.absolutePath, cachePcmFilePath)
            }
            ui {
                toMp3(cachePcmFilePath, targetPath, taskDirFile)
            }
        }
    }

    /**
     * 转换为mp3并且进行数据库表操作
     */
    internal fun toMp3(sourcePath: String, targetPath: String, dirFile: File) {
        GlobalScope.launch(Dispatchers.IO) {
            val isSuc = FFmpegUtil.pcm2Mp3(sourcePath, targetPath)
            if (isSuc) {
                log("==>>系统内录转为mp3-成功")

                //往数据库插入一条记录
                CommonSqlOperUtil().exportInsert(
                    File(targetPath), ExportSourceType.Edit
                )
                lastTargetPath = targetPath
                //删除pcm源文件,并进行下一个任务
                FileUtils.delete(dirFile, true)
                // A joined temp file lives in the cache directory, outside dirFile, so it needs
                // its own delete.
                FileUtils.delete(sourcePath)

            } else {
                // Failed folders are deleted too, so one bad folder cannot be retried endlessly.
                FileUtils.delete(dirFile, true)
                FileUtils.delete(sourcePath)
            }
            // startTransfer shows toasts and may start an activity, so each step resumes on Main.
            withContext(Dispatchers.Main) {
                if (isSuc) {
                    startTransfer(callback!!)
                } else {
                    log("==>>系统内录转为mp3-失败")
                    toast(GetStringResUtils.get(R.string.str_format_transfer_error))
                    startTransfer(callback!!)
                }
            }
        }
    }
}
