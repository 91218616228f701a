/*
 * Accepts PCM bytes on the caller's thread and writes them into a PipedOutputStream. A background
 * thread started by the constructor reads them from the connected PipedInputStream. The two
 * constructors differ only in the target (a path or a stream), in kind, and in the IndexedTask id
 * and thread name. write refuses data once the writer is closed, cancelled or has recorded an
 * error, and close ends the pipe and waits for the thread.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.atomic.AtomicReference;

/** Feeds written data through a pipe to a background writer thread. */
public final class SsrcWriter implements java.lang.AutoCloseable {
    public final int kind;
    public final Object target;
    public final int chunkSize;
    public final int blockSize;
    public final int bufferSize;
    public final CancelSignal isCancelled;
    public final PipedOutputStream pipeOut = new PipedOutputStream();
    /**
     * output is the same stream as pipeOut: write uses one name and close uses the other.
     */
    public final PipedOutputStream output = pipeOut;
    public final PipedInputStream pipeIn;
    /**
     * Holds the first exception recorded by write; compareAndSet keeps later ones from replacing
     * it.
     */
    public final AtomicReference error = new AtomicReference<>(null);
    public final Thread writerThread;
    /**
     * volatile lets write, called from another thread, see that close has run.
     */
    public volatile boolean closed;

    public SsrcWriter(
        String outputPath,
        int chunkSize,
        int blockSize,
        int bufferSize,
        CancelSignal isCancelled) throws IOException {
        super();
        this.kind = 0;
        ParamChecks.requireNotNull(outputPath, "outputPath");
        ParamChecks.requireNotNull(isCancelled, "isCancelled");
        this.target = outputPath;
        this.chunkSize = chunkSize;
        this.blockSize = blockSize;
        this.bufferSize = bufferSize;
        this.isCancelled = isCancelled;
        // The PipedInputStream constructor connects it to pipeOut with a 524288-byte (512 KiB)
        // buffer. Writes block while that buffer is full.
        this.pipeIn = new PipedInputStream(this.pipeOut, 512*1024);
        // The thread starts only after every field is set, because the task receives this object.
        // IndexedTask id 12 serves the path target.
        Thread readerThread = new Thread(new IndexedTask(12, this), "SsrcPipeWriter");
        readerThread.start();
        this.writerThread = readerThread;
    }

    public SsrcWriter(
        OutputStream output,
        int chunkSize,
        int blockSize,
        int bufferSize,
        CancelSignal isCancelled) throws IOException {
        super();
        this.kind = 1;
        ParamChecks.requireNotNull(output, "output");
        ParamChecks.requireNotNull(isCancelled, "isCancelled");
        this.target = output;
        this.chunkSize = chunkSize;
        this.blockSize = blockSize;
        this.bufferSize = bufferSize;
        this.isCancelled = isCancelled;
        this.pipeIn = new PipedInputStream(this.pipeOut, 512*1024);
        // IndexedTask id 13 serves the stream target.
        Thread readerThread = new Thread(new IndexedTask(13, this), "SsrcStreamWriter");
        readerThread.start();
        this.writerThread = readerThread;
    }

    @Override
    public void close() {
        // Both kinds close the same way, and the closed flag makes a second call do nothing.
        switch (this.kind) {
            case 0:
                if (!this.closed) {
                    this.closed = true;
                    try {
                        // Closing the output signals end of stream to the reading thread; any
                        // failure to close is ignored.
                        this.pipeOut.close();
                    }
                    catch (Exception e) {
                    }
                    try {
                        // join waits until the thread has finished with the data. If interrupted,
                        // the interrupt flag is restored and close returns without waiting.
                        this.writerThread.join();
                        return;
                    }
                    catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                return;
            default:
                if (!this.closed) {
                    this.closed = true;
                    try {
                        this.pipeOut.close();
                    }
                    catch (Exception e) {
                    }
                    try {
                        this.writerThread.join();
                        return;
                    }
                    catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                return;
        }
    }


    /** Feeds PCM bytes to the resampler; false once it is closed, cancelled or has failed. */
    public boolean write(byte[] data) {
        // check() must return a non-null Boolean, or the unboxing throws outside the try.
        if (closed || (Boolean) isCancelled.check() || error.get() != null) {
            return false;
        }
        try {
            // This can block until the reader drains the buffer. A null data array throws inside
            // the try and is recorded like any other failure.
            output.write(data, 0, data.length);
            return true;
        } catch (Exception e) {
            // Once an error is stored, every later write returns false at the first check.
            error.compareAndSet(null, e);
            return false;
        }
    }
}
