/*
 * Records mono 16-bit PCM at 24000 Hz from the microphone into a new headerless .pcm file under a
 * per-taskId directory. startRecord checks the RECORD_AUDIO permission and builds the AudioRecord,
 * then starts it and calls saveRecordFile. In the block passed to thread, a loop reads chunks,
 * passes one wave value per read to the optional wave callback and writes the bytes until stop
 * clears isRecording.
 */
package com.ab.main.ui.utils.record

import android.Manifest
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.ab.main.R
import com.ab.main.base.utils.log
import com.ab.main.base.utils.thread
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.common.CommonContent.PrivatelyFileDir
import com.ab.main.ui.utils.GetStringResUtils
import com.hjq.permissions.XXPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 麦克风录制工具
 */
class RecordByMicUtil(private val taskId:String) {

    private var audioRecord: AudioRecord? = null
    //采样率
    private val sampleRateInHZ = 24000
    //chanel
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    //audio data format:PCM 16位每个样本,保证设备支持
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    //数量大小
    private var minBufferSize = 0

    private var buffer:ShortArray? = null

    /**
     * Checked on every pass of the write loop; clearing it in stop ends the loop, which then
     * closes the file.
     */
    private var isRecording = false

    private lateinit var callback:(Boolean,String)-> Unit

    private var waveDataCallback:((Short)->Unit)? = null

    //开始录音
    fun startRecord(context:Context,callback:(Boolean,String)-> Unit){
        // Must be assigned before initRecord, which may invoke it when permission is missing;
        // without this, that call would throw on the uninitialized lateinit property.
        this.callback = callback
        initRecord(context)
        // If permission is missing and no earlier AudioRecord exists, the caller gets two failure
        // calls: the permission message from initRecord, then the init-error message below.
        if(audioRecord != null){
            // Set before the write loop starts, because that loop exits at once if it sees false.
            isRecording = true
            audioRecord?.startRecording()
            callback.invoke(true,"")
            saveRecordFile()
        }else{
            log("audioRecord为null,录音失败")
            callback.invoke(false,GetStringResUtils.get(R.string.str_record_init_error_tip))
        }

    }

    fun stop(){
        if(isRecording){
            isRecording = false
            audioRecord?.stop()
            audioRecord?.release()
        }
    }

    fun setWaveDataCallBack(dataCallback:(Short)->Unit){
        waveDataCallback = dataCallback
    }


    private fun initRecord(context:Context){

        // The size is in bytes, which matches the ByteArray used for reads; the stream itself
        // produces 48000 bytes per second (24000 samples × 2 bytes).
        minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHZ,channelConfig,audioFormat)
        buffer =ShortArray(minBufferSize)

        //录音权限检查
        if (XXPermissions.isGranted(context,Manifest.permission.RECORD_AUDIO)) {

            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC, sampleRateInHZ,channelConfig,audioFormat,
                minBufferSize
            )

        }else{
            log("==>>麦克风录制-缺少录音权限")
            callback.invoke(false,GetStringResUtils.get(R.string.str_record_permission_tip))
        }
    }


    /**
     * 保存流到pcm文件
     */
    private fun saveRecordFile(){

        thread {
            val dirPath = PrivatelyFileDir.MicPcmFileDir+taskId+File.separator
            if(!FileUtils.exist(dirPath)){
                FileUtils.makeDirs(dirPath)
            }
            // Named by the current time in milliseconds, so each start writes a separate file of
            // raw samples only; for example, 10 s of audio gives 480000 bytes.
            val audioFile = File(dirPath+"${System.currentTimeMillis()}.pcm")
            if(audioFile.exists()){
                audioFile.delete()
            }
            audioFile.createNewFile()

            val byteBuffer = ByteArray(minBufferSize)
            var outputStream:FileOutputStream? = null
            outputStream = FileOutputStream(audioFile)
            if(audioRecord != null){
                while (isRecording){
                    // A read that returns no bytes is not written, but it is still passed to the
                    // wave callback; otherwise only the bytes read are written.
                    val readSize = audioRecord!!.read(byteBuffer,0,minBufferSize)
                    waveDataCallback?.invoke(VolumeDBUtil.getAudioWaveData(readSize,byteBuffer))
                    if(readSize > 0){
                        try {
                            // A failed write is only printed, and the loop goes on, so later
                            // chunks are still written.
                            outputStream.write(byteBuffer,0,readSize)
                        }catch (e:IOException){
                            e.printStackTrace()
                        }
                    }
                }
            }
            try {
                outputStream.close()
            }catch (e:IOException){
                e.printStackTrace()
            }
            // The length is read after close, so it includes every chunk that was written.
            log("麦克风录制结束,文件大小为=>"+"${FileUtils.getSizeShow(audioFile.length())}")
        }
    }
}
