/*
 * Pairs a CompressTask with a pending list and a one-thread executor whose thread is named from
 * the given index with the prefix "Flow-". The core thread may time out after 15 idle seconds, so
 * no thread lingers while nothing is queued.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FlowExecutor {
    public final CompressTask host;
    public final ArrayList pending;
    public final ThreadPoolExecutor executor;

    public FlowExecutor(CompressTask host, int index) {
        this.host = host;
        this.pending = new ArrayList();
        String threadName = MarkerText.formatName(index, "Flow-");
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // One core and one maximum thread with an unbounded queue: tasks run one at a time in
        // submission order and are not rejected for capacity.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS, queue, new NamedThreadFactory(threadName));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = threadPoolExecutor;
    }
}
