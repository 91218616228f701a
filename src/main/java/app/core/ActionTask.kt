/*
 * Runs one of many unrelated UI and background actions, chosen by an integer kind and applied to a
 * target object that is cast to whatever type that kind expects. A caller builds an ActionTask
 * with a kind and a target and then calls run(). Kinds that finish setup work wire views, click
 * listeners, adapters and network requests onto activities. Kinds 15 and 16 hold the calling
 * thread in a recording loop until the session's running flag goes false. A few kinds return a
 * value; the rest return Unit, or null for kind 14.
 */
package app.core

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity as DrawReportingActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat as ColorHelper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.AlertDialogBuilder as DialogBuilder
import app.core.AudioPlayerController as PlayerHolder
import app.core.BugVipHandler as ProductListCallback
import app.core.CancelSignal as CancelCheck
import app.core.FileActionHandler as AudioSourceCallback
import app.core.FreeRecordFloatUiController as ActionHolder
import app.core.PathUtils as LogFormat
import app.core.ViewFinder.find
import com.ab.main.base.vo.ResultProductVo as ProductListResp
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.vo.CloudExportItemVo as ItemHolder
import com.ab.main.base.vo.WSResultIncomeInfoVo as InvitedIncomeResp
import com.ab.main.ui.module.account.activity.BugVipActivity
import com.ab.main.ui.module.account.activity.BuyHistoryActivity
import com.ab.main.ui.module.account.activity.ExchangeVipActivity
import com.ab.main.ui.module.account.activity.GetExportQuotaActivity
import com.ab.main.ui.module.account.activity.InviteFriendActivity
import com.ab.main.ui.module.account.activity.InviteHistoryActivity
import com.ab.main.ui.module.account.activity.InviteIncomeActivity
import com.ab.main.ui.module.audio.activity.AudioCutActivity
import com.ab.main.ui.module.audio.activity.AudioDubActivity
import com.ab.main.ui.module.audio.activity.AudioSpeedActivity
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity
import com.ab.main.ui.module.export.web.activity.InputUrlActivity
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity
import com.ab.main.ui.module.export.wechat.adapter.CloudExportAdapter
import com.ab.main.ui.module.set.activity.DeviceMigrateActivity
import com.ab.main.ui.module.set.activity.ExportDataManageActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.Unit
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.tanh

/**
 * kind and target are fixed at construction and are the only state; a target whose type does not
 * match the kind's cast fails with ClassCastException inside run().
 */
