/*
 * Routes one callback entry point to many unrelated screen behaviours. Each instance holds a host
 * object, a case number and a payload, and invoke casts host, payload and the incoming argument to
 * the types that case expects. The caseId given at construction must therefore match the objects
 * passed with it, or a ClassCastException follows at call time. The cases cover audio loading and
 * progress, list deletion, order creation and payment, cover image compression, download
 * completion, recording permission results, folder moves, OCR text collection and login-password
 * display. Case 5 chains into case 4 by building a new instance with caseId 4 as the order
 * response callback, and the instance itself keeps no mutable state beyond what it changes on host
 * or payload.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ab.main.R;
import com.ab.main.base.database.entity.ExportFolderEntity;
import com.ab.main.base.vo.ResultProductVo;
import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.account.activity.ExchangeVipActivity;
import com.ab.main.ui.module.audio.activity.AudioCutActivity;
import com.ab.main.ui.module.audio.activity.AudioDubActivity;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;
import com.ab.main.ui.module.audio.activity.ChooseDubActivity;
import com.ab.main.ui.module.courserecord.CourseRecordConfigActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.record.OcrRecordConfigActivity;
import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.module.set.activity.SetLoginPasswordActivity;
import com.ab.main.ui.module.web.WebViewActivity;
import com.ab.main.ui.server.CourseRecordService;
import com.ab.main.ui.server.RecordService;
import com.google.android.accessibilty.selecttospeak.SelectToSpeakService;
import com.google.mlkit.vision.text.Text;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;

import org.json.JSONObject;

/* One callback type shared by many screens; caseId selects the behaviour. */
public final class ActionCallback implements Action2, ProgressListener {
    /**
     * The object the selected case acts on, such as an Activity, view model, helper, latch owner
     * or list. Its real type depends entirely on caseId.
     */
    public final Object host;
    /**
     * Selects the branch of invoke. Values 0 through 18 have their own cases, and any other value,
     * negative ones included, runs the login-password branch.
     */
    public final int caseId;
    /**
     * The second object for the case, such as an adapter, a callback to forward to, a latch, a
     * platform string or a fallback display string. Like host, it is cast per case.
     */
    public final Object payload;

