/*
 * Links the app to the download library's service running in a separate process. `bind` records
 * the context, works out the foreground mode and binds and starts the service. When the binder
 * arrives, `onServiceConnected` stores the service, registers the progress callback, runs queued
 * work and posts a connection event. The start, pause, status and foreground calls all check
 * `isConnected` first, so they fail softly with a warning and a default result while the service
 * is absent or disconnected.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FileDownloadServiceConnection implements DownloadServiceBridge, ServiceConnection {

    /**
     * Null until the service connects and reset to null on disconnect, so `isConnected` reads it;
     * volatile because binder callbacks and callers may run on different threads.
     */
    public volatile IFileDownloadIPCService service;
    /**
     * Set by `bind` from the debug flags and cleared by `cancelForeground`.
     */
    public boolean foreground = false;

    public final ArrayList boundContexts = new ArrayList();
    /**
     * Runnables waiting for a connection, all drained in `onServiceConnected`.
     */
    public final ArrayList pendingTasks = new ArrayList();
    public final Class serviceClass;

    public final IFileDownloadIPCCallback.Stub callback;

    public FileDownloadServiceConnection() {
        final HashMap stateMap = new HashMap();
        this.serviceClass = FileDownloadService.SeparateProcessService.class;

        // 创建回调 Stub 并绑定到接口描述符
        IFileDownloadIPCCallback.Stub callbackStub = new IFileDownloadIPCCallback.Stub() {
            @Override
            public void callback(MessageSnapshot snapshot) {
                MessageSnapshotFlow.getImpl().inflow(snapshot);
            }
        };
        // Attaching the stub as its own local interface lets `queryLocalInterface` return this
        // object directly when the caller is in the same process.
        callbackStub.attachInterface(callbackStub, "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
        this.callback = callbackStub;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // 工厂转换：将 IBinder 包装为 IFileDownloadService 代理
        IFileDownloadIPCService proxy;
        // A local interface is used as is when in the same process, otherwise `asInterface` wraps
        // the binder in a remote proxy; a null binder leaves the service null, so `isConnected`
        // stays false.
        if (binder != null) {
            IInterface localIface = binder.queryLocalInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCService");
            if (localIface != null && localIface instanceof IFileDownloadIPCService) {
                proxy = (IFileDownloadIPCService) localIface;
            } else {
                proxy = IFileDownloadIPCService.Stub.asInterface(binder);
            }
        } else {
            proxy = null;
        }

        this.service = proxy;

        try {
            this.service.registerCallback(this.callback);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }

        // 遍历并执行所有挂起的任务
        List pendingTaskCopy = (List) this.pendingTasks.clone();
        this.pendingTasks.clear();
        for (final Runnable runnable : (List<Runnable>) pendingTaskCopy) {
            runnable.run();
        }

        // 发布连接成功事件
        BackgroundExecutor.runBackground(new TaskRunner(7, EventBus.instance, new FixedValueResolver(1, false), false));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
        // Posts a disconnect event with a different code (3) from the connect event (1).
        BackgroundExecutor.runBackground(new TaskRunner(7, EventBus.instance, new FixedValueResolver(3, false), false));
    }

    @Override
    public byte getStatus(int i) {
        // 0 is returned both while disconnected and when the remote call fails, so a caller cannot
        // tell those cases apart from a real status of 0.
        byte result = 0;
        if (!this.isConnected()) {
            FileDownloadLog.w(this, "request get the status for the task[%d] in the download service", Integer.valueOf(i));
            return result;
        }

        try {
            return this.service.getStatus(i);
        } catch (RemoteException e) {
            e.printStackTrace();
            return result;
        }
    }

    @Override
    public boolean isConnected() {
        return this.service != null;
    }

    @Override
    public void cancelForeground() {
        if (!this.isConnected()) {
            FileDownloadLog.w(this, "request cancel the foreground status[%B] for the download service", Boolean.TRUE);
            return;
        }

        try {
            this.service.stopForeground(true);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // Clearing in `finally` resets the flag even when the remote call throws; the early
            // return above leaves it unchanged.
            this.foreground = false;
        }
    }

    @Override
    public boolean startTask(String url, String path, boolean force, FileDownloadHeader settings) {
        if (!isConnected()) {
            // 如果未连接，记录警告并返回 false
            Object[] args = new Object[3];
            args[0] = url;
            args[1] = path;
            args[2] = Boolean.FALSE;
            FileDownloadLog.w(this, "request start the task([%s], [%s], [%B]) in the download service", args);
            return false;
        }

        try {
            // Apart from the URL, path, `force` and header, every argument is a fixed value here.
            this.service.start(url, path, false, 100, 10, 0, force, settings, false);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean pauseTask(int taskId) {
        if (!isConnected()) {
            // 如果未连接，记录警告并返回 false
            FileDownloadLog.w(this, "request pause the task[%d] in the download service", taskId);
            return false;
        }

        try {
            return this.service.pause(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isForeground() {
        return this.foreground;
    }

    @Override
    public void bind(Context context) {
        // 检查是否在 :filedownloader 进程内尝试绑定
        if (DebugFlags.isInFileDownloaderProcess(context)) {
            // Binding from inside the download process itself is refused outright.
            throw new IllegalStateException("Fatal-Exception: You can't bind the FileDownloadService in :filedownloader process.\n It's the invalid operation and is likely to cause unexpected problems.\n Maybe you want to use non-separate process mode for FileDownloader, More detail about non-separate mode, please move to wiki manually: https://github.com/lingochamp/FileDownloader/wiki/filedownloader.properties");
        }

        Intent intent = new Intent(context, this.serviceClass);

        // 记录绑定的 Context
        ArrayList contextList = this.boundContexts;
        // Each context is recorded only once, even if `bind` is called with it repeatedly.
        if (!contextList.contains(context)) {
            contextList.add(context);
        }

        // 判断是否需要前台运行
        this.foreground = DebugFlags.shouldForeground(context);
        intent.putExtra("is_foreground", this.foreground);

        // 绑定 Service
        context.bindService(intent, this, 1);

        // 启动 Service
        if (this.foreground) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
