/*
 * Copies bytes from an SsrcWriter's pipe to its output on a background thread. The writer supplies
 * everything the loop needs: the pipe, the output target, a chunk size, a cancel check and an
 * error slot shared with whoever waits on the writer. For other kinds, run returns at once.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Background task chosen by kind.
 * <ul>
 * <li>12 and 13: the writer thread of an {@link SsrcWriter}. It reads the writer's pipe in chunks of
 * {@code chunkSize} bytes and writes them to the output file (12, the target is a path) or stream (13) until the
 * pipe is closed or the writer's cancel check says stop. The first failure is kept in the writer's
 * {@code error}; the file (not a caller's stream) is closed at the end.</li>
 * <li>14: the bitmap task of a legacy session controller; the target is kept for the controller and running it does
 * nothing.</li>
 * </ul>
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 12 || kind == 13) {
            drain((SsrcWriter) target);
        }
    }

    private static void drain(SsrcWriter writer) {
        OutputStream out = null;
        // Only a file opened here is closed here; a stream handed in by the caller stays open for
        // the caller to close.
        boolean ownsOutput = writer.kind == 0;
        try {
            out = ownsOutput ? new FileOutputStream((String) writer.target) : (OutputStream) writer.target;
            InputStream in = writer.pipeIn;
            // A chunk size of zero or less still gets a one-byte buffer, so the loop can't turn
            // into endless zero-byte reads.
            byte[] buffer = new byte[Math.max(1, writer.chunkSize)];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Cancellation is checked after each read, so a chunk that was already read when
                // the check says stop is dropped, not written.
                if (Boolean.TRUE.equals(writer.isCancelled.invoke())) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            // compareAndSet keeps only the first failure, so a later one, such as a failure while
            // closing the file, can't replace it.
            writer.error.compareAndSet(null, e);
        } finally {
            if (ownsOutput && out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    writer.error.compareAndSet(null, e);
                }
            }
            try {
                writer.pipeIn.close();
            } catch (IOException ignored) {
                // The pipe is done with either way.
            }
        }
    }
}
