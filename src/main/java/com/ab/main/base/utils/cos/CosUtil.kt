/*
 * Uploads a local file to a fixed COS bucket and region using temporary credentials that the
 * caller has already fetched. Each upload call builds its own service, transfer manager and upload
 * task from the token object. The two upload calls differ in what they report. simpleUpload only
 * logs progress and outcome. simpleUploadShowProgress also drives a progress dialog and reports
 * success or failure to the caller on the UI thread. MyCredentialProvider turns the token object
 * into the session credentials the SDK asks for.
 */
package com.ab.main.base.utils.cos

import android.app.Activity
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.ui
import com.ab.main.base.vo.ResultCOSTempTokenVo
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.dialog.ProgressDialog
import com.ab.main.ui.utils.GetStringResUtils
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

/**
 * Holds no state between calls, so two uploads never share a service, manager or dialog.
 */
object CosUtil {

    /**  简单上传
     *  @context 上下文
     *  @tokenVo 从接口获取到的token对象
     *  @srcPath 源文件的地址
     *  @objectKey 上传完成后, cos存储的key(path/XX.jpg)用于访问,可以是文件夹和文件名 也可以仅是文件名
     */
    fun simpleUpload(context: Context?, tokenVo: ResultCOSTempTokenVo, srcPath: String, objectKey: String) {
        // A fresh config and service are built on every call, with the region and HTTPS fixed in
        // code rather than taken from the token.
        val cosXmlServiceConfig = CosXmlServiceConfig.Builder()
                .setRegion("ap-beijing")
                .isHttps(true) // 使用 https 请求, 默认为 http 请求
                .builder()
        // The SDK pulls credentials from this provider when it signs requests, so tokenVo must
        // already hold valid temporary keys.
        val myCredentialProvider = MyCredentialProvider(tokenVo)
        val cosXmlService = CosXmlService(context, cosXmlServiceConfig, myCredentialProvider)
        // Sizes are in bytes: 5242880 is 5 MiB, 2097152 is 2 MiB and 1048576 is 1 MiB. For
        // example, a 3 MiB file is above the 2 MiB upload division and goes up in 1 MiB slices.
        val transferConfig = TransferConfig.Builder().setDividsionForCopy(5242880L)
                .setSliceSizeForCopy(5242880L)
                .setDivisionForUpload(2097152L)
                .setSliceSizeForUpload(1048576L)
                .build()
        val transferManager = TransferManager(cosXmlService, transferConfig)
        val bucket = "examplebucket-0000000000" //存储桶，格式：BucketName-APPID
        val cosPath = objectKey  //对象在存储桶中的位置，即称作为键
        val localPath = srcPath  //本地文件的绝对路径
        // The last argument is the upload id; null starts a new upload instead of resuming one.
        val cosxmlUploadTask = transferManager.upload(bucket, cosPath, localPath, null)
        // 设置进度回调
        cosxmlUploadTask.setCosXmlProgressListener { complete, target -> log("-----complete当前完成->${complete}----target目标大小->$target") }  // 设置返回结果回调
        // Outcome is only logged; the caller of simpleUpload gets no result back.
        cosxmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                log("=======上传成功${result?.accessUrl}")
            }

