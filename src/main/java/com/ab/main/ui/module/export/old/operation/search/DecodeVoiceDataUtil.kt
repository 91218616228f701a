/*
 * Fills in missing voice message durations on background threads and then stores the entities. An
 * entity whose duration is blank or "0" has its source file copied and converted from silk to PCM,
 * and the size of the PCM file gives the duration. If conversion fails, MediaPlayer times the
 * copied file. The list version starts one task per entity and shares an atomic counter, so only
 * the last task to finish fires the callback and the insert. Each duration ends as a whole-second
 * string: "0" if it could not be measured, otherwise at least "1".
 */
package com.ab.main.ui.module.export.old.operation.search

import android.app.Activity
import android.media.MediaPlayer
import android.text.TextUtils
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.base.utils.log
import com.ab.main.base.utils.threadIO
import com.ab.main.base.utils.ui
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.utils.SNUtil
import com.ab.main.ui.utils.android11file.Android11DataUtil
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.round

class DecodeVoiceDataUtil {

    companion object {
        val INSTANCE: DecodeVoiceDataUtil by lazy { DecodeVoiceDataUtil() }
    }


    /**
     * IO线程解析数据
     * chatVoiceVo:搜索出的数据
     * callback:解析完成的回调在UI中
     */
    fun decodeFileIO(
        activity: Activity,
        chatVoiceVo: ChatVoiceEntity,
        tagPosition: Int,
        callback: (ChatVoiceEntity, Int) -> Unit
    ) {
        threadIO {
            // decode changes chatVoiceVo in place, so the callback and the insert both see the
            // updated duration and paths.
            decode(activity, chatVoiceVo)
            ui {
                callback.invoke(chatVoiceVo, tagPosition)
            }
            //入库
            VoiceInsertUtil.insert2SQL(arrayListOf(chatVoiceVo))
        }
    }

    //IO线程解析数据
    fun decodeFileIO(
        activity: Activity,
        list: ArrayList<ChatVoiceEntity>,
        tagPosition: Int,
        callback: (ArrayList<ChatVoiceEntity>, Int) -> Unit,
    ) {
        log("======>>>>开始解析数据" + list.size)
        val decodeList = Collections.synchronizedList(ArrayList<ChatVoiceEntity>())
        decodeList.addAll(list)
        // Each finished task adds one, and only the task that brings the count to the list size
        // reports. With three entities, that is whichever task reaches 3. With an empty list no
        // task starts, so the callback never runs.
        val count = AtomicInteger(0)
        decodeList.forEach {
            threadIO {
                decode(activity, it)
                //等所有的线程解析完成
                if (count.addAndGet(1) == decodeList.size) {
                    ui {
                        // The original list holds the same entity objects as decodeList, so it
                        // carries the decoded values.
                        callback.invoke(list, tagPosition)
                    }
                    //入库
                    VoiceInsertUtil.insert2SQL(decodeList)
                    log("======>>>>结束解析数据要入库的数据数量为" + decodeList.size)
                }
            }
        }
    }


    private fun decode(activity: Activity, chatVoiceVo: ChatVoiceEntity) {
        //如果没有设置过duration
        if (TextUtils.isEmpty(chatVoiceVo.duration) || "0" == chatVoiceVo.duration) {
            log("==>>sourcePath->" + chatVoiceVo.sourcePath)
            //判断该路径文件是否真实存在
            if (Android11DataUtil.exist(activity, chatVoiceVo.sourcePath)) {
                try {
                    //复制
                    log("===去复制--" + chatVoiceVo.sourcePath)
                    val copySuccessPath = Android11DataUtil.copyVoice(activity, chatVoiceVo)
                    if (FileUtils.exist(copySuccessPath)) {
                        // Removes any earlier PCM output at pcmPath before the conversion writes
                        // there.
                        FileUtils.delete(chatVoiceVo.pcmPath)
                        val ret = SNUtil.silk2pcm(copySuccessPath, chatVoiceVo.pcmPath)
                        if (ret == 0) {
                            // Divides the PCM byte size by 48000 and rounds. A 100000-byte file
                            // gives 2.08, which rounds to 2. A 20000-byte file gives 0, which is
                            // stored as "1".
                            val round = round(File(chatVoiceVo.pcmPath).length() / 48000.0)
                                .toInt()//换算时间，用于判断时长
                            chatVoiceVo.duration = "${if (round < 1) 1 else round}"
                        } else {
                            // On a nonzero result the copy is timed by MediaPlayer and becomes the
                            // entity's usable path.
                            chatVoiceVo.duration = getAmrDuration(copySuccessPath)//播放amr更新时间
                            chatVoiceVo.enabledPath = copySuccessPath//更新可用路径
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Covers skipped entities, failed copies, caught exceptions and the "" returned by
        // getAmrDuration.
        if (TextUtils.isEmpty(chatVoiceVo.duration)) {
            chatVoiceVo.duration = "0"
        }
    }

    /**
     * Returns "" if the file cannot be prepared, and decode turns that into "0".
     */
    private fun getAmrDuration(path: String): String {
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
            player.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            //不支持的格式做默认处理
            return ""
        }
        val duration = player.duration
        // The player reports milliseconds. For example, 1499 ms rounds to 1, and 400 ms rounds to
        // 0 but is returned as "1".
        val round = round(duration / 1000.0).toInt()
        player.release()
        return "${if (round < 1) 1 else round}"
    }
}
