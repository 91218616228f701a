/*
 * Decodes the script-data values of an FLV onMetaData tag, in the AMF0 encoding, and keeps the
 * duration and keyframe index it finds. parseMetaData checks the tag header, reads the top-level
 * ECMA array through readEcmaArray, and readValue recurses through nested objects and arrays,
 * using readString for keys. Every read advances the shared position of the given FlvReader, so
 * values must be read in the order they appear.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlvMetadataParser extends EventDispatcher {
    /**
     * Set only when the metadata holds a positive duration, in microseconds; otherwise any earlier
     * value stays.
     */
    public long durationUs;
    /**
     * Byte offsets and microsecond times of keyframes, filled index by index in parallel and both
     * reset to empty if any entry is not a number.
     */
    public long[] keyframePositions;
    public long[] keyframeTimes;

    public static Serializable readValue(int i, FlvReader flvReader) {
        switch (i) {
            case 0:
                // Type 0 reads eight bytes and reinterprets them as an IEEE double.
                return Double.valueOf(Double.longBitsToDouble(flvReader.readLong()));
            case 1:
                // Only a byte of exactly 1 counts as true; 2 gives false.
                return Boolean.valueOf(flvReader.readUnsignedByte() == 1);
            case 2:
                return readString(flvReader);
            case 3:
                HashMap map = new HashMap();
                while (true) {
                    String string = readString(flvReader);
                    int unsignedByte = flvReader.readUnsignedByte();
                    // type 9 marks the end of the object
                    if (unsignedByte == 9) {
                        return map;
                    }
                    // Values of types this method does not handle come back null and their key is
                    // dropped.
                    Serializable value = readValue(unsignedByte, flvReader);
                    if (value != null) {
                        map.put(string, value);
                    }
                }
            case 8:
                return readEcmaArray(flvReader);
            case 10:
                int i2 = flvReader.readInt();
                ArrayList arrayList = new ArrayList(initialCapacity(i2, flvReader));
                for (int i3 = 0; i3 < i2; i3++) {
                    Serializable value2 = readValue(flvReader.readUnsignedByte(), flvReader);
                    if (value2 != null) {
                        arrayList.add(value2);
                    }
                }
                return arrayList;
            case 11:
                // Dates are stored as a double millisecond count, truncated here to long, followed
                // by two more bytes that are skipped.
                long jLongBitsToDouble = (long) Double.longBitsToDouble(flvReader.readLong());
                flvReader.skip(2);
                return new Date(jLongBitsToDouble);
            default:
                return null;
        }
    }

    public static HashMap readEcmaArray(FlvReader flvReader) {
        int i = flvReader.readInt();
        HashMap map = new HashMap(initialCapacity(i, flvReader));
        for (int i2 = 0; i2 < i; i2++) {
            String string = readString(flvReader);
            Serializable value = readValue(flvReader.readUnsignedByte(), flvReader);
            if (value != null) {
                map.put(string, value);
            }
        }
        return map;
    }

    // Every entry takes at least one byte, so the remaining data bounds the count.
    private static int initialCapacity(int count, FlvReader flvReader) {
        // For example, a count of 1,000,000 with 40 bytes left gives 40, and a negative count
        // gives 0.
        return Math.max(0, Math.min(count, flvReader.remaining()));
    }

    public static String readString(FlvReader flvReader) {
        int unsignedShort = flvReader.readUnsignedShort();
        // The start position is taken before skip so the string covers exactly the skipped bytes,
        // decoded with the platform default charset.
        int i = flvReader.position;
        flvReader.skip(unsignedShort);
        return new String(flvReader.data, i, unsignedShort);
    }

    public final boolean parseMetaData(long j, FlvReader flvReader) {
        if (flvReader.readUnsignedByte() != 2) {
            return false;
        }
        if (!"onMetaData".equals(readString(flvReader))) {
            return false;
        }
        if (flvReader.remaining() == 0) {
            return false;
        }
        if (flvReader.readUnsignedByte() != 8) {
            return false;
        }
        HashMap mapReadEcmaArray = readEcmaArray(flvReader);
        Object obj = mapReadEcmaArray.get("duration");
        // For example, a duration of 12.5 seconds becomes 12,500,000 microseconds.
        if ((obj instanceof Double) && ((Double) obj).doubleValue() > 0.0d) {
            this.durationUs = (long) (((Double) obj).doubleValue() * 1000000.0d);
        }
        Object obj2 = mapReadEcmaArray.get("keyframes");
        if (obj2 instanceof Map) {
            Map map = (Map) obj2;
            Object obj3 = map.get("filepositions");
            Object obj4 = map.get("times");
            if ((obj3 instanceof List) && (obj4 instanceof List)) {
                List list = (List) obj3;
                List list2 = (List) obj4;
                // Array sizes follow the times list; the positions list is read at the same
                // indices.
                int size = list2.size();
                this.keyframePositions = new long[size];
                this.keyframeTimes = new long[size];
                for (int i = 0; i < size; i++) {
                    Object obj5 = list.get(i);
                    Object obj6 = list2.get(i);
                    if ((obj6 instanceof Double) && (obj5 instanceof Double)) {
                        this.keyframeTimes[i] = (long) (((Double) obj6).doubleValue() * 1000000.0d);
                        this.keyframePositions[i] = ((Double) obj5).longValue();
                    } else {
                        this.keyframePositions = new long[0];
                        this.keyframeTimes = new long[0];
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public FlvMetadataParser(int i, Object obj) {
        super(i, obj);
    }
}