            override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                log("=======上传失败")
            }
        })
        // Listeners are attached after upload() has returned the task.
        cosxmlUploadTask.setTransferStateListener { state -> log("=======设置任务状态回调$state") }  // 设置任务状态回调, 可以查看任务过程
    }

    /**  简单上传 显示进度条
     *  @context 上下文
     *  @tokenVo 从接口获取到的token对象
     *  @srcPath 源文件的地址
     *  @objectKey 上传完成后, cos存储的key(path/XX.jpg)用于访问,可以是文件夹和文件名 也可以仅是文件名
     *  @callback 上传完成之后的回调(true为成功)
     */
    fun simpleUploadShowProgress(context: Activity, tokenVo: ResultCOSTempTokenVo, srcPath: String, objectKey: String, callback: (isSuccess: Boolean) -> Unit) {
        val cosXmlServiceConfig = CosXmlServiceConfig.Builder()
                .setRegion("ap-beijing")
                .isHttps(true) // 使用 https 请求, 默认为 http 请求
                .builder()
        val myCredentialProvider = MyCredentialProvider(tokenVo)
        val cosXmlService = CosXmlService(context, cosXmlServiceConfig, myCredentialProvider)
        val transferConfig = TransferConfig.Builder().setDividsionForCopy(5242880L)
                .setSliceSizeForCopy(5242880L)
                .setDivisionForUpload(2097152L)
                .setSliceSizeForUpload(1048576L)
                .build()
        val transferManager = TransferManager(cosXmlService, transferConfig)
        val bucket = "examplebucket-0000000000" //存储桶，格式：BucketName-APPID
        val cosPath = objectKey  //对象在存储桶中的位置，即称作为键
        val localPath = srcPath  //本地文件的绝对路径
        val cosxmlUploadTask = transferManager.upload(bucket, cosPath, localPath, null)
        //后台上传进度条
        val dialogConfigVo = DialogConfigVo()
        dialogConfigVo.title = GetStringResUtils.get(R.string.str_uploading)
        dialogConfigVo.cancel = GetStringResUtils.get(R.string.str_complete)
        // These stay null until ProgressDialog hands back its views, so every later use checks for
        // null first.
        var tipProgressBar: ProgressBar? = null
        var tipAlertDialog: AlertDialog? = null
        ProgressDialog.showProgressDialog(context, dialogConfigVo) { progressBar, alertDialog ->
            tipProgressBar = progressBar
            tipAlertDialog = alertDialog
        }
        // 设置进度回调
        cosxmlUploadTask.setCosXmlProgressListener { complete, target ->
            log("-----complete当前完成->${complete}----target目标大小->$target")
            // Progress is written only while the dialog is still showing, so nothing is written
            // once it has been dismissed.
            if (tipAlertDialog != null && tipProgressBar != null && tipAlertDialog!!.isShowing) {
                // The arithmetic is done in Long before narrowing to Int. For example, complete
                // 524288 and target 2097152 give 52428800 / 2097152 = 25.
                tipProgressBar!!.progress = (complete * 100 / target).toInt()
            }
        }
        // 设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                // The callback runs only when a result object is present. A null result logs
                // nothing and invokes nothing.
                if (result != null) {
                    // The cast expects the transfer task's own result type and would throw if a
                    // different result class arrived.
                    val putObjectResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                    log("=======上传成功${putObjectResult.accessUrl}--${putObjectResult.eTag}")
                    //回到 UI 线程做 UI 操作
                    ui {
                        // The dialog is dismissed before the callback, so the caller sees a closed
                        // dialog when it gets true.
                        if (tipAlertDialog != null && tipAlertDialog!!.isShowing) {
                            tipAlertDialog?.dismiss()
                        }
                        callback.invoke(true)
                    }
                }
            }

            // Client and service exceptions are not inspected; every failure produces the same
            // toast and false.
            override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                log("=======上传失败")
                //回到 UI 线程做 UI 操作
                ui {
                    if (tipAlertDialog != null && tipAlertDialog!!.isShowing) {
                        tipAlertDialog?.dismiss()
                    }
                    //错误信息通过 toast 显示用户查看
                    toast(GetStringResUtils.get(R.string.str_upload_error))
                    // Invoked inside the ui block, so the caller handles false on the UI thread
                    // just as it handles true.
                    callback.invoke(false)
                }
            }
        })
        cosxmlUploadTask.setTransferStateListener { state -> //设置任务状态回调, 可以查看任务过程
            log("=======设置任务状态回调$state")
        }
    }

    /**
     * vo is a var, and each fetch reads it afresh, so assigning a new token object changes what
     * the next fetch returns.
     */
    class MyCredentialProvider(var vo: ResultCOSTempTokenVo) : BasicLifecycleCredentialProvider() {
        /**
         * Builds session credentials from the token's id, key and session token, with the start
         * and expiry times passed to SessionQCloudCredentials as Long.
         */
        override fun fetchNewCredentials(): QCloudLifecycleCredentials { // 从接口返回的临时密钥对象中取出密钥信息
            val tmpSecretId = vo.tmpSecretId
            val tmpSecretKey = vo.tmpSecretKey
            val sessionToken = vo.sessionToken
            val expiredTime = vo.expiredTime
            val startTime = vo.startTime
            // 用这些密钥信息构造临时凭证
            return SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime.toLong(), expiredTime.toLong())
        }
    }

}