    /**
     * All three values are stored as given with no checks, so a mismatched combination only fails
     * later, when invoke casts them.
     */
    public ActionCallback(Object host, int caseId, Object payload) {
        this.host = host;
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * Every case returns Unit.INSTANCE; the result carries nothing, and callers that need an
     * outcome get it through the objects passed in.
     */
    @Override
    public final Object invoke(Object arg) {
        CourseRecorder recordController;
        // floatSessionBase and file start as null because cases 16, 18 and 6 assign them only on
        // some paths and test them for null afterwards.
        FloatSessionBase floatSessionBase = null;
        File file = null;
        switch (this.caseId) {
            case 0:
                String path = (String) arg;
                // A null or empty path cancels the host signal instead of loading, so whatever
                // waits on that signal is stopped rather than left with no audio.
                if (path == null || StringUtils.isEmpty(path)) {
                    Logger3.info("AudioDetailViewModel.loadFromMediaSession: no valid path in service");
                    ((CancelSignal) this.host).cancel();
                } else {
                    AudioDetailViewModel audioDetailViewModel = (AudioDetailViewModel) this.payload;
                    audioDetailViewModel.checkAndLoadAudio(path);
                }
                return Unit.INSTANCE;
            case 1:
                int progress = ((Integer) arg).intValue();
                AudioDubActivity audioDubActivity = (AudioDubActivity) this.host;
                EtaInfo renderState = (EtaInfo) this.payload;
                // The update goes through runOnUiThread so the views are touched on the main
                // thread, whichever thread reports the progress.
                audioDubActivity.runOnUiThread(new UpdateProgressRunnable(audioDubActivity, progress, renderState, 0));
                return Unit.INSTANCE;
            case 2:
                // For example, with a stored value of 40, an argument of 120 clamps to 100, which
                // is greater, so it is stored and forwarded. A later 90 is then dropped, so
                // forwarded progress only rises and stays within 0 to 100.
                int clamped = MathUtils.clamp(((Integer) arg).intValue(), 0, 100);
                IntCounter intCounter = (IntCounter) this.host;
                if (clamped > intCounter.value) {
                    intCounter.value = clamped;
                    ((Action2) this.payload).invoke(Integer.valueOf(clamped));
                }
                return Unit.INSTANCE;
            case 3:
                ClickEvent clickEvent = (ClickEvent) arg;
                PathUtils.checkNotNullParameter(clickEvent, "click");
                View view = clickEvent.clickView;
                // A null clickView is treated as an uninitialized property, and the branch ends in
                // an exception instead of a delete.
                if (view == null) {
                    PathUtils.throwUninitializedPropertyAccessException("clickView");
                    throw null;
                }
                // Only clicks on the delete icon act; clicks on any other view in the row leave
                // the list untouched.
                if (view.getId() == R.id.deleteIv) {
                    int position = clickEvent.position;
                    AudioJoinActivity audioJoinActivity = (AudioJoinActivity) this.host;
                    // Positions outside 0 to size minus 1 are ignored, so a bad index never
                    // reaches remove.
                    if (position >= 0 && position < audioJoinActivity.joinItems.size()) {
                        ArrayList joinList = audioJoinActivity.joinItems;
                        joinList.remove(position);
                        Adapter3 adapter3 = (Adapter3) this.payload;
                        adapter3.notifyItemRemoved(position);
                        // For example, removing position 1 from five items leaves four, and rows 1
                        // to 3 are rebound because they moved up. Removing the last row skips this
                        // range update, since nothing follows it.
                        if (position < joinList.size()) {
                            adapter3.notifyItemRangeChanged(position, joinList.size() - position);
                        }
                        // Called after the adapter notifications, so the activity's refresh sees
                        // the already shortened list.
                        audioJoinActivity.refreshState();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                BuyHistoryPage buyHistoryPage = (BuyHistoryPage) arg;
                PathUtils.checkNotNullParameter(buyHistoryPage, "it");
                BugVipActivity bugVipActivity = (BugVipActivity) this.host;
                // The pay helper is detached before the activity state is checked, so this happens
                // even when the screen is closing and nothing else is shown.
                PayHelper.detach(bugVipActivity);
                if (!bugVipActivity.isFinishing() && !bugVipActivity.isDestroyed()) {
                    // A failed order shows a tip dialog that cannot be cancelled, carrying the
                    // server message. A successful one goes on to the platform branches below.
                    if (!buyHistoryPage.success) {
                        String message = buyHistoryPage.message;
                        PathUtils.checkNotNullExpressionValue(message, "message");
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                        alertDialogBuilder.setTitle(bugVipActivity.getString(R.string.str_tip));
                        alertDialogBuilder.setCancelable(false);
                        AudioClipper.showCommonDialog(bugVipActivity, message, alertDialogBuilder, new ActionCallback3(12));
                    } else {
                        // pendingQuery is set to true before branching. Each WXPAY failure path
                        // below resets it to false.
                        bugVipActivity.pendingQuery = true;
                        String platformType = (String) this.payload;
                        // platformType is the string case 5 stored as payload when it built this
                        // callback, and it decides which payment branch runs.
                        if ("ALIPAY".equals(platformType)) {
                            bugVipActivity.orderNo = ((PayOrderResult) buyHistoryPage.data).getOrderNo();
                            String payInfo = ((PayOrderResult) buyHistoryPage.data).getPayInfo();
                            Logger3.info("订单Order为" + payInfo);
                            PathUtils.checkNotNull(payInfo);
                            // The ALIPAY pay info is handed to an ActionLambda run through
                            // BackgroundExecutor, so that work stays off the calling thread.
                            BackgroundExecutor.execute(new ActionLambda(bugVipActivity, 5, payInfo)::invoke);
                        }
                        if ("WXPAY".equals(platformType)) {
                            bugVipActivity.orderNo = ((PayOrderResult) buyHistoryPage.data).getOrderNo();
                            String wxPayInfo = ((PayOrderResult) buyHistoryPage.data).getPayInfo();
                            Logger3.info("订单Order为" + wxPayInfo);
                            PathUtils.checkNotNull(wxPayInfo);
                            // An empty WXPAY pay string is rejected before any JSON parsing and
                            // clears the pending query.
                            if (StringUtils.isEmpty(wxPayInfo)) {
                                bugVipActivity.pendingQuery = false;
                                Logger3.error("微信支付参数异常");
                            } else {
                                Object parsed;
                                // Parsing yields either the JSONObject or a failure object, and
                                // exceptionOf tells them apart without letting the exception
                                // escape.
                                try {
                                    parsed = new JSONObject(wxPayInfo);
                                } catch (Throwable error) {
                                    parsed = ResultFactory.createFailure(error);
                                }
                                Throwable parseError = ResultChecks.exceptionOf(parsed);
                                if (parseError == null) {
                                    JSONObject payJson = (JSONObject) parsed;
                                    // A retcode key marks an error response instead of pay
                                    // parameters. Its retmsg is logged, or a default text if
                                    // retmsg is absent.
                                    if (payJson.has("retcode")) {
                                        bugVipActivity.pendingQuery = false;
                                        String retMessage = payJson.optString("retmsg", "微信支付下单失败");
                                        PathUtils.checkNotNullExpressionValue(retMessage, "optString(...)");
                                        Logger3.error(retMessage);
                                    } else {
                                        // All seven fields are required. getString throws on any
                                        // missing key, and that throw is caught and turned into
                                        // filled being false.
                                        PayReq payReq = new PayReq();
                                        Object filled = Boolean.TRUE;
                                        try {
                                            payReq.appId = payJson.getString("appid");
                                            payReq.partnerId = payJson.getString("partnerid");
                                            payReq.prepayId = payJson.getString("prepayid");
                                            payReq.nonceStr = payJson.getString("noncestr");
                                            payReq.timeStamp = payJson.getString("timestamp");
                                            payReq.packageValue = payJson.getString("package");
                                            payReq.sign = payJson.getString("sign");
                                        } catch (Throwable fieldError) {
                                            filled = ResultFactory.createFailure(fieldError);
                                        }
                                        Throwable fillError = ResultChecks.exceptionOf(filled);
                                        if (fillError != null) {
                                            ErrorLog.log("gowxpay 字段缺失: ", fillError.getMessage());
                                            filled = Boolean.FALSE;
                                        }
                                        if (!((Boolean) filled).booleanValue()) {
                                            bugVipActivity.pendingQuery = false;
                                            Logger3.error("微信支付参数异常");
                                        } else {
                                            // The request is sent only when the activity has an
                                            // API object.
                                            IWXAPI iwxapi = bugVipActivity.getWxApi();
                                            if (iwxapi != null) {
                                                iwxapi.sendReq(payReq);
                                            }
                                        }
                                    }
                                } else {
                                    ErrorLog.log("gowxpay JSON 解析失败: ", parseError.getMessage());
                                    bugVipActivity.pendingQuery = false;
                                    Logger3.error("微信支付参数异常");
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                String platform = (String) arg;
                PathUtils.checkNotNullParameter(platform, "it");
                // The selected product is read from the continuation result held as payload, and
                // checkNotNull fails if none was stored there.
                ResultProductVo productItem = (ResultProductVo) ((ContinuationImpl3) this.payload).result;
                PathUtils.checkNotNull(productItem);
                BugVipActivity buyingActivity = (BugVipActivity) this.host;
                buyingActivity.getClass();
                // attach here pairs with the detach at the start of case 4, which receives this
                // request's response.
                PayHelper.attach(buyingActivity, null);
                HashMap params = new HashMap();
                params.put("productId", productItem.getProductId());
                params.put("platformType", platform);
                // The response goes to a new instance with caseId 4 and the platform string as
                // payload, which is how case 4 picks its payment branch.
                ApiClient.postRequest("WS_CREATE_ORDER", params, PayOrderResult.class, ToastType.TOAST, new ActionCallback(buyingActivity, 4, platform));
                return Unit.INSTANCE;
            case 6:
                File imageFile = (File) arg;
                PathUtils.checkNotNullParameter(imageFile, "imageFile");
                com.ab.main.ui.module.audio.operation.ChangeAudioCoverUtil changeAudioCoverUtil = (com.ab.main.ui.module.audio.operation.ChangeAudioCoverUtil) this.host;
                changeAudioCoverUtil.getClass();
                Logger3.info("ChangeAudioCoverUtil: source image size=" + imageFile.length());
                final ResultForwarder resultForwarder = (ResultForwarder) ((Action2) this.payload);
                // The compress callback wraps the forwarder taken from payload, so the compressed
                // result reaches whoever built this case.
                final CompressCallback compressCallback = new CompressCallback(0, resultForwarder);
                Context context = changeAudioCoverUtil.context;
                PathUtils.checkNotNullParameter(context, "context");
                Bitmap.CompressFormat format = ImageDefaults.COMPRESS_FORMAT;
                final CompressTask compressTask = new CompressTask(compressCallback, 3, imageFile);
                final CompressorConfig compressorConfig = new CompressorConfig();
                // The config serves as its own Handler.Callback on the main looper, so messages
                // posted by the compression job are handled on the main thread.
                compressorConfig.handler = new Handler(Looper.getMainLooper(), compressorConfig);
                compressorConfig.maxWidth = 612.0f;
                compressorConfig.maxHeight = 816.0f;
                compressorConfig.sampleMode = 0;
                compressorConfig.source = imageFile;
                compressorConfig.callbackStart = null;
                compressorConfig.callbackEnd = null;
                compressorConfig.format = format;
                compressorConfig.quality = 85;
                // The output directory is AppDirs.cachePath when it is set. Otherwise a compressor
                // folder in the external cache is used, and with no usable folder an
                // IllegalStateException is thrown.
                String cachePath = AppDirs.cachePath;
                if (TextUtils.isEmpty(cachePath)) {
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        File externalCacheDir = context.getExternalCacheDir();
                        if (externalCacheDir != null) {
                            File compressorDir = new File(externalCacheDir, "compressor");
                            boolean created = compressorDir.mkdirs();
                            // mkdirs returns false when the folder already exists, so the exists
                            // and isDirectory check still accepts an existing folder.
                            if (created || (compressorDir.exists() && compressorDir.isDirectory())) {
                                file = compressorDir;
                            }
                        } else {
                            // When the external cache is null, only the log level is queried. file
                            // stays null and the exception below follows.
                            Log.isLoggable("FileUtils", 6);
                        }
                    }
                    if (file == null) {
                        throw new IllegalStateException("Cache directory is null, check your storage permission and try again.");
                    }
                    cachePath = file.getAbsolutePath();
                }
                java.lang.StringBuilder targetPath = StringHelper.newPathBuilder(cachePath).append(File.separator);
                // The random part is added to the millisecond count as a number, not appended as
                // text. For example, 5000 ms and a random value of 0.4375 give 5000 + 437 = 5437,
                // so the file becomes 5437.jpg.
                targetPath.append(System.currentTimeMillis() + ((int) (Math.random() * 1000.0d)));
                targetPath.append(".jpg");
                compressorConfig.target = new File(targetPath.toString());
                compressorConfig.listener = compressTask;
                // These overwrite the 612 by 816 bounds and sample mode set above, so compression
                // actually uses 500 by 500 with mode 1.
                compressorConfig.maxWidth = 500.0f;
                compressorConfig.maxHeight = 500.0f;
                compressorConfig.sampleMode = 1;
                // The serial executor runs compression jobs one at a time, in the order they were
                // submitted.
                AsyncTask.SERIAL_EXECUTOR.execute(new ExecRunnable(10, compressorConfig));
                return Unit.INSTANCE;
            case 7:
                int action = ((Integer) arg).intValue();
                ChooseDubActivity chooseDubActivity = (ChooseDubActivity) this.host;
                // Action 1 finishes the screen with a result, action 2 opens the cutter for the
                // payload item, and any other value does nothing.
                if (action != 1) {
                    if (action == 2) {
                        AudioItem audioItem = (AudioItem) this.payload;
                        String name = audioItem.getName();
                        PathUtils.checkNotNullExpressionValue(name, "getName(...)");
                        String localPath = audioItem.getLocalPath();
                        PathUtils.checkNotNullExpressionValue(localPath, "getLocalPath(...)");
                        PathUtils.checkNotNullParameter(chooseDubActivity, "context");
                        Intent intent = new Intent(chooseDubActivity, (Class<?>) AudioCutActivity.class);
                        intent.putExtra("ENABLE_PATH", localPath);
                        intent.putExtra("TITLE", name);
                        // Request code 10001 identifies the cutter's result when it returns to
                        // this activity.
                        chooseDubActivity.startActivityForResult(intent, 10001);
                    }
                } else {
                    chooseDubActivity.finishWithResult();
                }
                return Unit.INSTANCE;
            case 8:
                String downloadedPath = (String) arg;
                PathUtils.checkNotNullParameter(downloadedPath, "it");
                DownloadTask downloadTask = (DownloadTask) this.host;
                // The order is: start the task, rebind the holder, notify the server, launch the
                // background job for the file, then open the page for the path.
                downloadTask.start();
                BugHistoryViewHolder bugHistoryViewHolder = (BugHistoryViewHolder) this.payload;
                bugHistoryViewHolder.bind(downloadTask);
                HashMap noticeParams = new HashMap();
                noticeParams.put("taskId", downloadTask.getTaskId());
                ApiClient.postRequest("WS_CLOUD_NOTICE_DOWNLOAD_COMPLETE", noticeParams, NoticeResponse.class, ToastType.TOAST, new ActionCallback3(16));
                File downloadedFile = new File(downloadedPath);
                DownloadScope downloadScope = ScopeProvider.getScope();
                downloadScope.getClass();
                DownloadJob downloadJob = new DownloadJob(downloadScope, downloadedFile, null);
                CoroutineScopeImpl appScope = AppCoroutineScope.scope;
                // The app scope must be initialised before this runs. If it is not, the exception
                // comes after the server notice has already been posted.
                if (appScope == null) {
                    throw new IllegalStateException("AppCoroutineScope \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u4e2d\u8c03\u7528 init()");
                }
                CoroutineLauncher.launch(appScope, null, 0, downloadJob, 3);
                PageLauncher.open((Activity) bugHistoryViewHolder.activity, downloadedPath);
                return Unit.INSTANCE;
            case 9:
                String normalized = (String) arg;
                // The normalized text is stored as the continuation result, and the view is set to
                // INVISIBLE, not GONE, so it keeps its space in the layout.
                PathUtils.checkNotNullParameter(normalized, "normalized");
                ((ContinuationImpl3) this.host).result = normalized;
                ((TextView) this.payload).setVisibility(View.INVISIBLE);
                return Unit.INSTANCE;
            case 10:
                boolean grant = ((Boolean) arg).booleanValue();
                CourseRecordConfigActivity courseRecordConfigActivity = (CourseRecordConfigActivity) this.host;
                // tipShown is reset first, whatever the grant result, even when the activity is
                // finishing.
                courseRecordConfigActivity.tipShown = false;
                if (!courseRecordConfigActivity.isFinishing()) {
                    if (grant) {
                        // A missing session or recorder means nothing starts, and no error is
                        // reported.
                        CourseRecordSession feedbackBinding = ((CourseRecordService) this.payload).session;
                        if (feedbackBinding != null) {
                            recordController = feedbackBinding.recorder;
                        } else {
                            recordController = null;
                        }
                        if (recordController != null) {
                            recordController.start();
                        }
                    } else {
                        // On denial the task is moved to the background rather than finished, so
                        // the activity stays alive.
                        courseRecordConfigActivity.moveTaskToBack(true);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                ((Boolean) arg).booleanValue();
                // The boolean argument is unboxed but not used. The decision rests on the
                // isGranted result of the host's data.
                if (((PermissionCheck) ((BuyHistoryPage) this.host).data).isGranted()) {
                    ExchangeVipActivity exchangeVipActivity = (ExchangeVipActivity) this.payload;
                    exchangeVipActivity.getClass();
                    HashMap loginParams = new HashMap();
                    // The login request reuses the current user id and token. Its response goes to
                    // a LoginCallback wrapped in a PermissionCallback for the exchange screen.
                    loginParams.put("userId", UserSession.getInstance().getUserId());
                    loginParams.put("token", UserSession.getInstance().getToken());
                    ApiClient.postRequest("WS_LOGIN", loginParams, LoginResponse.class, ToastType.TOAST, new PermissionCallback(new LoginCallback(exchangeVipActivity, 0), exchangeVipActivity, 2));
                }
                return Unit.INSTANCE;
            case 12:
                long folderId = ((Long) arg).longValue();
                int str_move_success = R.string.str_move_success;
                StringHelper.requireString(str_move_success, "getString(...)");
                ExportFragment exportFragment = (ExportFragment) this.host;
                // Folder id 0 runs the remove coroutine with 0L. Any other id is looked up in the
                // payload folder list.
                if (folderId == 0) {
                    ExportFragmentViewModel exportViewModel = exportFragment.getExportViewModel();
                    CoroutineLauncher.launch(ScopeExtensions.getViewModelScope(exportViewModel), null, 0, new RemoveUntilCoroutine(exportViewModel, 0L, null), 3);
                } else {
                    Iterator folderIterator = ((List) this.payload).iterator();
                    Object matched;
                    // This is a linear search that stops at the first entry with a matching id.
                    // For example, with ids 3 and 7, searching for 7 returns the second entry,
                    // searching for 9 runs out and gives null, and an empty list also gives null.
                    do {
                        if (!folderIterator.hasNext()) {
                            matched = null;
                            break;
                        }
                        matched = folderIterator.next();
                    } while (((ExportFolderEntity) matched).id != folderId);
                    ExportFolderEntity exportFolderEntity = (ExportFolderEntity) matched;
                    // An unknown id or a folder without a name launches nothing.
                    if (exportFolderEntity != null) {
                        String folderName = exportFolderEntity.name;
                        if (folderName != null) {
                            ExportFragmentViewModel saveViewModel = exportFragment.getExportViewModel();
                            CoroutineLauncher.launch(ScopeExtensions.getViewModelScope(saveViewModel), null, 0, new ExportFolderSaver(saveViewModel, folderId, folderName, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                boolean openUrl = ((Boolean) arg).booleanValue();
                // A false argument or an empty URL opens nothing.
                if (openUrl) {
                    Event5 event5 = (Event5) this.host;
                    String rawUrl = event5.getUrl();
                    if (rawUrl != null && !StringUtils.isEmpty(rawUrl)) {
                        String url = event5.getUrl();
                        PathUtils.checkNotNullExpressionValue(url, "getUrl(...)");
                        MainActivity mainActivity = (MainActivity) this.payload;
                        PathUtils.checkNotNullParameter(mainActivity, "context");
                        Intent webIntent = new Intent(mainActivity, (Class<?>) WebViewActivity.class);
                        // The page opens with an empty title and the copy option turned off.
                        webIntent.putExtra("KEY_TITLE", "");
                        webIntent.putExtra("KEY_URL", url);
                        webIntent.putExtra("SHOW_COPY_TYPE", false);
                        mainActivity.startActivity(webIntent);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                List results = (List) this.host;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                Text ocrResult = (Text) arg;
                // Results are added line first, then that line's elements. For example, a line "ab
                // cd" with elements "ab" and "cd" adds three entries in that order, each with its
                // own bounding box.
                Iterator blockIterator = Collections.unmodifiableList(ocrResult.getTextBlocks()).iterator();
                while (blockIterator.hasNext()) {
                    Text.TextBlock block = (Text.TextBlock) blockIterator.next();
                    List lines;
                    // Reads of lines and elements lock the owning object while the list is
                    // fetched.
                    synchronized (block) {
                        lines = block.getLines();
                    }
                    Iterator lineIterator = lines.iterator();
                    while (lineIterator.hasNext()) {
                        Text.Line ocrLine = (Text.Line) lineIterator.next();
                        String lineText = (String) ocrLine.getText();
                        // A null text is replaced by an empty string, so every line and element
                        // still adds an entry with its box.
                        if (lineText == null) {
                            lineText = "";
                        }
                        ArrayList resultList = (ArrayList) results;
                        OcrTextUtils.addText(resultList, lineText, (Rect) ocrLine.getBoundingBox());
                        List elements;
                        synchronized (ocrLine) {
                            elements = ocrLine.getElements();
                        }
                        Iterator elementIterator = elements.iterator();
                        while (elementIterator.hasNext()) {
                            Text.Element textBoxInfo = (Text.Element) elementIterator.next();
                            String elementText = (String) textBoxInfo.getText();
                            if (elementText == null) {
                                elementText = "";
                            }
                            OcrTextUtils.addText(resultList, elementText, (Rect) textBoxInfo.getBoundingBox());
                        }
                    }
                }
                // The latch is counted down only after every block has been added, so a thread
                // waiting on it sees the complete list.
                countDownLatch.countDown();
                return Unit.INSTANCE;
            case 15:
                OcrTranscribeOutcome outcome = (OcrTranscribeOutcome) arg;
                PathUtils.checkNotNullParameter(outcome, "outcome");
                ViewModelDelegate viewModelDelegate = (ViewModelDelegate) this.host;
                viewModelDelegate.getClass();
                String outcomeMessage = outcome.message;
                boolean success = outcome.success;
                // Failures with a guide reason show a page guide overlay, while other failures log
                // a non-empty message. In every case the payload is then invoked with the success
                // flag and message.
                if (!success) {
                    TranscribeReason wsCode = outcome.guideReason;
                    if (wsCode != null) {
                        Logger3.info("OcrAutoTranscribeStrategy 展示页面引导 reason=" + wsCode);
                        Context appContext = (Context) viewModelDelegate.appContext;
                        PathUtils.checkNotNullExpressionValue(appContext, "appContext");
                        // The overlay is created through executeOnMain, with two RedirectCallback
                        // variants of the delegate for its two actions.
                        BackgroundExecutor.executeOnMain(new OcrPageGuideOverlay(appContext, wsCode, new RedirectCallback(viewModelDelegate, 2), new RedirectCallback(viewModelDelegate, 3)));
                    } else if (!StringUtils.isEmpty(outcomeMessage)) {
                        Logger3.error(outcomeMessage);
                    }
                }
                ((SuspendFunction2) this.payload).invoke(Boolean.valueOf(success), outcomeMessage);
                return Unit.INSTANCE;
            case 16:
                boolean ocrGrant = ((Boolean) arg).booleanValue();
                OcrRecordConfigActivity ocrRecordConfigActivity = (OcrRecordConfigActivity) this.host;
                // This follows case 10, except that a grant dismisses the floating record window
                // instead of starting a recorder.
                ocrRecordConfigActivity.setRecordingTipShown(false);
                if (!ocrRecordConfigActivity.isFinishing()) {
                    if (ocrGrant) {
                        FloatRecordSession recordSession = ((RecordService) this.payload).session;
                        if (recordSession != null) {
                            floatSessionBase = (FloatSessionBase) recordSession.window;
                        }
                        if (floatSessionBase != null) {
                            floatSessionBase.dismissWindow();
                        }
                    } else {
                        ocrRecordConfigActivity.moveTaskToBack(true);
                    }
                }
                return Unit.INSTANCE;
            case 17:
                OcrTranscribeOutcome clipOutcome = (OcrTranscribeOutcome) arg;
                // The watcher is stopped and the service search flag cleared before the outcome is
                // forwarded, so neither stays active while the result is handled.
                PathUtils.checkNotNullParameter(clipOutcome, "outcome");
                ((OcrClipboardWatcher) this.host).stop();
                SelectToSpeakService instance = Logger3.selectToSpeakService();
                if (instance != null) {
                    // The flag is cleared only when a service instance currently exists.
                    instance.searchActive = false;
                }
                ActionCallback resultCallback = (ActionCallback) this.payload;
                // The outcome reaches the payload callback through an ActionLambda run on the main
                // thread.
                BackgroundExecutor.executeOnMain(new ActionLambda(resultCallback, 14, clipOutcome)::invoke);
                return Unit.INSTANCE;
            case 18:
                boolean recordGrant = ((Boolean) arg).booleanValue();
                RecordConfigActivity recordConfigActivity = (RecordConfigActivity) this.host;
                // This is the same flow as case 16 for the plain record screen: reset the tip
                // flag, then dismiss the window on grant or move to the background on denial.
                recordConfigActivity.setRecordingTipShown(false);
                if (!recordConfigActivity.isFinishing()) {
                    if (recordGrant) {
                        FloatRecordSession configSession = ((RecordService) this.payload).session;
                        if (configSession != null) {
                            floatSessionBase = (FloatSessionBase) configSession.window;
                        }
                        if (floatSessionBase != null) {
                            floatSessionBase.dismissWindow();
                        }
                    } else {
                        recordConfigActivity.moveTaskToBack(true);
                    }
                }
                return Unit.INSTANCE;
            default:
                // The default branch handles the login-password query result for every caseId not
                // listed above.
                BuyHistoryPage passwordResult = (BuyHistoryPage) arg;
                PathUtils.checkNotNullParameter(passwordResult, "result");
                SetLoginPasswordActivity setLoginPasswordActivity = (SetLoginPasswordActivity) this.host;
                // The helper is detached before the result is read, so it is released on both
                // success and failure.
                PayHelper.detach(setLoginPasswordActivity);
                Object resultData;
                // Only a successful result with non-null data fills the form. Anything else logs
                // an error message.
                if (passwordResult.success && (resultData = passwordResult.data) != null) {
                    PasswordState passwordState = (PasswordState) resultData;
                    ItemBinding itemBinding = setLoginPasswordActivity.binding;
                    if (itemBinding == null) {
                        PathUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String displayValue = passwordState.getDisplayValue();
                    // An empty display value falls back to the payload string.
                    if (StringUtils.isEmpty(displayValue)) {
                        displayValue = (String) this.payload;
                    }
                    ((TextView) itemBinding.recyclerView).setText(displayValue);
                    // hasPassword holds whether a password is already set and selects both the
                    // title and the hint text.
                    setLoginPasswordActivity.hasPassword = passwordState.isSet();
                    setLoginPasswordActivity.setTitleText(setLoginPasswordActivity.getString(setLoginPasswordActivity.hasPassword ? R.string.str_change_login_password : R.string.str_set_login_password));
                    ItemBinding hintBinding = setLoginPasswordActivity.binding;
                    if (hintBinding == null) {
                        PathUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) hintBinding.valueTv).setText(setLoginPasswordActivity.hasPassword ? R.string.str_hint_password_new_change : R.string.str_hint_password_new);
                    // A non-empty stored password sets saving, fills the field and disables it,
                    // and shows the read-only tip.
                    if (!StringUtils.isEmpty(passwordState.getPassword())) {
                        setLoginPasswordActivity.saving = true;
                        ItemBinding phoneBinding = setLoginPasswordActivity.binding;
                        if (phoneBinding == null) {
                            PathUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatEditText) phoneBinding.headerRow).setText(passwordState.getPassword());
                        ItemBinding lockBinding = setLoginPasswordActivity.binding;
                        if (lockBinding == null) {
                            PathUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatEditText) lockBinding.headerRow).setEnabled(false);
                        ItemBinding tipBinding = setLoginPasswordActivity.binding;
                        if (tipBinding == null) {
                            PathUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) tipBinding.labelTv).setVisibility(View.VISIBLE);
                        ItemBinding tipTextBinding = setLoginPasswordActivity.binding;
                        if (tipTextBinding == null) {
                            PathUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) tipTextBinding.labelTv).setText(R.string.str_bind_mobile_readonly_tip);
                    }
                } else {
                    String errorMessage = passwordResult.message;
                    // A null server message is replaced by the generic network error text before
                    // it is logged.
                    if (errorMessage == null) {
                        errorMessage = setLoginPasswordActivity.getString(R.string.str_net_error_tip);
                        PathUtils.checkNotNullExpressionValue(errorMessage, "getString(...)");
                    }
                    Logger3.error(errorMessage);
                }
                return Unit.INSTANCE;
        }
    }
}
