/*
 * Moves whole files and streams into byte buffers and back. mapFile maps a file read-only into
 * memory, and readToBuffer drains a stream into a direct buffer using one shared reusable chunk.
 * writeToFile replaces a file's content with a buffer's bytes, starting from the buffer's
 * beginning. Each method closes the channel and file it opened on both success and failure,
 * ignoring errors from close.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers {
    /**
     * Holds at most one 16 KB scratch array. getAndSet(null) hands it to only one reader at a
     * time, and a concurrent reader allocates its own.
     */
    public static final AtomicReference spareBuffer = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel channel = null;
        RandomAccessFile file1 = null;
        MappedByteBuffer buffer;
        try {
            long length = file.length();
            // Limited to Integer.MAX_VALUE bytes because buffer indices are ints. A 0-byte file is
            // also rejected with an IOException rather than mapped as an empty buffer.
            if (length > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }
            if (length == 0L) {
                throw new IOException("File unsuitable for memory mapping");
            }
            file1 = new RandomAccessFile(file, "r");
            channel = file1.getChannel();
            // load() brings the mapped pages into memory. A mapping stays valid after its channel
            // is closed below.
            buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
        } catch (Throwable t) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored1) {
                }
            }
            if (file1 != null) {
                try {
                    file1.close();
                } catch (IOException ignored2) {
                }
            }
            // Rethrown after cleanup, so the caller sees the original failure.
            throw t;
        }
        try {
            channel.close();
        } catch (IOException ignored1) {
        }
        try {
            file1.close();
        } catch (IOException ignored2) {
        }
        return buffer;
    }

    public static ByteBuffer readToBuffer(InputStream stream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(16384);
        AtomicReference atomicReference = spareBuffer;
        byte[] chunk = (byte[])atomicReference.getAndSet(null);
        if(chunk == null) {
            chunk = new byte[16384];
        }
        // read returns -1 at end of stream. A 0-byte read writes nothing and the loop continues.
        for(int read = stream.read(chunk); read >= 0; read = stream.read(chunk)) {
            output.write(chunk, 0, read);
        }
        // The chunk is returned for reuse only after a full read. If read throws, the next call
        // allocates a new one.
        atomicReference.set(chunk);
        byte[] bytes = output.toByteArray();
        // The direct buffer is exactly the data size and is rewound to position 0, so it reads
        // from the start. An empty stream gives a zero-capacity buffer.
        return FileBuffers.rewind(ByteBuffer.allocateDirect(bytes.length)
            .put(bytes));
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        return (ByteBuffer)(((Buffer) byteBuffer).position(0));
    }

    public static void writeToFile(ByteBuffer data, File output) throws IOException {
        // Only the position is reset, so writing starts at byte 0 however far the buffer was
        // already read. The limit is left unchanged.
        rewind(data);
        FileChannel fc = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(output, "rw");
            fc = raf.getChannel();
            fc.write(data);
            // Truncating at the write end drops leftover bytes, so a 10-byte buffer written over a
            // 100-byte file leaves 10 bytes. force(false) flushes the content without the
            // metadata.
            fc.truncate(fc.position());
            fc.force(false);
            // The closes repeated below act on already-closed objects and have no effect.
            fc.close();
            raf.close();
        } catch(Throwable t) {
            if(fc != null) {
                try {
                    fc.close();
                }
                catch(IOException ignored1) {
                }
            }
            if(raf != null) {
                try {
                    raf.close();
                }
                catch(IOException ignored2) {
                }
            }
            throw t;
        }
        try {
            fc.close();
        }
        catch(IOException ignored1) {
        }
        try {
            raf.close();
        }
        catch(IOException ignored2) {
        }
    }
}
