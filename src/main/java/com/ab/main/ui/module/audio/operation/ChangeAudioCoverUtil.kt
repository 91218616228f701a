/*
 * Adds a user-picked cover image to an audio file in several steps, each started by the previous
 * one: photo permission check, image picker, image compression behind a loading dialog, then
 * FFmpeg on an IO thread. The result comes back on the main thread. changeAudioCover must be
 * called first because it sets the shared lateinit path and callback that the later steps read.
 * The loading dialog opened before compression is closed either on compression failure or after
 * FFmpeg finishes.
 */
package com.ab.main.ui.module.audio.operation

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.core.PhotoPermission as ApplyPhotoPermissionUtil
import com.ab.main.R
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.ui.dialog.ProgressDialog
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.ImageCompressUtil
import com.ab.main.ui.utils.ffmpeg.FFmpegUtil
import com.ab.main.ui.utils.pictureselector.PictureSelectorUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
*更改音乐封面工具
 */
class ChangeAudioCoverUtil(private val activity: Activity) {
    /** The screen the picker, dialogs and compression run in. */
    @JvmField val context: Context = activity
    private lateinit var audioPath:String//音乐文件地址
    private lateinit var callBack:(String)->Unit//封面更改成功后的回调

    /**
     * Entry point for the whole flow; calling it again replaces the path and callback that any
     * pending steps will read.
     */
    fun changeAudioCover(audioPath:String, callBack:(String)->Unit){
        this.audioPath=audioPath
        this.callBack=callBack
        checkPermission()
    }
    //检测图片权限，成功后选择图片
    private fun checkPermission(){
        // Picking starts only when requestPhotoPermission returns true; on false this class does
        // nothing further.
        if(ApplyPhotoPermissionUtil.requestPhotoPermission(activity)) chooseCoverImage()
    }

    private fun chooseCoverImage(){
        PictureSelectorUtil().chooseCoverIcon(activity){
            imageCompress(it)
        }
    }
    //压缩图片
    private fun imageCompress(imageFile:File){
        log("==>>>当前图片的大小"+imageFile.length())
        // The dialog is created here and handed on, so whichever branch ends the flow is
        // responsible for dismissing it.
        val loadingDialog= ProgressDialog.showLoadingDialog(activity, GetStringResUtils.get(R.string.str_audio_data_loading)
        )
        ImageCompressUtil().imageCompress(activity,imageFile){success,cutImageFile->
            if(success){//压缩成功
                log("======成功"+cutImageFile.absolutePath+"---大小为"+cutImageFile.length())
                // Only the compressed file's path goes to FFmpeg; the picked original is not used
                // after this point.
                audioAddCover(cutImageFile.absolutePath,loadingDialog)
            }else{//压缩失败
                loadingDialog.dismiss()
                toast(GetStringResUtils.get(R.string.str_error_image_cut))
            }
        }
    }

    private fun audioAddCover(imagePath: String,loadingDialog:AlertDialog){
        // GlobalScope keeps the FFmpeg work running even if the activity is closed.
        GlobalScope.launch(Dispatchers.IO){
            log("===>>当前音乐文件大小==$audioPath------${File(audioPath).length()}")
            var isSuccess=FFmpegUtil.setAudioCover(audioPath,imagePath)
            // Dialog dismissal, callback and toast are UI work, so they switch back to the main
            // thread.
            withContext(Dispatchers.Main){
                loadingDialog.dismiss()
                // The callback receives the same audio path passed to changeAudioCover, not the
                // image path.
                if(isSuccess) callBack(audioPath)
                else toast(GetStringResUtils.get(R.string.str_operation_error))
            }
        }
    }
}
