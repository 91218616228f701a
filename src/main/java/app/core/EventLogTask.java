/*
 * Records one timestamp under key in the tracker's per-event map. When the tracker's shouldLog
 * allows it, it also stamps the event's last-logged time and posts a LogFlushTask carrying
 * callback to MainThreadExecutor.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 记录一次文本识别事件的时间戳，并在需要时提交日志刷新任务。
 */
public final class EventLogTask implements Runnable {
    public final Object key;

    public final Holder3 callback;

    public final BarcodeDetector tracker;

    public final long timestamp;

    public EventLogTask(BarcodeDetector tracker, DetectionKey key, long timestamp, Holder3 callback) {
        ModelKey defaultEvent = ModelKey.UNKNOWN_EVENT;
        this.tracker = tracker;
        this.key = key;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BarcodeDetector omit = tracker;

        // 处理事件计数
        HashMap eventCounts = omit.eventCounts;
        // Every run counts under this one event, whatever key is passed in.
        ModelKey event = ModelKey.AGGREGATED_ON_DEVICE_TEXT_DETECTION;

        // The event's MapDelegate is created on first use, wrapping a new empty BackingMap.
        if (!eventCounts.containsKey(event)) {
            BackingMap backingMap = new BackingMap();
            MapDelegate created = new MapDelegate();
            if (!backingMap.isEmpty()) {
                throw new IllegalArgumentException();
            }
            created.map = backingMap;
            eventCounts.put(event, created);
        }
        MapDelegate mapDelegate = (MapDelegate) eventCounts.get(event);

        Long l2 = timestamp;
        Map mapDelegate2 = mapDelegate.map;
        Object t2 = key;

        // Each key gets its own timestamp list, created holding one value on first sight and
        // appended to afterwards, so duplicate timestamps are kept.
        Collection timestamps = (Collection) mapDelegate2.get(t2);
        if (timestamps == null) {
            ArrayList newList = new ArrayList<>(3);
            if (!newList.add(l2)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            mapDelegate2.put(t2, newList);
        } else {
            timestamps.add(l2);
        }

        long elapsedRealtime = SystemClock.elapsedRealtime();

        // 检查是否应该记录日志
        if (omit.shouldLog(event, elapsedRealtime)) {
            // The stored time is the same elapsedRealtime value that shouldLog was checked
            // against.
            omit.lastLoggedTimes.put(event, elapsedRealtime);

            // 提交日志刷新任务
            MainThreadExecutor.INSTANCE.execute(new LogFlushTask(omit, callback));
        }
    }

}
