package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An MP4 (ISO base media) file parsed into its box tree. Parsing reads only box headers: each box keeps its type,
 * position and size, and container boxes (moov, trak, udta, meta, ilst and the like) their children.
 * Closing the file closes the channel it was parsed from.
 */
public final class IsoFile implements Closeable {
    private static final Set<String> CONTAINERS = new HashSet<>(Arrays.asList(
            "moov", "trak", "mdia", "minf", "stbl", "udta", "meta", "ilst", "edts", "dinf", "mvex", "moof", "traf"));
    private static final int MAX_DEPTH = 16;

    public FileChannel channel;
    public final List<Box> boxes = new ArrayList<>();

    /**
     * Reads the boxes from the channel's position; {@code size} -1 reads to the end of the channel. The parser
     * carries the box-type configuration and is not needed for header-only parsing.
     */
    public void parse(FileChannel channel, long size, PropertiesParser parser) throws IOException {
        this.channel = channel;
        long start = channel.position();
        long end = size < 0 ? channel.size() : Math.min(channel.size(), start + size);
        boxes.addAll(readBoxes(channel, start, end, false, 0));
    }

    private static List<Box> readBoxes(FileChannel channel, long start, long end, boolean inItemList, int depth)
            throws IOException {
        List<Box> result = new ArrayList<>();
        long pos = start;
        ByteBuffer header = ByteBuffer.allocate(16);
        while (pos + 8 <= end) {
            header.clear().limit(8);
            if (readFully(channel, header, pos) < 8) break;
            header.flip();
            long boxSize = header.getInt() & 0xFFFFFFFFL;
            byte[] typeBytes = new byte[4];
            header.get(typeBytes);
            String type = new String(typeBytes, java.nio.charset.StandardCharsets.ISO_8859_1);
            int headerSize = 8;
            if (boxSize == 1) {
                header.clear().limit(8);
                if (readFully(channel, header, pos + 8) < 8) break;
                header.flip();
                boxSize = header.getLong();
                headerSize = 16;
            } else if (boxSize == 0) {
                boxSize = end - pos;
            }
            if (boxSize < headerSize || pos + boxSize > end) break;
            List<Box> children = Collections.emptyList();
            boolean container = CONTAINERS.contains(type) || inItemList;
            if (container && depth < MAX_DEPTH) {
                // meta is a full box: a version and flags word comes before its children.
                long childStart = pos + headerSize + ("meta".equals(type) ? 4 : 0);
                children = readBoxes(channel, childStart, pos + boxSize, "ilst".equals(type), depth + 1);
            }
            result.add(new ParsedBox(type, pos, boxSize, children));
            pos += boxSize;
        }
        return result;
    }

    /** The box's bytes from {@code skip} bytes past its start to its end, read from the channel. */
    public byte[] readBytes(Box box, int skip) throws IOException {
        ParsedBox parsed = (ParsedBox) box;
        ByteBuffer buffer = ByteBuffer.allocate((int) (parsed.size - skip));
        readFully(channel, buffer, parsed.offset + skip);
        return buffer.array();
    }

    private static int readFully(FileChannel channel, ByteBuffer buffer, long position) throws IOException {
        int total = 0;
        while (buffer.hasRemaining()) {
            int n = channel.read(buffer, position + total);
            if (n < 0) break;
            total += n;
        }
        return total;
    }

    @Override
    public void close() throws IOException {
        if (channel != null) {
            channel.close();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IsoFile[");
        for (int i = 0; i < boxes.size(); i++) {
            if (i > 0) sb.append(';');
            sb.append(boxes.get(i).getType());
        }
        return sb.append(']').toString();
    }

    /** A box as read from the file: header fields and, for containers, its children. */
    private static final class ParsedBox implements Box {
        final String type;
        final long offset;
        final long size;
        final List<Box> children;

        ParsedBox(String type, long offset, long size, List<Box> children) {
            this.type = type;
            this.offset = offset;
            this.size = size;
            this.children = children;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public List<Box> getBoxes() {
            return children;
        }

        @Override
        public String toString() {
            return type + "[offset=" + offset + ";size=" + size + "]";
        }
    }
}
