/*
 * Captures audio that other apps play, rather than the microphone, and writes it as mono 16-bit
 * PCM at 24000 Hz to a new .pcm file in the same per-taskId directory that the microphone recorder
 * uses. startRecord takes the result code and Intent of a screen-capture consent and turns them
 * into a MediaProjection. It builds an AudioPlaybackCaptureConfiguration and an AudioRecord from
 * that projection, then starts the write loop in a threadIO block. A step that cannot go on
 * reports through the callback, and stop ends the loop, releases the recorder and stops the
 * projection.
 */
package com.ab.main.ui.utils.record

import android.Manifest
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import com.ab.main.R
import com.ab.main.base.utils.log
import com.ab.main.base.utils.threadIO
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.common.CommonContent.PrivatelyFileDir
import com.ab.main.ui.utils.GetStringResUtils
import com.hjq.permissions.XXPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 内录
 */
class RecordBySystemUtil(private val recordService: Service,private val taskId:String){
    /**
     * Obtained in init and stopped in stop, which ends the capture session.
     */
    private var mediaProjection: MediaProjection? = null
    private lateinit var mMediaProjectionManager:MediaProjectionManager
    private var audioPlaybackCaptureConfiguration:AudioPlaybackCaptureConfiguration? = null
    private var audioRecord:AudioRecord? = null
    //采样率
    private val sampleRate = 24000
    //chanel
    private val channelMask = AudioFormat.CHANNEL_IN_MONO
    //audio data format:PCM 16位每个样本,保证设备支持
    private val encoding = AudioFormat.ENCODING_PCM_16BIT

    private var buffer:ShortArray? = null
    //数量大小
    private var minBufferSize = 0

    /**
     * An AtomicBoolean, so the write loop sees the value that stop sets.
     */
    private var isRecording = AtomicBoolean(false)
    private lateinit var callback:(Boolean,String)-> Unit

    private var waveDataCallback:((Short)->Unit)? = null

    fun startRecord(resultCode:Int,data:Intent,callback:(Boolean,String)->Unit){
        // Must be assigned before init, because initAudioRecord may invoke it on failure;
        // otherwise the lateinit property would be read uninitialized.
        this.callback = callback
        init(resultCode,data)
        // If initAudioRecord already reported a specific failure and no AudioRecord was built
        // earlier, this init-error call reaches the caller as a second failure.
        if(audioRecord != null){
            isRecording.set(true)
            audioRecord?.startRecording()
            callback.invoke(true,"")
            saveRecordFile()
        }else{
            log("==>>系统录制出错")
            callback.invoke(false,GetStringResUtils.get(R.string.str_record_init_error_tip))
        }
    }

    fun stop(){
        if(isRecording.get()){
            // Cleared first so the loop stops reading; the projection is stopped last, after the
            // recorder that depends on it.
            isRecording.set(false)
            audioRecord?.stop()
            audioRecord?.release()
            mediaProjection?.stop()
        }
    }


    fun setWaveDataCallBack(dataCallback:(Short)->Unit){
        waveDataCallback = dataCallback
    }


    private fun init(resultCode:Int,data:Intent){
        mMediaProjectionManager = recordService.getSystemService(MediaProjectionManager::class.java)
        // Returns null unless resultCode and data are the success result of the capture-consent
        // activity; the later steps then report failure.
        mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode,data)
        initConfiguration()
        initAudioRecord()
    }


    private fun initConfiguration(){
        // Playback capture exists only from API 29 (Q). Below that, or without a projection, the
        // config stays null and initAudioRecord takes its low-system branch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mediaProjection != null){
            val playbackConfig = AudioPlaybackCaptureConfiguration.Builder(mediaProjection!!)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                .addMatchingUsage(AudioAttributes.USAGE_ALARM)
                .addMatchingUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .build()
            audioPlaybackCaptureConfiguration = playbackConfig
        }
    }

    private fun initAudioRecord(){
        // Because of the null check, a device on Q or later still gets the low-system message when
        // getMediaProjection returned null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && audioPlaybackCaptureConfiguration != null){

            var audioRecordBuilder = AudioRecord.Builder()
            audioRecordBuilder.setAudioPlaybackCaptureConfig(audioPlaybackCaptureConfiguration!!)
            //传入音频采样率等信息,实际保证设备支持,才能录制到正常数据
            val audioFormat = AudioFormat.Builder()
            audioFormat.apply {
                setSampleRate(sampleRate)
                setEncoding(encoding)
                setChannelMask(channelMask)
            }
            // Computed from the same rate, mask and encoding that the builder gets, so each read
            // in the loop asks for one minimum buffer in bytes.
            minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelMask, encoding)
            buffer = ShortArray(minBufferSize)
            audioRecordBuilder.setAudioFormat(audioFormat.build())

            //录音权限检查
            if (XXPermissions.isGranted(recordService,Manifest.permission.RECORD_AUDIO)) {
                audioRecord = audioRecordBuilder.build()
            }else{
                callback.invoke(false,GetStringResUtils.get(R.string.str_record_permission_tip))
            }
        }else{
            callback.invoke(false,GetStringResUtils.get(R.string.str_record_system_low_tip))
        }
    }

    /**
     * 保存流到pcm文件
     */
    private fun saveRecordFile(){
        threadIO {
            // Uses the microphone recorder's directory, so both recorders' files for a taskId sit
            // together, told apart only by their timestamps.
            val dirPath = PrivatelyFileDir.MicPcmFileDir+taskId+File.separator
            if(!FileUtils.exist(dirPath)){
                FileUtils.makeDirs(dirPath)
            }
            val audioFile = File(dirPath+"${System.currentTimeMillis()}.pcm")
            if(audioFile.exists()){
                audioFile.delete()
            }
            audioFile.createNewFile()

            val byteBuffer = ByteArray(minBufferSize)
            var outputStream:FileOutputStream? = null
            outputStream = FileOutputStream(audioFile)
            if(audioRecord != null){
                while (isRecording.get()){
                    val readSize = audioRecord!!.read(byteBuffer,0,minBufferSize)
                    // Called on every read, including reads that return zero or a negative error
                    // code; only positive reads are written.
                    waveDataCallback?.invoke(VolumeDBUtil.getAudioWaveData(readSize,byteBuffer))
                    if(readSize > 0){
                        try {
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
            log("系统内录录制结束,文件大小为=>"+"${FileUtils.getSizeShow(audioFile.length())}")
        }
    }
}