class ActionTask(val kind: Int, val target: Any) : CancelCheck, AckCallback {
    /**
     * Branches on kind. Most branches fall through to the final return of Unit. Kinds 4 and 6
     * return an activity value, 14 returns null, 16 returns recordMix()'s result and 23 returns a
     * new adapter. Any kind outside 0..28 reaches the else branch.
     */
    override fun run(): Any? {
        when (kind) {
            0 -> { (target as AudioCutActivity).stopPreview()
        }
        1 -> { (target as AudioDubActivity).updateProcessingProgress(false)
        }
        2 -> { (target as AudioPreviewController).pausePreview()
        }
        3 -> {
                val playerHolder = target as PlayerHolder
                val player = playerHolder.controller
                // Playback starts only when a controller exists and its bridge reports a
                // connection; otherwise the request is logged and the UI state is rewritten
                // instead.
                if (player != null && player.bridge.isConnected) {
                    PreviewModeHolder.set(PreviewMode.BACKGROUND)
                    player.play()
                } else {
                    Logger2.log("AudioPlayerController.doPlay ignored: session not connected")
                    val state = playerHolder.stateFlow
                    // Compare-and-set retry loop: if another thread changes the state between
                    // reading prev and writing next, compareAndSet fails and the copy is rebuilt
                    // from the fresh value, so no concurrent update is overwritten.
                    while (true) {
                        val prev = state.value
                        val next = PlaybackUiState.copy(prev as PlaybackUiState, false, 0, 0f, 14)
                        if (state.compareAndSet(prev, next)) break
                    }
                }
        }
        4 -> { return (target as AudioSpeedActivity).speed
        }
        5 -> {
                val exportListHolder = target as ExportListHolder
                // A null job makes this a no-op.
                exportListHolder.job?.run()
        }
        6 -> { return (target as AudioVolumeActivity).volumeValue
        }
        7 -> { (target as AutoRecordFloatUiController).listener.run()
        }
        8 -> {
                val baseActivity = target as BaseActivity
                // Without a path there is nothing to look up, so the branch returns Unit before
                // touching the cache.
                if (StringUtils.isEmpty(baseActivity.path)) {
                    return Unit
                }
                // The cache is replaced before refresh() so the refresh sees the entry for the
                // current path.
                baseActivity.cache = PathInfoCache.get(baseActivity.path)
                baseActivity.refresh()
        }
        9 -> {
                val scanner = target as AutoMicScanner
                // If the work scope is no longer active, only the node is released. Otherwise
                // recording is stopped, the callback is told true with an empty string, and then
                // the node is released.
                if (!Coroutines.isActive(scanner.workScope)) {
                    scanner.releaseNode()
                } else {
                    scanner.recordController.stop()
                    Logger2.log("---自动转录操作完成，等待后台转码")
                    scanner.callback.invoke(true, "")
                    scanner.releaseNode()
                }
        }
        10 -> {
                val vipActivity = target as BugVipActivity
                try {
                    // A failure to register is printed and ignored, so the rest of the screen
                    // setup still runs.
                    vipActivity.registerWxApi()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Products are laid out three per row.
                vipActivity.binding.vipRecycleView.layoutManager = GridLayoutManager(vipActivity, 3)
                val map3 = HashMap<String, Any?>()
                map3["productType"] = "SUPPER_VIP"
                // The product list is requested with productType set to SUPPER_VIP; the result
                // goes to a callback bound to this activity with mode 4.
                ApiClient.postRequest(
                    "WS_GET_PRODUCT_LIST",
                    map3,
                    ProductListResp::class.java,
                    ToastType.TOAST,
                    ProductListCallback(vipActivity, 4)
                )
                val color = ColorHelper.getColor(vipActivity, R.color.colorBlack)
                val black = ForegroundColorSpan(color)
                val getString = CxwkApplication.instance!!.getString(R.string.str_vip_server_tip)
                val spannableString = SpannableString(getString)
                // Characters 0 to 9 of each tip string are coloured black; every index used here
                // must lie within the resource string's length, or setSpan throws.
                spannableString.setSpan(black, 0, 9, 34)
                val color2 = ColorHelper.getColor(vipActivity, R.color.color_009aff)
                val forestColor = ForegroundColorSpan(color2)
                spannableString.setSpan(forestColor, 17, 25, 34)
                // The clickable span covers the same 17 to 25 range as the blue colour, so the
                // highlighted text is the tappable text.
                val clickableSpan = LinkSpan(0, vipActivity)
                spannableString.setSpan(clickableSpan, 17, 25, 34)
                vipActivity.binding.vipServerTv.text = spannableString
                // LinkMovementMethod is what lets the TextView pass taps to clickable spans;
                // without it the link range would not respond.
                vipActivity.binding.vipServerTv.movementMethod = LinkMovementMethod.getInstance()
                val getString2 = CxwkApplication.instance!!.getString(R.string.str_vip_server_tip2)
                val spannableString2 = SpannableString(getString2)
                // The same black span instance is attached to each of the four strings.
                spannableString2.setSpan(black, 0, 9, 34)
                vipActivity.binding.vipDescTv.text = spannableString2
                val getString3 = CxwkApplication.instance!!.getString(R.string.str_vip_server_tip3)
                val spannableString3 = SpannableString(getString3)
                spannableString3.setSpan(black, 0, 9, 34)
                vipActivity.binding.getMoneyTipTv.text = spannableString3
                val getString4 = CxwkApplication.instance!!.getString(R.string.str_vip_server_tip4)
                val spannableString4 = SpannableString(getString4)
                spannableString4.setSpan(black, 0, 9, 34)
                vipActivity.binding.endTipTv.text = spannableString4
                // The three listeners share one class and are told apart by the index 0, 1 or 2.
                vipActivity.binding.payTv.setOnClickListener(VipClickListener(vipActivity, 0))
                vipActivity.binding.vipCv.setOnClickListener(VipClickListener(vipActivity, 1))
                vipActivity.binding.backVipTipTv.setOnClickListener(VipClickListener(vipActivity, 2))
        }
        11 -> {
                val historyActivity = target as BuyHistoryActivity
                // Loading starts before the list is wired; the adapter at 171 is built around the
                // activity's history collection.
                historyActivity.loadHistory()
                (historyActivity.binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(historyActivity).also { m ->
                    m.orientation = RecyclerView.VERTICAL
                }
                val rv = historyActivity.binding.recyclerView as RecyclerView?
                if (rv != null) {
                    val history = historyActivity.history
                    val converterfn = BuyHistoryConverter(historyActivity, 1)
                    val adapter2 = Adapter3(history, converterfn)
                    adapter2.onItemClickListener = OneParamAdapter(13)
                    rv.adapter = adapter2
                }
                val smartRefreshLayout = historyActivity.binding.refreshLayout as SmartRefreshLayout
                // Pull-to-refresh is off and load-more is on, with automatic load-more when the
                // list end is reached; the dispatcher with code 20 handles those loads.
                smartRefreshLayout.setEnableRefresh(false)
                smartRefreshLayout.setEnableLoadMore(true)
                smartRefreshLayout.setEnableAutoLoadMore(true)
                CallbackDispatcher2(20, historyActivity).let { smartRefreshLayout.setOnLoadMoreListener(it) }
                val superVipInfo = UserSession.get().superVipInfo
                // The current super-VIP info from the user session is stored under
                // SUPPER_VIP_RECORD.
                MmkvStore.putString2("SUPPER_VIP_RECORD", superVipInfo)
        }
        12 -> {
                val closeHandler = target as AccountCloseHandler
                // checkNotNull throws IllegalStateException when the handler has no activity.
                checkNotNull(closeHandler.activity)
                val activity = closeHandler.activity
                // Unwrap the context chain to find the hosting Activity, if any
                var context: Context = activity
                var hostActivity: Activity? = null
                // Walks baseContext links until it finds an Activity or reaches a context that is
                // not a ContextWrapper; in the latter case hostActivity stays null.
                while (true) {
                    if (context !is ContextWrapper) {
                        break
                    }
                    if (context is Activity) {
                        hostActivity = context
                        break
                    }
                    context = context.baseContext
                }
                // The completion dialog is shown when no host Activity was found or the host is
                // still alive. Only a finishing or destroyed host takes the else path, which
                // clears the user session and device holder directly, without a dialog.
                if (hostActivity == null || !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    val message = CxwkApplication.instance!!.getString(R.string.str_close_account_complete)
                    val dialogBuilder = DialogBuilder()
                    val title = CxwkApplication.instance!!.getString(R.string.str_tip)
                    dialogBuilder.setTitle(title)
                    AudioClipper.showCommonDialog(activity, message, dialogBuilder, OneParamAdapter(15))
                } else {
                    UserSession.clear()
                    DeviceHolder.clear()
                }
        }
        13 -> {
                val exportActivity = target as CloudExportWechatActivity
                // The layout is inflated and bound by hand: each required view is looked up by id,
                // and a missing one throws NullPointerException with the resource name in the
                // message.
                val rootView = exportActivity.layoutInflater.inflate(R.layout.activity_wechat_cloud_export, null, false)
                val recyclerView = find(rootView, R.id.recyclerView) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
                val refreshLayout = find(rootView, R.id.refreshLayout) as SwipeRefreshLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.refreshLayout))
                val toolbarView = find<View>(rootView, R.id.toolbarLayout)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbarLayout))
                val toolbar = ToolbarBinding.bind(toolbarView)
                val root = rootView as LinearLayout
                // The binding is assigned before setContentView and before any later line reads
                // exportActivity.binding.
                exportActivity.binding = ExchangeVipBinding(root, recyclerView, refreshLayout, toolbar)
                exportActivity.setContentView(root)
                exportActivity.setupToolbar(R.string.str_cloud_export_step, exportActivity.binding.toolbar)
                exportActivity.binding.refreshLayout.setRefreshing(false)
                exportActivity.binding.refreshLayout.setColorSchemeColors(ColorHelper.getColor(exportActivity, R.color.colorPrimary))
                // Swipe refresh is dispatched through code 21 on the activity.
                exportActivity.binding.refreshLayout.setOnRefreshListener(CallbackDispatcher2(21, exportActivity))
                exportActivity.binding.recyclerView.layoutManager = LinearLayoutManager(exportActivity).also { m ->
                    m.orientation = RecyclerView.VERTICAL
                }
                // One empty item is added to the shared list before the adapter is built over that
                // same list.
                exportActivity.exportItems.add(ItemHolder())
                val adapter3 = CloudExportAdapter(exportActivity, exportActivity.exportItems).also { a ->
                    a.setItemClickListener(OneParamAdapter2(8, exportActivity)::invoke)
                }
                exportActivity.binding.recyclerView.adapter = adapter3
                // Notification permission is requested when missing; the rest of setup continues
                // without waiting for the answer.
                if (!NotificationPermission.hasPermission(exportActivity)) {
                    NotificationPermission.requestPermission(exportActivity)
                }
                val systemService = exportActivity.getSystemService("notification")
                val notificationManager = systemService as NotificationManager
                // Cancels any notification this app posted with id 303.
                notificationManager.cancel(303)
                exportActivity.loadExportList(false)
                // The version tip dialog is shown only while the activity is alive. It is skipped
                // once the ack flag stored under CLOUD_EXPORT_WECHAT_VERSION_TIP_ACK is true, and
                // the flag defaults to false when absent.
                if (exportActivity.isFinishing || exportActivity.isDestroyed) {
                    Logger2.log("CloudExportWechatVersionTip: skip dialog, activity not alive")
                } else {
                    MmkvStore.checkInitialized()
                    val sp = MmkvStore.storeFor("CLOUD_EXPORT_WECHAT_VERSION_TIP_ACK")
                    val getBoolean3 = sp.getBoolean("CLOUD_EXPORT_WECHAT_VERSION_TIP_ACK", false)
                    if (!getBoolean3) {
                        // Liveness is checked a second time right before building the dialog.
                        if (exportActivity.isFinishing || exportActivity.isDestroyed) {
                            Logger2.log("CloudExportWechatVersionTip: skip dialog, activity not alive")
                        } else {
                            val inflate = DialogUtils.inflater(exportActivity)
                                .inflate(R.layout.dialog_cloud_export_wechat_version_tip, null)
                            val builder = DialogUtils.builder(exportActivity)
                            builder.setView(inflate)
                            val dialog2 = builder.create()
                            val tvTitle = inflate.findViewById<TextView>(R.id.titleTv)
                            tvTitle.text = CxwkApplication.instance!!
                                .getString(R.string.str_cloud_export_wechat_version_dialog_title)
                            val tvContent = inflate.findViewById<TextView>(R.id.contentTv)
                            // The version string is formatted into the content resource.
                            tvContent.text = exportActivity.getString(
                                R.string.str_cloud_export_wechat_version_dialog_content,
                                "8.0.64")
                            val tvGotoFav = inflate.findViewById<TextView>(R.id.gotoFavTv)
                            // The go-to action and the got-it action each get a listener holding
                            // the dialog, so either one can dismiss it.
                            tvGotoFav.setOnClickListener(LinkSpan2(dialog2, 8, exportActivity))
                            val tvGotIt = inflate.findViewById<TextView>(R.id.gotItTv)
                            tvGotIt.setOnClickListener(ClickHandler3(dialog2, 0))
                            // Touching outside does not dismiss, but Back does; that cancellation
                            // is handled by CloudExportTipCancelListener.
                            dialog2.setCanceledOnTouchOutside(false)
                            dialog2.setCancelable(true)
                            dialog2.setOnCancelListener(CloudExportTipCancelListener())
                            // Window styling is applied only when DialogUtils.show reports the
                            // dialog was shown, so no window is touched for a dialog that never
                            // appeared.
                            if (DialogUtils.show(dialog2)) {
                                dialog2.window?.also { w ->
                                    w.setBackgroundDrawableResource(android.R.color.transparent)
                                    val layoutParams = w.attributes
                                    // Width -1 is MATCH_PARENT. Together with bottom gravity and a
                                    // transparent background, this makes a full-width sheet at the
                                    // screen bottom.
                                    layoutParams.width = -1
                                    layoutParams.gravity = Gravity.BOTTOM
                                    layoutParams.windowAnimations = R.style.MyDialogAnimation
                                    w.attributes = layoutParams
                                }
                            }
                        }
                    } else {
                        Logger2.log("CloudExportWechatVersionTip: skip dialog, already acknowledged")
                    }
                }
        }
        14 -> {
                (target as DrawReportingActivity).reportFullyDrawn()
                return null
        }
        15 -> {
                val micSession = target as MicRecordSession
                try {
                    // Each recording goes into its own directory named by taskId under the app
                    // root, created if absent.
                    val dir = File(AppDirs.root + micSession.taskId).absolutePath + File.separator
                    if (!FileNameUtils.exists(dir)) {
                        FileNameUtils.createDir(dir)
                    }
                    // The file name is the current time in milliseconds, so repeated sessions in
                    // one directory get distinct files; an existing file with that name is deleted
                    // first.
                    val file = File(dir + System.currentTimeMillis() + ".pcm")
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()
                    // A null encoder means live MP3 could not start; recording then writes only
                    // the PCM file.
                    var mp3Encoder = Mp3EncoderFactory.startLiveRecorder(micSession.taskId)
                    if (mp3Encoder == null) {
                        Logger2.log("==>>CourseRecordByMicUtil 流式 MP3 启动失败，回退 PCM 落盘")
                    }
                    FileOutputStream(file).use { stream ->
                        val record = micSession.record
                        if (record != null) {
                            // Runs until the session's running flag is cleared. A null record
                            // skips the loop, so only an empty file is left.
                            while (micSession.running) {
                                val len = record.read(micSession.buffer, 0, micSession.bufferSize)
                                // Read results of -3 or -2 end recording; zero and other negative
                                // results are skipped and the read is retried.
                                if (len == -3 || len == -2) break
                                if (len <= 0) continue
                                val byteBuffer = micSession.buffer
                                // Loudness is 10 times log10 of the mean squared byte value,
                                // clamped to at least 30. For example, a mean of 100000 gives 50,
                                // which maps to (50 - 30) * 30 = 600. Anything at or below 30 maps
                                // to 0.
                                var sum = 0L
                                for (b in byteBuffer) {
                                    sum += b * b
                                }
                                var level = log10(sum.toDouble() / len) * 10
                                if (level < 0.0) level = 0.0
                                if (level < 30.0) level = 30.0
                                val volume = ((level - 30.0) * 30.0).toInt().toShort()
                                micSession.listener?.onProgress(volume)
                                try {
                                    // Each chunk is written to the PCM file first and then, if
                                    // streaming is still active, to the MP3 encoder. An
                                    // IOException loses only that chunk and the loop continues.
                                    stream.write(micSession.buffer, 0, len)
                                    if (mp3Encoder != null) {
                                        // After a failed encode, or once the encoder reports
                                        // failure, it is released and set to null. Later chunks
                                        // then go only to the PCM file.
                                        if (mp3Encoder.failed || !mp3Encoder.encoder.encode(len, micSession.buffer)) {
                                            Logger2.log("==>>CourseRecordByMicUtil 流式 MP3 写入失败，中止流式编码")
                                            mp3Encoder.release()
                                            mp3Encoder = null
                                        }
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    val timing = Mp3Transcoder.startTransferTiming("course-live-mp3-finish")
                    // finish() decides success; an encoder whose finish fails is released here,
                    // while a finished one is not released in this method.
                    val finishedEncoder = if (mp3Encoder != null && mp3Encoder.finish()) mp3Encoder else null
                    Mp3Transcoder.logTransferTiming(timing, "course-live-mp3-finish", "ok=${finishedEncoder != null}")
                    if (finishedEncoder == null) {
                        mp3Encoder?.release()
                    }
                    Logger2.log("CourseRecordByMicUtil 录制结束 size=${FileNameUtils.formatSize(file.length())}")
                } finally {
                    // The latch is counted down in finally, so a thread waiting for recording to
                    // end is released even if file setup or the loop throws.
                    micSession.latch.countDown()
                }
        }
        16 -> { return recordMix()
        }
        // Delegates to the presenter's run(); the presenter must also implement CancelCheck or the
        // cast fails.
        17 -> { val presenter = (target as RecordPresenter).presenter
            (presenter as CancelCheck).run()
        }
        18 -> {
                val store = target as MmkvStore
                try {
                    // The version number is stored only after recoverMediaStore returns. On an
                    // exception it is not stored, which is what makes the migration run again on a
                    // later launch, as the log message says.
                    val result = store.recoverMediaStore()
                    MmkvStore.putInt2("NewVersionTransferNum", AppVersion.getFromVersion())
                    Logger2.log("DataMigrationUtil: completed version=${AppVersion.getFromVersion()} migrated=${result.migrated} deleted=${result.deleted} failed=${result.failed}")
                } catch (e: Exception) {
                    Logger2.log("DataMigrationUtil: migration failed, will retry next launch: ${e.message}")
                    e.printStackTrace()
                }
        }
        19 -> {
                val migrateActivity = target as DeviceMigrateActivity
                // Same manual binding pattern as kind 13: a missing view throws
                // NullPointerException naming its id.
                val rootView = migrateActivity.layoutInflater.inflate(R.layout.activity_device_migrate, null, false)
                val newPhoneLayout = find(rootView, R.id.newPhoneLL) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.newPhoneLL))
                val oldPhoneLayout = find(rootView, R.id.oldPhoneLL) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.oldPhoneLL))
                val toolbarView = find<View>(rootView, R.id.toolbarLayout)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbarLayout))
                val toolbar = ToolbarBinding.bind(toolbarView)
                val root = rootView as LinearLayout
                migrateActivity.binding = ExchangeVipBinding(root, newPhoneLayout, oldPhoneLayout, toolbar)
                migrateActivity.setContentView(root)
                migrateActivity.setupToolbar(R.string.str_device_migrate, migrateActivity.binding.toolbar)
                // The old-phone and new-phone buttons share one listener class, told apart by
                // index 0 or 1.
                migrateActivity.binding.btnOld.setOnClickListener(ClickHandler4(migrateActivity, 0))
                migrateActivity.binding.btnNew.setOnClickListener(ClickHandler4(migrateActivity, 1))
        }
        20 -> {
                val payload = target as DeviceMigratePayload
                val stateFlow = DeviceMigrateReceiver.statusFlow
                // Publishes the migration's file count and byte total as the active state on the
                // receiver's shared state flow.
                stateFlow.value = MigrationActive(payload.fileCount, payload.totalBytes)
        }
        21 -> {
                val exchangeActivity = target as ExchangeVipActivity
                // Each of the three input fields gets a text watcher and a clear button with the
                // same index (0, 1, 2). Indices 3 to 6 go to the confirm and navigation views.
                exchangeActivity.binding.inputInviteCodeEt.addTextChangedListener(ExchangeVipTextWatcher(exchangeActivity, 0))
                exchangeActivity.binding.clearInviteCodeIv.setOnClickListener(ExchangeVipClickListener(exchangeActivity, 0))
                exchangeActivity.binding.inputCodeEt.addTextChangedListener(ExchangeVipTextWatcher(exchangeActivity, 1))
                exchangeActivity.binding.clearCodeIv.setOnClickListener(ExchangeVipClickListener(exchangeActivity, 1))
                exchangeActivity.binding.inputPasswordEt.addTextChangedListener(ExchangeVipTextWatcher(exchangeActivity, 2))
                exchangeActivity.binding.clearPasswordIv.setOnClickListener(ExchangeVipClickListener(exchangeActivity, 2))
                exchangeActivity.binding.exchangeConfirmTv.setOnClickListener(ExchangeVipClickListener(exchangeActivity, 3))
                exchangeActivity.binding.inviteConfirmTv.setOnClickListener(ExchangeVipClickListener(exchangeActivity, 4))
                exchangeActivity.binding.buyLL.setOnClickListener(ExchangeVipClickListener(exchangeActivity, 5))
                exchangeActivity.binding.inviteLL.setOnClickListener(ExchangeVipClickListener(exchangeActivity, 6))
        }
        22 -> {
                val manageActivity = target as ExportDataManageActivity
                // Storage permission is requested, and the follow-up runs through the adapter with
                // code 11 on this activity.
                StoragePermission.requestPermission(manageActivity, OneParamAdapter2(11, manageActivity))
        }
        23 -> {
                val audioSource = target as ExportFragment
                // Builds and returns a new list adapter whose callbacks are bound to the fragment
                // with codes 3, 4 and 5, plus an action handler with code 10.
                return ExportListAdapter(
                    AudioSourceCallback(audioSource, 3),
                    AudioSourceCallback(audioSource, 4),
                    AudioSourceCallback(audioSource, 5),
                    AudioActionHandler(10, audioSource))
        }
        // A null listener makes this a no-op.
        24 -> { (target as ActionHolder).listener?.run()
        }
        25 -> { (target as GetExportQuotaActivity).let { activity ->
                activity.binding.freeShareBtn.visibility = View.GONE
                activity.binding.watchAdBtn.setOnClickListener(QuotaClickListener(activity, 0))
                activity.binding.buyVipBtn.setOnClickListener(QuotaClickListener(activity, 1))
                activity.binding.inviteBtn.setOnClickListener(QuotaClickListener(activity, 2))
                activity.binding.promoContentBtn.setOnClickListener(QuotaClickListener(activity, 3))
                activity.binding.promoReviewBtn.setOnClickListener(QuotaClickListener(activity, 4))
                activity.loadExportQuota()
            }
        }
        26 -> {
                // The two bound views get the same listener class with index 0 and 1.
                val inputUrlActivity = target as InputUrlActivity
                (inputUrlActivity.binding.first as View).setOnClickListener(ClickHandler5(inputUrlActivity, 0))
                (inputUrlActivity.binding.second as View).setOnClickListener(ClickHandler5(inputUrlActivity, 1))
        }
        27 -> { (target as InviteFriendActivity).let { activity ->
                activity.binding.inviteTv.setOnClickListener(ShareInviteClickListener(activity, 0))
                activity.binding.inviteCodeTv.setOnClickListener(ShareInviteClickListener(activity, 1))
                activity.binding.copyTv.setOnClickListener(ShareInviteClickListener(activity, 2))
                activity.binding.incomeLL.setOnClickListener(ShareInviteClickListener(activity, 3))
                val codeCallback = InviteResultCallback(activity, 0)
                // An empty cached invite code triggers a WS_GET_INVITE_CODE request whose result
                // reaches codeCallback through ActionCallback2. A non-empty code is handed to the
                // callback directly, without a request.
                val rawCache = MmkvStore.getString2("WS_GET_INVITE_CODE", "")
                val cached = if (TextUtils.isEmpty(rawCache)) "" else rawCache
                val inCode = cached
                if (!StringUtils.isEmpty(inCode)) {
                    codeCallback.setInviteCode(inCode)
                } else {
                    ApiClient.postRequest(
                        "WS_GET_INVITE_CODE",
                        hashMapOf<String, Any>(),
                        InviteCodeResp::class.java,
                        ToastType.TOAST,
                        ActionCallback2(7, codeCallback)
                    )
                }
                // Invited income is requested on every run, whether or not the code was cached.
                ApiClient.postRequest(
                    "WS_QUERY_INVITED_INCOME",
                    hashMapOf<String, Any>(),
                    InvitedIncomeResp::class.java,
                    ToastType.TOAST,
                    InviteResultCallback(activity, 1)
                )
            }
        }
        28 -> { (target as InviteHistoryActivity).let { activity ->
                activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity).also { m ->
                    m.orientation = RecyclerView.VERTICAL
                }
                // nextLL uses ClickHandler with code 9. Load-more on the smart layout and refresh
                // on the other layout both go through dispatcher code 22, so both events reach the
                // same handler.
                activity.binding.nextLL.setOnClickListener(ClickHandler(9, activity))
                val rv = activity.binding.recyclerView
                val invitedList = activity.invitedList as ArrayList<*>
                val converterfn = InviteHistoryConverter(activity, 2)
                val adapter2 = Adapter3(invitedList, converterfn)
                adapter2.onItemClickListener = ItemLayoutSelector(0)
                rv.adapter = adapter2
                val smartRefreshLayout = activity.binding.smartRefresh
                smartRefreshLayout.setEnableRefresh(false)
                smartRefreshLayout.setOnLoadMoreListener(CallbackDispatcher2(22, activity))
                activity.binding.refreshLayout.setOnRefreshListener(CallbackDispatcher2(22, activity))
            }
        }
        else -> { (target as InviteIncomeActivity).let { activity ->
                activity.binding.enableIncomeTv.text = activity.getString(R.string.str_all_income, InviteHistoryActivity.totalIncome.toPlainString())
                // Else branch, for kind 28's sibling values and any kind outside 0..28: shows
                // total income as a plain decimal string and wires the income screen. confirmTv
                // gets ClickHandler6 with index 0.
                activity.binding.confirmTv.setOnClickListener(ClickHandler6(activity, 0))
                activity.binding.allApplyTv.setOnClickListener(ClickHandler7(0))
                // The input filter limits entered amounts to the range 0.0 to 10000.99.
                activity.binding.editText.filters = arrayOf<InputFilter>(RangeInputFilter().also { f ->
                    f.minValue = 0.0
                    f.maxValue = 10000.99
                })
                activity.binding.editText.addTextChangedListener(TextWatcher2(activity, 0))
                // A View keeps a single click listener, so this replaces the ClickHandler7 set on
                // allApplyTv just above; ClickHandler6 with index 1 is the one that runs.
                activity.binding.allApplyTv.setOnClickListener(ClickHandler6(activity, 1))
                // The nickname from the user session is shown after a fixed label.
                activity.binding.wechatTv.text = LogFormat.concat("微信账号:", UserSession.get().nickname)
            }
        }
        }

        // Reached by every branch that did not return early.
        return Unit
    }
    /**
     * Records from two sources at once, mixes them into one PCM stream, and writes it to a file
     * and, when possible, to a live MP3 encoder. Blocks until running is false, then counts down
     * finishedLatch.
     */
    private fun recordMix(): Any? {
        val mixSession = target as CourseRecordByMixUtil
        try {
            val dir = File(AppDirs.root + mixSession.taskId).absolutePath + File.separator
            if (!FileNameUtils.exists(dir)) {
                FileNameUtils.createDir(dir)
            }
            val file = File(dir + System.currentTimeMillis() + ".pcm")
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            // Three buffers of the session's bufferSize: one per source and one for the mixed
            // output.
            val bufferSize = mixSession.bufferSize
            val micBuffer = ByteArray(bufferSize)
            val secondBuffer = ByteArray(bufferSize)
            val mixBuffer = ByteArray(bufferSize)
            var mp3Encoder = Mp3EncoderFactory.startLiveRecorder(mixSession.taskId)
            if (mp3Encoder == null) {
                Logger2.log("==>>CourseRecordByMixUtil 流式 MP3 启动失败，回退 PCM 落盘")
            }
            FileOutputStream(file).use { stream ->
                while (mixSession.running.get()) {
                    var len = mixSession.primaryRecord?.read(micBuffer, 0, mixSession.bufferSize) ?: 0
                    var len2 = mixSession.secondaryRecord?.read(secondBuffer, 0, mixSession.bufferSize) ?: 0
                    // Recording stops only when both reads fail. A single negative length is
                    // treated as 0, so the other source keeps going.
                    if (len < 0 && len2 < 0) break
                    if (len < 0) len = 0
                    if (len2 < 0) len2 = 0
                    // Rounds the longer length down to whole 16-bit samples; for example, lengths
                    // 1001 and 800 give 1000.
                    val maxLen = max(len, len2) / 2 * 2
                    if (maxLen > 0) {
                        // Mix both 16-bit little-endian PCM streams, soft-clipped with tanh
                        var j = 0
                        while (j < maxLen) {
                            val high = j + 1
                            // Builds a little-endian 16-bit sample from the high and low bytes. A
                            // source whose read was shorter contributes 0 past its length.
                            val sample: Short = if (high < len) ((micBuffer[high].toInt() shl 8) or (micBuffer[j].toInt() and 0xff)).toShort() else 0
                            val sample2: Short = if (high < len2) ((secondBuffer[high].toInt() shl 8) or (secondBuffer[j].toInt() and 0xff)).toShort() else 0
                            val mixedSum = sample * mixSession.gain + sample2 * mixSession.gain1
                            // Each sample is scaled by its gain, and the sum is soft-clipped with
                            // tanh. For example, two samples of 20000 at gain 1 sum to 40000,
                            // 40000 / 32767 ≈ 1.22, tanh ≈ 0.84, giving about 27500 instead of
                            // overflowing past 32767.
                            val mixed = (tanh(mixedSum / 32767f) * 32767f).toInt()
                            // The mixed value is written back little-endian, low byte first.
                            mixBuffer[j] = (mixed and 0xff).toByte()
                            mixBuffer[high] = ((mixed shr 8) and 0xff).toByte()
                            j += 2
                        }
                    }
                    if (maxLen > 0) {
                        var sum = 0L
                        for (k in 0 until bufferSize) {
                            val b = mixBuffer[k]
                            sum += b * b
                        }
                        // Same loudness scale as kind 15: 10 times log10 of the mean squared byte
                        // value, clamped at 30, so 30 maps to volume 0 and each unit above it adds
                        // 30.
                        var level = 10 * log10(sum.toDouble() / maxLen)
                        if (level < 0.0) level = 0.0
                        if (level < 30.0) level = 30.0
                        val volume = (((level - 30.0) * 30.0).toInt()).toShort()
                        mixSession.listener?.onProgress(volume)
                        try {
                            // Only maxLen bytes of the mix are written; an IOException drops that
                            // chunk and the loop continues.
                            stream.write(mixBuffer, 0, maxLen)
                            // Same fallback as kind 15: after a failed encode the encoder is
                            // released and nulled, and later chunks go only to the PCM file.
                            if (mp3Encoder != null && (mp3Encoder.failed || !mp3Encoder.encoder.encode(maxLen, mixBuffer))) {
                                Logger2.log("==>>CourseRecordByMixUtil 流式 MP3 写入失败，中止流式编码")
                                mp3Encoder.release()
                                mp3Encoder = null
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            val timing = Mp3Transcoder.startTransferTiming("course-mix-live-mp3-finish")
            // An encoder that fails finish() is released; a finished one is left unreleased here.
            val finishedEncoder = if (mp3Encoder != null && mp3Encoder.finish()) mp3Encoder else null
            Mp3Transcoder.logTransferTiming(timing, "course-mix-live-mp3-finish", "ok=${finishedEncoder != null}")
            if (finishedEncoder == null) {
                mp3Encoder?.release()
            }
            Logger2.log("CourseRecordByMixUtil 混音录制结束 size=${FileNameUtils.formatSize(file.length())}")
        } finally {
            // Counted down in finally, so anyone waiting on finishedLatch is released even when
            // setup or the loop throws.
            mixSession.finishedLatch.countDown()
        }
        // recordMix always returns Unit when no exception escapes.
        return Unit
    }
}
