/*
 * Implements ImageFutureLoader by submitting a BitmapLoadCallable to the executor and returning
 * its ListenableFuture. The callable is given this connector, so it can read dataSourceFactory and
 * decodeOptions from here. The binder and pendingTasks fields are public and unsynchronized.
 */
package app.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Loads bitmaps for media artwork: bytes are decoded directly, a Uri is read through the data
 * source factory first, each on the loader's executor. It also keeps the binder and the tasks
 * waiting for it while a service connection is set up.
 */
public final class ServiceConnector implements ImageFutureLoader {
    /**
     * Shared by every connector built from a Context. Because it has a single thread, all of their
     * loads run one after another.
     */
    public static final ListeningExecutorService defaultInstance = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());

    public final ListeningExecutorService executor;
    public final ChannelFlowProducer dataSourceFactory;
    public final BitmapFactory.Options decodeOptions;
    public Object binder;
    public final ArrayList pendingTasks = new ArrayList();

    public ServiceConnector(Context context) {
        // The Context constructor uses the shared executor and leaves decodeOptions null.
        this(defaultInstance, new ChannelFlowProducer(context, 28), null);
    }

    public ServiceConnector(ListeningExecutorService executor, ChannelFlowProducer dataSourceFactory, BitmapFactory.Options decodeOptions) {
        this.executor = executor;
        this.dataSourceFactory = dataSourceFactory;
        this.decodeOptions = decodeOptions;
    }

    @Override
    public ListenableFuture loadFutureForBytes(byte[] data) {
        // Kind 0 marks the input as raw bytes; kind 1 below marks a Uri to be read through the
        // data source factory.
        return executor.submit(new BitmapLoadCallable(this, data, 0));
    }

    @Override
    public ListenableFuture loadFutureForUri(Uri uri) {
        return executor.submit(new BitmapLoadCallable(this, uri, 1));
    }
}
