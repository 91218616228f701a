/*
 * Drives one recording task through the status values in CommonContent.RecordStatus, using either
 * a system-audio recorder or a microphone recorder as chosen by config.recordSourceType. The
 * public start, pause, resume and stop methods check the current status, then start() wires the
 * wave callback and starts the chosen recorder. The recorder's init callback moves the status to
 * RECORDING or ERROR through changeRecordStatus, which also notifies the listener. Pausing stops
 * the recorder and swaps in fresh recorder instances, so resuming begins a new recording and
 * restarts the duration clock.
 */
package com.ab.main.ui.floatball.operation

import com.ab.main.R
import com.ab.main.base.utils.SongTimeFormatUtil
import com.ab.main.base.utils.log
import com.ab.main.ui.bean.vo.RecordConfigVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.server.RecordService
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.record.RecordByMicUtil
import com.ab.main.ui.utils.record.RecordBySystemUtil
import java.util.concurrent.atomic.AtomicLong

class RecordController(private val recordService: RecordService, private val config:RecordConfigVo,private val taskId:String) {

    /**
     * Receives every status change together with a message, which is empty for pause and complete.
     */
    private var recordCallback: ((recordStatus:Int,msg:String) -> Unit)? =null

    private var waveDataCallback: ((db:Short) -> Unit)? =null

    /**
     * Both recorders are created up front but only the one matching config.recordSourceType is
     * ever started or stopped.
     */
    private var systemRecord=RecordBySystemUtil(recordService,taskId)
    private var micRecord=RecordByMicUtil(taskId)

    /**
     * Inside this class it changes only through changeRecordStatus, so the listener sees each
     * transition made here.
     */
    var recordStatus: Int =CommonContent.RecordStatus.PREPARE

    /**
     * Zero means no start has happened yet; start() overwrites it on every start and resume.
     */
    private val startRecordSystemTime= AtomicLong(0)

    /**
     * 录制开始
     */
    fun recordStart(){
        // Starting is allowed only from PREPARE; any other status is reported as ERROR to the
        // listener.
        if(this.recordStatus!= CommonContent.RecordStatus.PREPARE){
            changeRecordStatus(CommonContent.RecordStatus.ERROR,GetStringResUtils.get(R.string.str_record_system_lack_tip))
            log("==>>状态错误!,非准备好状态")
            return
        }
        start()
    }

    /**
     * 录制暂停
     */
    fun recordPause(){
        // Pause is ignored unless recording, with no listener notification.
        if(this.recordStatus!= CommonContent.RecordStatus.RECORDING){
            log("==>>未在录制中,状态错误")
            return
        }
        //停止录制
        if(config.recordSourceType==CommonContent.RecordSourceType.SYSTEM_RECORD){
            systemRecord.stop()
        }else{
            micRecord.stop()
        }
        changeRecordStatus(CommonContent.RecordStatus.PAUSE,"")
        //切换录制器，重新开始就重新计时了
        micRecord = RecordByMicUtil(taskId)
        systemRecord = RecordBySystemUtil(recordService,taskId)
    }

    /**
     * 录制恢复
     */
    fun recordResume(){
        if(this.recordStatus!= CommonContent.RecordStatus.PAUSE){
            log("==>>非暂停状态,状态错误")
            return
        }

        start()
    }

    /**
     * 录制结束
     */
    fun recordStop(){
        //停止录制
        if(config.recordSourceType==CommonContent.RecordSourceType.SYSTEM_RECORD){
            // Stops whichever recorder is configured without checking the current status, then
            // reports COMPLETE.
            systemRecord.stop()
        }else{
            micRecord.stop()
        }
        changeRecordStatus(CommonContent.RecordStatus.COMPLETE,"")
    }

    private fun start(){
        log("录制==============执行开始命令")
        if(config.recordSourceType==CommonContent.RecordSourceType.SYSTEM_RECORD){
            //系统内录
            log("==>>开始系统内录")
            // Without the system capture intent the recorder is not started and the start time is
            // left unchanged.
            if(config.systemRecordIntent==null){
                log("==>>缺少内录参数")
                changeRecordStatus(CommonContent.RecordStatus.ERROR,GetStringResUtils.get(R.string.str_record_system_lack_tip))
                return
            }
            // Set before the recorder confirms start, so the duration counts from the request, not
            // from the RECORDING callback.
            startRecordSystemTime.set(System.currentTimeMillis())

            // Forwards through the controller's field at call time, so a wave callback set after
            // starting still receives data.
            systemRecord.setWaveDataCallBack {
                waveDataCallback?.invoke(it)
            }

            systemRecord.startRecord(config.systemRecordResultCode,config.systemRecordIntent!!){
                    init,msg->
                log("系统内录录制状态--->$init---$msg")
                // A successful init maps to RECORDING, any failure to ERROR with the recorder's
                // message.
                changeRecordStatus(if (init)  CommonContent.RecordStatus.RECORDING else CommonContent.RecordStatus.ERROR,msg)
            }

            // Returns so the microphone path below is never started for system recording.
            return
        }

        //麦克风录音
        log("==>>开始麦克风录制")

        startRecordSystemTime.set(System.currentTimeMillis())
        micRecord.setWaveDataCallBack {
             waveDataCallback?.invoke(it)
        }

        micRecord.startRecord(recordService){
                init,msg->
            log("麦克风录制状态--->$init---$msg")
            changeRecordStatus(if (init)  CommonContent.RecordStatus.RECORDING else CommonContent.RecordStatus.ERROR,msg)
        }

    }

    private fun changeRecordStatus(recordStatus:Int,msg:String){
        // The field is updated before the callback runs, so a listener reading recordStatus sees
        // the new value.
        this.recordStatus=recordStatus
        recordCallback?.invoke(recordStatus,msg)
    }

    fun setRecordCallback(recordCallback: (recordStatus: Int, msg: String) -> Unit){
        this.recordCallback = recordCallback
    }

    fun setWaveDataCallBack(dataCallback: (db: Short) -> Unit){
        waveDataCallback=dataCallback
    }

    /**
     * 获取录制时长
     */
    fun getRecordDuration():String{
        // Example: a start at 10,000 ms read at 75,000 ms gives 65,000 ms; with no start yet the
        // result is 0.
        val tureTime=if(startRecordSystemTime.get()>0) { System.currentTimeMillis() - startRecordSystemTime.get() }else{0L}
        return SongTimeFormatUtil.convertToHMS(tureTime)
    }
}
