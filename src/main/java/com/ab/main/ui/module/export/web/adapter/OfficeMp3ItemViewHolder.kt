/*
 * Shows one found web item as a row with its title, a picture preview for picture items and a
 * download button. Tapping the button passes through a VIP or audio check, two storage permission
 * checks and a file name dialog, then starts a FileDownloader task whose listener drives this
 * row's progress and result views. The holder can be rebound to another item while a download
 * runs, so boundVo records the current item. Each callback compares that item's url with its own
 * before touching views. When a download completes, audio files are recorded and opened, and other
 * files are media-scanned.
 */
package com.ab.main.ui.module.export.web.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.media.MediaScannerConnection
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.base.vo.HtmlFindContentVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.dialog.BuyVipTipDialog
import com.ab.main.ui.dialog.SetFileNameDialog
import com.ab.main.ui.module.audio.activity.AudioDetailActivity
import com.ab.main.ui.utils.CommonSqlOperUtil
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.UserInfoUtil
import com.ab.main.ui.utils.permission.ApplyAllStoragePermissionUtil
import com.ab.main.ui.utils.permission.ApplyStoragePermissionUtil
import com.bumptech.glide.Glide
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

class OfficeMp3ItemViewHolder(
    private val mActivity: Activity,
    itemView: View
) : BaseViewHolder(itemView) {
    var imageView: ImageView
    var titleTv: TextView
    var downloadTv: TextView
    var downloadSuccessTv: TextView
    var loadingTipTv: TextView
    var percentView: ProgressBar
    /**
     * Item last given to bindViewHolder; download callbacks compare its url with theirs to tell
     * whether this holder still shows the item they belong to.
     */
    private var boundVo: HtmlFindContentVo? = null

    /**
     * Views are looked up once per holder, and the !! makes construction fail if the item layout
     * lacks any of these ids.
     */
    init {
        imageView = findView(R.id.imageView)!!
        titleTv = findView(R.id.titleTv)!!
        downloadTv = findView(R.id.downloadTv)!!
        // The shareTv view serves as the marker shown after a download has completed.
        downloadSuccessTv = findView(R.id.shareTv)!!
        loadingTipTv = findView(R.id.loadingTipTv)!!
        percentView = findView(R.id.progressBar)!!
    }


    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(any: Any) {
        val vo = any as HtmlFindContentVo
        boundVo = vo
        //刷新界面
        initShow(vo)
        //绑定事件
        initEvent(vo)
    }

    /**
     * Resets every view to the idle state first, because a recycled holder may still show the
     * progress or success state of its previous item.
     */
    private fun initShow(vo: HtmlFindContentVo) {
        titleTv.text = vo.title
        imageView.visibility=View.GONE
        downloadSuccessTv.visibility=View.INVISIBLE
        downloadTv.visibility=View.VISIBLE
        percentView.progress = 0
        percentView.visibility=View.INVISIBLE
        loadingTipTv.visibility=View.GONE

        // Only picture items get a Glide preview loaded from the item url; every other type keeps
        // the image hidden.
        if (CommonContent.HtmlContentType.PIC !=null&&vo.type== CommonContent.HtmlContentType.PIC){
            imageView.visibility=View.VISIBLE
            Glide.with(mActivity)
                .load(vo.url)
                .into(imageView)
        }
    }

    private fun initEvent(vo: HtmlFindContentVo) {
        downloadTv.setOnClickListener {
            // Audio items can be downloaded by anyone, while other types need VIP, or the buy
            // dialog is shown instead.
            if (UserInfoUtil.checkIsVip()||vo.type== CommonContent.HtmlContentType.AUDIO){
                // The file name dialog opens only when both the storage check and the all-files
                // check report true, in that order.
                ApplyStoragePermissionUtil.checkAndApply(mActivity){
                    if (it){
                        ApplyAllStoragePermissionUtil.checkAndApplyAllStorage(mActivity) {
                            if (it) {
                                inputFileName(vo)
                            }
                        }

                    }
                }

            }else{
                BuyVipTipDialog().showBuyVIPTip(mActivity)

            }
        }
    }

    /**
     * 输入文件名
     */
    private fun inputFileName(vo: HtmlFindContentVo) {
        // Strips the extension from the title and appends it once, so "song.mp3" and "song" with
        // ".mp3" both give "song.mp3"; replace removes every occurrence.
        var fileName = vo.title.replace(vo.filenameExtension, "") + vo.filenameExtension
        // Unknown types fall to OTHER; this folder goes to the dialog and later into the
        // completion toast.
        val filePath = when (vo.type) {
            CommonContent.HtmlContentType.AUDIO -> {
                CommonContent.PrivatelyFileDir.AudioDir
            }
            CommonContent.HtmlContentType.PIC -> {
                CommonContent.AppSaveFilePath.PICTURES
            }
            CommonContent.HtmlContentType.VIDEO -> {
                CommonContent.AppSaveFilePath.MOVIES
            }
            else -> {
                CommonContent.AppSaveFilePath.OTHER
            }
        }
        // Only the full path returned by the dialog is used for the download; the first callback
        // argument is ignored.
        SetFileNameDialog().showDialog(mActivity, fileName, filePath) { _, fullPath ->
            //执行下载
            downloadFile(vo.url,vo.type, fullPath,filePath)
        }
    }
    /**
     * 下载
     */
    private fun downloadFile(downloadUrl: String,fileType:Int, saveFullPath: String,saveDir:String) {
        log("======下载链接为=>$downloadUrl\n路径为=$saveFullPath")

        //开始下载
        FileDownloader.getImpl().create(downloadUrl)
            .setPath(saveFullPath)
            .setForceReDownload(true)
            .setListener(object : FileDownloadListener() {
                override fun warn(task: BaseDownloadTask) {

                }

                override fun pending(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    // Skips the view update when this holder has been rebound to a different item
                    // since the download started.
                    if (boundVo?.url != downloadUrl) return
                    percentView.progress = 0
                    downloadTv.visibility=View.INVISIBLE
                    downloadSuccessTv.visibility=View.INVISIBLE

                    percentView.visibility=View.VISIBLE
                    loadingTipTv.visibility=View.VISIBLE
                }

                override fun progress(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    // For example, 512 of 2048 bytes gives 25, shown on the bar and as "25%".
                    val percent = ((soFarBytes.toFloat() / totalBytes) * 100).toInt()
                    if (boundVo?.url != downloadUrl) return
                    downloadTv.visibility=View.INVISIBLE
                    percentView.visibility=View.VISIBLE
                    loadingTipTv.visibility=View.VISIBLE
                    percentView.progress = percent
                    loadingTipTv.text = "${percent}%"
                }

                @SuppressLint("SetTextI18n")
                override fun completed(task: BaseDownloadTask) {
                    // Only the view update depends on the binding; the follow-up actions below run
                    // whichever item the holder now shows.
                    if (boundVo?.url == downloadUrl) {
                        downloadSuccessTv.visibility=View.VISIBLE

                        percentView.visibility=View.INVISIBLE
                        loadingTipTv.visibility=View.GONE
                    }

                    if (fileType== CommonContent.HtmlContentType.AUDIO){
                        // Audio files are recorded as an export from the Html source, then opened
                        // by path in the audio detail screen.
                        CommonSqlOperUtil().exportInsert(File(saveFullPath),CommonContent.ExportSourceType.Html)
                        AudioDetailActivity.intentThis(mActivity,saveFullPath)
                    }else{
                        // Scanning makes the new file visible to media apps, and the toast names
                        // the folder it was saved in.
                        MediaScannerConnection.scanFile(mActivity, arrayOf(saveFullPath), null, null)
                        toast(GetStringResUtils.get(R.string.str_tip23, saveDir))
                    }
                }

                override fun paused(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }

                // The error toast always appears, but the download button is restored only if this
                // holder still shows the failed item.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    e.printStackTrace()
                    val msg = mActivity.getString(R.string.str_download_error)
                    toast(msg)
                    if (boundVo?.url == downloadUrl) {
                        downloadSuccessTv.visibility=View.INVISIBLE
                        downloadTv.visibility=View.VISIBLE
                    }
                }
            }).start()

    }
}
