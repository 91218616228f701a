/*
 * Runs one small piece of work picked by the integer task id, casting the stored target and
 * payload to the types that id expects, so a caller must pair each id with matching objects or
 * run() fails with a ClassCastException. Fields are final and each call to run() takes one branch
 * and returns, except id 15, which loops accepting sockets and queues a new runner with id 16 per
 * connection on the session's executor. Several branches hand results on to callbacks, latches or
 * handlers so other code can continue. Others update views, players or activity state directly.
 */
package app.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.GradientDrawable;
import android.media.session.MediaController;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.main.ui.module.audio.activity.AudioCutActivity;
import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.server.CourseRecordService;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.io.CloseableKt;

// Runs one of several small tasks, chosen by taskId, on a target with a payload.
public final class TaskRunner3 implements Runnable {
    /**
     * Picks the branch in run(). Values 0 to 28 have their own cases, and any other value falls to
     * the default, which treats the target as Context2 and the payload as a list of futures.
     */
    public final int taskId;

    /**
     * The object the branch acts on; its expected type depends on taskId, for example an
     * AudioCutActivity for id 2.
     */
    public final Object target;
    /**
     * The second input of the branch, such as a latch, exception, socket or list, also cast
     * according to taskId.
     */
    public final Object payload;

    /**
     * Stores the three values as given. Nothing ties taskId to the runtime types of target and
     * payload, so a mismatch only shows when run() casts them.
     */
    public TaskRunner3(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a runner fixed to id 23, which reports the exception as a failure to the controller's
     * callback.
     */
    public TaskRunner3(Controller3 controller3, Exception exception, long time) {
        this.taskId = 23;
        this.target = controller3;
        this.payload = exception;
    }

    @Override
    public final void run() {
        // Declared outside the switch because only case 17 assigns it, on each of its branches,
        // before it is passed to applySeek.
        long discontinuityPositionUs;
        switch (this.taskId) {
            case 0:
                TaskDispatch.dispatch((ServerState) this.target, (LongSparseArray) this.payload);
                return;
            case 1:
                Runnable runnable = (Runnable) this.payload;
                TaskGuard guard = (TaskGuard) this.target;
                // Calling getClass() on the guard only null-checks it before the runnable runs.
                guard.getClass();
                // The finally block calls exit() whether run() returns or throws, so the guard is
                // left even on failure while the exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    guard.exit();
                }
            case 2:
                CutProgress progress = (CutProgress) this.payload;
                int defaultValue = AudioCutActivity.DEFAULT_INT;
                ((AudioCutActivity) this.target).showProgress(progress.percent);
                return;
            case 3:
                int initialState = AudioFormVideoActivity.INITIAL_STATE;
                AudioFormVideoActivity audioFormVideoActivity = (AudioFormVideoActivity) this.target;
                // Cancels the signal only while the activity reports itself alive; otherwise the
                // payload is left untouched.
                if (!audioFormVideoActivity.isAlive()) {
                    return;
                }
                ((CancelSignal) this.payload).cancel();
                return;
            case 4:
                MainThreadNotifier notifier = (MainThreadNotifier) this.target;
                notifier.getClass();
                int flags = LooperUtils.SDK_INT;
                Session2 session2 = notifier.listener.player.session;
                // The same new request is passed both to submit and to the SwitchVisitor, together
                // with the payload string and 16, so the visitor works on the request it was
                // submitted with.
                Request4 newRequest = session2.newRequest();
                session2.submit(newRequest, 1012, new SwitchVisitor(newRequest, (String) this.payload, 16));
                return;
            case 5:
                AutoRecordFloatUiController controller = (AutoRecordFloatUiController) this.target;
                // Does nothing once the controller's stopped flag is set, so a late run cannot
                // start an animation on a stopped controller.
                if (!controller.stopped.get()) {
                    View view = (TextView) this.payload;
                    // Only a view with visibility 0 gets the animated background; for other values
                    // the view is left as it is.
                    if (view.getVisibility() == 0) {
                        // The corner radius is 5 dp turned into pixels: with a density of 3.0 the
                        // radius is 15 pixels.
                        float density = view.getResources().getDisplayMetrics().density * 5.0f;
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(density);
                        gradientDrawable.setColor(-115654);
                        view.setBackground(gradientDrawable);
                        // Animates between the two ARGB values over 1000 ms with repeat mode 2 and
                        // repeat count -1, while ColorUpdater writes each frame's colour into the
                        // same drawable already set on the view.
                        ValueAnimator ofArgb = ValueAnimator.ofArgb(-115654, -7594214);
                        ofArgb.setDuration(1000L);
                        ofArgb.setRepeatMode(2);
                        ofArgb.setRepeatCount(-1);
                        ofArgb.setInterpolator(new AccelerateDecelerateInterpolator());
                        ofArgb.addUpdateListener(new ColorUpdater(0, gradientDrawable));
                        ofArgb.start();
                        // Storing the animator on the controller keeps a handle to the running
                        // animation outside this runner.
                        controller.animator = ofArgb;
                        return;
                    }
                    return;
                }
                return;
            case 6:
                ((Presenter2) this.target).callback.fail(Failure.of((Exception) this.payload));
                return;
            case 7:
                // The target is a wrapper; the real holder is its target field, which supplies the
                // activity and whether an image should be saved.
                Holder2 holder2 = (Holder2) ((MultiWrapper) this.target).target;
                boolean withImage = holder2.withImage;
                Event3 result = (Event3) this.payload;
                String imagePath = null;
                Activity activity = holder2.activity;
                // Only when an image is wanted is the camera frame converted and written;
                // otherwise imagePath stays null and no image path extra is added.
                if (withImage) {
                    ImageFrame frame = result.frame;
                    ImagePlane plane = frame.plane;
                    int rectWidth = plane.width;
                    int rectHeight = plane.height;
                    // The crop rectangle spans the whole plane, so the JPEG holds the full frame.
                    Rect rect = new Rect(0, 0, rectWidth, rectHeight);
                    int imageWidth = plane.width;
                    int imageHeight = plane.height;
                    byte[] bytes = plane.bytes;
                    int format = frame.format;
                    YuvImage yuvImage = new YuvImage(bytes, format, imageWidth, imageHeight, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The raw frame bytes are compressed to JPEG at quality 90 so that
                    // BitmapFactory can decode them into a Bitmap.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 halves both sides while decoding: a 1280 by 720 frame becomes
                    // a 640 by 360 bitmap.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int rotation = frame.rotation;
                    // A nonzero rotation makes a rotated copy through the matrix; at 90 degrees a
                    // 640 by 360 bitmap becomes 360 by 640.
                    if (rotation != 0) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                    }
                    try {
                        // The image goes to a new, uniquely named file in the activity's cache
                        // directory and is written at JPEG quality 100.
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        FileOutputStream output = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        output.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        // On an IOException imagePath stays null, so the scan result is still
                        // returned, only without the image path extra.
                        e.toString();
                    }
                }
                // The result intent always carries the scan action, the barcode text and its
                // format; every other extra is added only when its value is present.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", result.result.text);
                BarcodeResult barcodeResult = result.result;
                byte[] rawBytes = barcodeResult.rawBytes;
                intent.putExtra("SCAN_RESULT_FORMAT", barcodeResult.format.toString());
                // Raw bytes are added only when present and non-empty; a zero-length array is left
                // out.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map map = barcodeResult.metadata;
                // Each metadata key is checked on its own, so a missing key adds nothing and does
                // not stop the later ones.
                if (map != null) {
                    if (map.containsKey(ResultMetadata.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(ResultMetadata.UPC_EAN_EXTENSION).toString());
                    }
                    Number number = (Number) map.get(ResultMetadata.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) map.get(ResultMetadata.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    // Each byte segment gets its own numbered extra: two segments give
                    // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    Iterable iterable = (Iterable) map.get(ResultMetadata.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int segmentIndex = 0;
                        for (Object segment : iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, (byte[]) segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The result is set before finish() so it is delivered when the activity closes.
                activity.setResult(-1, intent);
                holder2.activity.finish();
                return;
            case 8:
                // Like id 9, this branch counts the latch down in finally, so a thread waiting on
                // it is released even when execute() throws.
                Job job = (Job) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                try {
                    job.execute();
                    return;
                } finally {
                    countDownLatch.countDown();
                }
            case 9:
                CourseRecordService courseRecordService = (CourseRecordService) this.target;
                CountDownLatch countDownLatch2 = (CountDownLatch) this.payload;
                CourseRecordService instance = CourseRecordService.instance;
                try {
                    // countDown runs in finally, so a waiter is released whether stopProjection
                    // returns or throws.
                    courseRecordService.stopProjection();
                    return;
                } finally {
                    countDownLatch2.countDown();
                }
            case 10:
                // Reaches the notifier through the holder's value, which is cast to ServiceHolder.
                MainThreadNotifier notifier2 = ((ServiceHolder) ((Holder) this.target).value).notifier;
                Handler handler = notifier2.handler;
                // With no handler the event is not delivered; otherwise it is re-posted as a
                // PostTask to run on that handler's thread.
                if (handler != null) {
                    Event2 event = (Event2) this.payload;
                    handler.post(new PostTask(notifier2, event, 0));
                    return;
                }
                return;
            case 11:
                Request2 request = (Request2) this.target;
                Dispatcher2 dispatcher2 = request.dispatcher;
                // Registration is skipped when the dispatcher's count is zero or the request has
                // been cancelled, so a cancelled request is not added to pendingRequests.
                if (dispatcher2.count == 0 || request.cancelled) {
                    return;
                }
                Looper looper = dispatcher2.looper;
                // getClass() null-checks the looper before register receives it.
                looper.getClass();
                // The handle from register is stored on the request before it joins
                // pendingRequests, so a request in that list already carries its handle.
                request.handle = dispatcher2.register(looper, request.priority, (Handle) this.payload, false);
                dispatcher2.pendingRequests.add(request);
                return;
            case 12:
                androidx.fragment.app.SpecialEffectsController.Operation fragmentOperation = (androidx.fragment.app.SpecialEffectsController.Operation) this.target;
                // Both arguments go through Kotlin's null checks, which throw on null, before the
                // effect is completed.
                Intrinsics.checkNotNullParameter(fragmentOperation, "$operation");
                androidx.fragment.app.SpecialEffectsController.Effect owner = (androidx.fragment.app.SpecialEffectsController.Effect) this.payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (Log.isLoggable("FragmentManager", 2)) {
                    fragmentOperation.toString();
                }
                // Marks this effect as finished on the operation.
                fragmentOperation.completeEffect(owner);
                return;
            case 13:
                Scheduler scheduler = (Scheduler) this.target;
                scheduler.getClass();
                ImmutableMapBuilder builder = (ImmutableMapBuilder) this.payload;
                int size = builder.size;
                // Reports completion to the scheduler's listener.
                scheduler.listener.onComplete();
                return;
            case 14:
                Scheduler scheduler3 = (Scheduler) this.target;
                scheduler3.getClass();
                // Wraps the interruption as a Failure and reports it through the scheduler's
                // listener instead of rethrowing it.
                Failure execution = Failure.of((InterruptedException) this.payload);
                scheduler3.listener.onFailure(execution);
                return;
            case 15:
                ServerSocket serverSocket = (ServerSocket) this.payload;
                // The running flag is checked before each accept, so the loop ends only after
                // running is cleared and a pending accept returns or fails.
                while (true) {
                    FloatRecordSession floatRecordSession = (FloatRecordSession) this.target;
                    if (!((AtomicBoolean) floatRecordSession.running).get()) {
                        return;
                    }
                    try {
                        // Each accepted connection goes to the executor as a new runner with id
                        // 16, so the loop returns to accept without waiting for that request to be
                        // served.
                        Socket socket = serverSocket.accept();
                        ((ExecutorService) floatRecordSession.executor).execute(new TaskRunner3(floatRecordSession, 16, socket));
                    } catch (Exception e2) {
                        // Accept failures are logged only while the session is still running;
                        // after running is cleared they are not logged and the next check ends the
                        // loop.
                        if (((AtomicBoolean) floatRecordSession.running).get()) {
                            String msg = "DeviceMigrateServer accept failed: " + e2.getMessage();
                            Intrinsics.checkNotNullParameter(msg, "message");
                            AudioEngine.logChunked('I', null, msg, false);
                        }
                    }
                }
            case 16:
                Socket socket2 = (Socket) this.payload;
                Intrinsics.checkNotNull(socket2);
                FloatRecordSession floatRecordSession2 = (FloatRecordSession) this.target;
                floatRecordSession2.getClass();
                try {
                    // A 30000 ms read timeout bounds how long a silent client can hold this
                    // worker; a read that waits that long throws and ends up in the outer handler.
                    socket2.setSoTimeout(30000);
                    try {
                        InputStream inputStream = socket2.getInputStream();
                        // A null request from parseRequest means no response is written; the
                        // socket is still closed below.
                        HttpRequest httpRequest = FloatRecordSession.parseRequest(new BufferedInputStream(inputStream));
                        if (httpRequest != null) {
                            Map query = FloatRecordSession.parseQuery(httpRequest.pathOnly);
                            String token = (String) query.get("tok");
                            String expectedToken = (String) floatRecordSession2.sessionId;
                            // Access needs a non-blank tok query value whose UTF-8 bytes equal
                            // those of the session id. MessageDigest.isEqual compares every byte
                            // instead of stopping at the first difference, and a missing or blank
                            // token gives 403.
                            boolean authorized = token != null && !StringUtils.isBlank(token) && MessageDigest.isEqual(token.getBytes(StandardCharsets.UTF_8), expectedToken.getBytes(StandardCharsets.UTF_8));
                            OutputStream outputStream = socket2.getOutputStream();
                            Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream(...)");
                            if (authorized) {
                                // Routes by path. hello returns the session name and manifest
                                // returns the startTime field, both with a JSON content type; done
                                // replies ok; file streams the file; any other path gets 404
                                // unknown.
                                switch (httpRequest.path) {
                                    case "/migrate/hello":
                                        FloatRecordSession.writeResponse(outputStream, 200, "application/json; charset=utf-8", (String) floatRecordSession2.sessionName);
                                        break;
                                    case "/migrate/file":
                                        // A missing id query value leaves fileId and file null,
                                        // which leads to the 404 missing reply.
                                        String fileIdText = (String) query.get("id");
                                        File file = null;
                                        Long fileId = fileIdText != null ? StringMatchers.parseLong(fileIdText) : null;
                                        if (fileId != null) {
                                            file = (File) ((ProgressListener) floatRecordSession2.recordController).resolve(fileId);
                                        }
                                        // Only an existing regular file is streamed; a resolved
                                        // directory or a file that no longer exists also gets 404.
                                        if (file != null && file.exists() && file.isFile()) {
                                            OutputStream outputStream2 = socket2.getOutputStream();
                                            Intrinsics.checkNotNullExpressionValue(outputStream2, "getOutputStream(...)");
                                            // After the file is written, the same id is passed to
                                            // the export scope's resolve.
                                            FloatRecordSession.writeFileResponse(outputStream2, file);
                                            ((ProgressListener) floatRecordSession2.exportScope).resolve(fileId);
                                            break;
                                        } else {
                                            OutputStream outputStream3 = socket2.getOutputStream();
                                            Intrinsics.checkNotNullExpressionValue(outputStream3, "getOutputStream(...)");
                                            FloatRecordSession.writeResponse(outputStream3, 404, "text/plain; charset=utf-8", "missing");
                                            break;
                                        }
                                    case "/migrate/manifest":
                                        FloatRecordSession.writeResponse(outputStream, 200, "application/json; charset=utf-8", (String) floatRecordSession2.startTime);
                                        break;
                                    case "/migrate/done":
                                        // The ok reply is written before the window handle is
                                        // cancelled.
                                        FloatRecordSession.writeResponse(outputStream, 200, "text/plain; charset=utf-8", "ok");
                                        ((CancelSignal) floatRecordSession2.windowHandle).cancel();
                                        break;
                                    default:
                                        FloatRecordSession.writeResponse(outputStream, 404, "text/plain; charset=utf-8", "unknown");
                                        break;
                                }
                            } else {
                                // A request without a matching token gets 403 whatever its path.
                                FloatRecordSession.writeResponse(outputStream, 403, "text/plain; charset=utf-8", "forbidden");
                            }
                        }
                    } catch (Throwable th) {
                        // close the socket, keeping th as the primary failure
                        CloseableKt.closeFinally(socket2, th);
                        // closeFinally closes the socket with th attached as the primary error,
                        // and th is then rethrown; if it is an Exception, the outer catch logs it.
                        throw th;
                    }
                    // On the normal path the socket is closed here with no pending error.
                    CloseableKt.closeFinally(socket2, null);
                    return;
                } catch (Exception e3) {
                    // Exceptions from the timeout setting, parsing, writing or closing are logged
                    // and end only this connection; the accept loop keeps running.
                    String msg2 = "DeviceMigrateServer handle failed: " + e3.getMessage();
                    Intrinsics.checkNotNullParameter(msg2, "message");
                    AudioEngine.logChunked('I', null, msg2, false);
                    return;
                }
            case 17:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this.target;
                Update internalSourceInfoRefreshMessage = (Update) this.payload;
                // pendingCount is reduced by the update's delta, and the source info is applied
                // only when it reaches zero: with 2 pending, an update of delta 1 leaves 1 and
                // returns early.
                int remaining = previewMediaPlayer.pendingCount - internalSourceInfoRefreshMessage.delta;
                previewMediaPlayer.pendingCount = remaining;
                // A seek carried by the update is recorded even while other updates are pending,
                // so it is still there when the count reaches zero.
                if (internalSourceInfoRefreshMessage.hasSeek) {
                    previewMediaPlayer.seekTarget = internalSourceInfoRefreshMessage.seekTarget;
                    previewMediaPlayer.seekPending = true;
                }
                if (remaining == 0) {
                    PlaybackParameters playbackParameters = ((PositionRef) internalSourceInfoRefreshMessage.ref).params;
                    // Going from non-empty parameters to empty ones resets the current window to
                    // -1 and the position to 0.
                    if (!previewMediaPlayer.current.params.isEmpty() && playbackParameters.isEmpty()) {
                        previewMediaPlayer.currentWindow = -1;
                        previewMediaPlayer.currentPosition = 0L;
                    }
                    if (!playbackParameters.isEmpty()) {
                        Array2 array2 = (Array2) (Object) playbackParameters;
                        List asList = Arrays.asList(array2.items);
                        // Check.require demands one parameters entry per slot, and each slot then
                        // takes the entry at its own index.
                        Check.require(asList.size() == previewMediaPlayer.slots.size());
                        for (int index = 0; index < asList.size(); index++) {
                            ((Slot) previewMediaPlayer.slots.get(index)).params = (PlaybackParameters) asList.get(index);
                        }
                    }
                    // A discontinuity is reported only when a seek is pending and the new position
                    // differs from the current one in period key or position.
                    boolean seekPending = previewMediaPlayer.seekPending;
                    boolean discontinuity = true;
                    if (seekPending) {
                        boolean equals = ((PositionRef) internalSourceInfoRefreshMessage.ref).key.equals(previewMediaPlayer.current.key);
                        PositionRef positionRef = previewMediaPlayer.current;
                        // same period at the same position: no discontinuity
                        if (equals && ((PositionRef) internalSourceInfoRefreshMessage.ref).positionUs == positionRef.playbackPositionUs) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // For a non-ad position with non-empty parameters, the period's
                            // positionInWindowUs is added: a period starting 5,000,000 us into the
                            // window, with a period position of 1,000,000 us, gives 6,000,000 us.
                            if (!playbackParameters.isEmpty() && !((PositionRef) internalSourceInfoRefreshMessage.ref).key.isAd()) {
                                PositionRef positionRef2 = (PositionRef) internalSourceInfoRefreshMessage.ref;
                                EventKey eventKey = positionRef2.key;
                                long periodPositionUs = positionRef2.positionUs;
                                playbackParameters.getPeriod(eventKey.periodUid, previewMediaPlayer.period);
                                discontinuityPositionUs = ((androidx.media3.common.Timeline.Period) previewMediaPlayer.period).positionInWindowUs + periodPositionUs;
                            } else {
                                // Ad positions, or empty parameters, use the raw period position.
                                discontinuityPositionUs = ((PositionRef) internalSourceInfoRefreshMessage.ref).positionUs;
                            }
                        } else {
                            // Same period and position as now: no discontinuity is reported, and
                            // the position gets the same constant as when no seek is pending.
                            discontinuityPositionUs = -9223372036854775807L;
                            discontinuity = false;
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        discontinuity = false;
                    }
                    // seekPending is cleared before applySeek so the next refresh starts without a
                    // pending seek; seekTarget is passed as stored.
                    previewMediaPlayer.seekPending = false;
                    previewMediaPlayer.applySeek((PositionRef) internalSourceInfoRefreshMessage.ref, 1, discontinuity, previewMediaPlayer.seekTarget, discontinuityPositionUs, -1, false);
                    return;
                }
                return;
            case 18:
                Delivery delivery = (Delivery) this.payload;
                ((Handler2) this.target).getClass();
                try {
                    // acquire the delivery's monitor before dispatching
                    synchronized (delivery) {
                    }
                    try {
                        // markDone(true) runs in finally, so the delivery is marked done even when
                        // dispatch throws.
                        delivery.receiver.dispatch(delivery.message, delivery.arg);
                        return;
                    } finally {
                        delivery.markDone(true);
                    }
                } catch (Exception2 e4) {
                    // An Exception2 is logged and then rethrown wrapped in a RuntimeException, so
                    // it still reaches the thread running this runner.
                    AppLog.logThrowable("Unexpected error delivering message on external thread.", e4);
                    throw new RuntimeException(e4);
                }
            case 19:
                Task2 task2 = (Task2) this.target;
                // Enqueues a Task3 holding the task and latch on the task's exchange; the latch is
                // only passed on here, not counted down.
                task2.getClass();
                ((Exchange) task2.exchange).enqueue(new Task3(task2, (CountDownLatch) this.payload, 1));
                return;
            case 20:
                Pool pool = (Pool) this.target;
                pool.getClass();
                Item2 item = (Item2) this.payload;
                ActionCallback2 actionCallback2 = new ActionCallback2(pool, item);
                ((Queue) pool.queue).insert(-1, actionCallback2);
                return;
            case 21:
                EditText editText = (EditText) this.target;
                Context context = editText.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                List list = (List) this.payload;
                // Copies the blocked characters into a list and removes duplicates, so a name with
                // three asterisks names the asterisk once.
                List items = CollectionUtils.toList((Iterable) list);
                List distinct = CollectionUtils.distinct(items);
                // An empty list shows no toast; otherwise the toast names each blocked character
                // once, joined by the ideographic comma.
                if (!distinct.isEmpty()) {
                    String string = context.getString(StringIds.str_file_name_blocked_char_toast, CollectionUtils.joinToString((Iterable) distinct, "、", null, null, null, 62));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Logger3.toast(string);
                    return;
                }
                return;
            case 22:
                // Ids 22, 23 and 24 all call onFailure on the controller's callback, differing
                // only in the exception type the payload is cast to: InterruptedException,
                // Exception or ExecutionException.
                Controller3 controller3 = (Controller3) this.target;
                controller3.getClass();
                Failure execution2 = Failure.of((InterruptedException) this.payload);
                controller3.callback.onFailure(execution2);
                return;
            case 23:
                ((Controller3) this.target).callback.onFailure(Failure.of((Exception) this.payload));
                return;
            case 24:
                Controller3 controller32 = (Controller3) this.target;
                controller32.getClass();
                Failure execution3 = Failure.of((ExecutionException) this.payload);
                controller32.callback.onFailure(execution3);
                return;
            case 25:
                Controller3 controller33 = (Controller3) this.target;
                controller33.getClass();
                Update2 message = (Update2) this.payload;
                // Forwards the update's code and value unchanged to onUpdate.
                int code = message.code;
                controller33.callback.onUpdate(code, message.value);
                return;
            case 26:
                ListenableFuture listenableFuture = (ListenableFuture) this.payload;
                MainActivity mainActivity = (MainActivity) this.target;
                // serviceStarted is cleared first, whatever the future's outcome.
                mainActivity.serviceStarted = false;
                Object outcome;
                // get() waits if the future is not yet done; any throwable becomes a failure
                // result instead of escaping this branch.
                try {
                    outcome = (PlaybackController) listenableFuture.get();
                } catch (Throwable th) {
                    outcome = ResultUtils.createFailure(th);
                }
                // exceptionOf is null only for a success, so a non-null value means the connection
                // failed and only an error is logged.
                Throwable exceptionOf = ResultChecks.exceptionOf(outcome);
                if (exceptionOf == null) {
                    PlaybackController controller2 = (PlaybackController) outcome;
                    // If the activity is finishing or destroyed, the controller is released
                    // instead of attached, and a failure from release is dropped.
                    if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                        mainActivity.mediaController = controller2;
                        // The previous registration task runs before the new one replaces it, and
                        // the old player listener is removed before the new one is added, so
                        // repeated connects do not stack listeners.
                        CallbackTask previousRegistration = mainActivity.mediaSessionHolder;
                        if (previousRegistration != null) {
                            previousRegistration.run();
                        }
                        CallbackRunner callbackRunner = new CallbackRunner(controller2, 11, mainActivity);
                        // Adds to the shared listener list while holding ListenerRegistry.lock.
                        synchronized (ListenerRegistry.lock) {
                            ListenerRegistry.listeners.add(callbackRunner);
                        }
                        mainActivity.mediaSessionHolder = new CallbackTask(0, callbackRunner);
                        Intrinsics.checkNotNull(controller2);
                        PlayerListener previousListener = mainActivity.playerListener;
                        if (previousListener != null) {
                            controller2.removeListener(previousListener);
                        }
                        controller2.addListener(mainActivity.playerListener = new PlayerListener(mainActivity));
                        ActivityMainBinding binding = mainActivity.binding;
                        // Each binding access throws if binding has not been set, before any
                        // listener is wired on that view.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.playingLL.setOnClickListener(new MiniPlayerClickListener(mainActivity, controller2, 2));
                        ActivityMainBinding binding2 = mainActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.playCheckBox.setOnClickListener(new MiniPlayerClickListener(controller2, mainActivity));
                        ActivityMainBinding binding3 = mainActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.closePlayIv.setOnClickListener(new MiniPlayerClickListener(mainActivity, controller2, 1));
                        mainActivity.updateMiniPlayer(controller2);
                        return;
                    }
                    try {
                        controller2.release();
                        return;
                    } catch (Throwable th) {
                        ResultUtils.createFailure(th);
                        return;
                    }
                }
                ErrorLog.log("MainActivity mini player connect failed: ", exceptionOf.getMessage());
                return;
            case 27:
                Connector connector = (Connector) this.target;
                Options options = (Options) this.payload;
                // A new CompressTask replaces any earlier one on the connector before the callback
                // is attached.
                connector.compressTask = new CompressTask(connector.context, options);
                Callback2 callback2 = connector.callback;
                Handler handler2 = connector.host.handler;
                if (callback2 == null) {
                    // A null callback throws before anything is created or registered.
                    throw new IllegalArgumentException("callback must not be null");
                }
                CompressTask compressTask = connector.compressTask;
                // add returning false means this callback is already in the set, so it is not
                // attached or registered twice.
                if (((Set) compressTask.callbacks).add(callback2)) {
                    if (handler2 == null) {
                        // Without a host handler a new Handler is created, bound to the Looper of
                        // the thread running this branch.
                        handler2 = new Handler();
                    }
                    callback2.attach(handler2);
                    Controller2 controller22 = (Controller2) compressTask.controller;
                    MediaController mediaController2 = controller22.mediaController;
                    Adapter2 adapter2 = callback2.adapter;
                    adapter2.getClass();
                    mediaController2.registerCallback(adapter2, handler2);
                    // Under the controller's lock, an available remote gets a new Stub that is
                    // stored by callback and registered, then dispatch(13) is sent; with no remote
                    // the callback joins pending with no stub.
                    synchronized (controller22.lock) {
                        Remote remote = controller22.remoteProvider.get();
                        if (remote != null) {
                            Stub stub = new Stub(callback2);
                            controller22.stubs.put(callback2, stub);
                            callback2.stub = stub;
                            try {
                                remote.register(stub);
                                callback2.dispatch(13, null, null);
                            } catch (RemoteException ignored) {
                                // registration failures are ignored
                            }
                        } else {
                            callback2.stub = null;
                            controller22.pending.add(callback2);
                        }
                    }
                }
                return;
            case 28:
                Entry entry = (Entry) this.target;
                // Passes the entry to the sink only while it is not detached.
                if (!entry.detached) {
                    ((Sink) this.payload).accept(entry);
                    return;
                }
                return;
            default:
                Context2 context2 = (Context2) this.target;
                List list2 = (List) this.payload;
                // Only when the context is cancelled is cancel(false) called on each non-null
                // future in the list, which does not interrupt work already running.
                if (context2.isCancelled()) {
                    for (int i12 = 0; i12 < list2.size(); i12++) {
                        if (list2.get(i12) != null) {
                            ((ListenableFuture) list2.get(i12)).cancel(false);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
