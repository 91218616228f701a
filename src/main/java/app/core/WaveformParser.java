/*
 * Decodes a boxed binary stream into lists of indexed geometry. Each matching box holds a float
 * coordinate table, delta-coded vertices, and groups that carry position and texture-coordinate
 * arrays. A malformed or out-of-range value anywhere makes the whole result null. A separate
 * helper shrinks packed two-float bounds.
 */
package app.core;

import java.util.ArrayList;
import java.util.zip.Inflater;

public abstract class WaveformParser {

    /**
     * Subtracts factor from both packed components without going below 0, e.g. x 10, y 3 and
     * factor 4 give 6 and 0.
     */
    public static final long shrinkPackedBounds(long bounds, float factor) {
        return Sizes.pack(
                Math.max(0.0f, CornerRadius.getX(bounds) - factor),
                Math.max(0.0f, CornerRadius.getY(bounds) - factor)
        );
    }

    /**
     * 解析盒子列表：数据可为原始格式或 raw deflate 压缩格式；格式不符时返回 null。
     */
    public static ArrayList parseWaveformBoxes(FlvReader reader) {
        FlvReader data;
        // Parsing must start at offset 0; the header is skipped, and the next int selects the raw
        // or compressed form.
        if (reader.getOffset() != 0) {
            return null;
        }
        reader.skip(7);
        switch (reader.readInt()) {
            case 1684433976:
                // 压缩数据：先解压到新的 reader
                data = new FlvReader();
                // Inflater(true) expects raw deflate with no zlib header. end is called on every
                // path, including a throw, so its native memory is released.
                Inflater inflater = new Inflater(true);
                boolean inflated;
                try {
                    inflated = LooperUtils.inflateInto(reader, data, inflater);
                } catch (Throwable th) {
                    inflater.end();
                    throw th;
                }
                if (!inflated) {
                    inflater.end();
                    return null;
                }
                inflater.end();
                break;
            case 1918990112:
                data = reader;
                break;
            default:
                return null;
        }
        ArrayList boxes = new ArrayList<>();
        int position = data.position;
        int limit = data.limit;
        while (position < limit) {
            // Each box begins with its total size, counted from its own start. A size that does
            // not move forward, or one that overruns the limit, rejects everything.
            int atomEnd = data.readInt() + position;
            if (atomEnd <= position || atomEnd > limit) {
                boxes = null;
                break;
            }
            // Boxes of other types are skipped by seeking to their end.
            if (data.readInt() != 1835365224) {
                data.seekTo(atomEnd);
                position = atomEnd;
                continue;
            }
            int coordinateCount = data.readInt();
            WaveformBoxList boxList = null;
            parse:
            if (coordinateCount >= 0 && coordinateCount <= 10000) {
                float[] coordinates = new float[coordinateCount];
                for (int i = 0; i < coordinateCount; i++) {
                    coordinates[i] = Float.intBitsToFloat(data.readInt());
                }
                int vertexCount = data.readInt();
                if (vertexCount < 0 || vertexCount > 32000) {
                    break parse;
                }
                double log2 = Math.log(2.0d);
                // Index width covers a zigzag delta of up to twice the count, e.g. 100 coordinates
                // give ceil(log2 200) = 8 bits.
                int coordinateIndexBits = (int) Math.ceil(Math.log(coordinateCount * 2.0d) / log2);
                byte[] buffer = data.buffer;
                BitReader bits = new BitReader(buffer, buffer.length);
                // The bit reader starts where the byte reader stopped and reads the same buffer,
                // but it does not move data.position.
                bits.seekBits(data.position * 8);
                // 每个顶点 5 个分量，按分量做 zigzag 差分编码的坐标索引
                float[] vertices = new float[vertexCount * 5];
                int[] lastIndices = new int[5];
                int outIndex = 0;
                for (int vertex = 0; vertex < vertexCount; vertex++) {
                    for (int component = 0; component < 5; component++) {
                        int previous = lastIndices[component];
                        int zigZag = bits.readBits(coordinateIndexBits);
                        // Each of the five components keeps its own running index, e.g. previous 5
                        // with code 3 (delta -2) gives 3. Any index outside the table rejects the
                        // parse.
                        int index = ((zigZag >> 1) ^ (-(zigZag & 1))) + previous;
                        if (index >= coordinateCount || index < 0) {
                            break parse;
                        }
                        vertices[outIndex] = coordinates[index];
                        lastIndices[component] = index;
                        outIndex++;
                    }
                }
                // 对齐到字节边界
                bits.seekBits((bits.getBitPosition() + 7) & (-8));
                int boxCount = bits.readBits(32);
                // 每个盒子至少占用 48 位（类型、模式、索引数），数量不能超过剩余数据所能容纳的上限
                long remainingBits = (long) buffer.length * 8 - bits.getBitPosition();
                // For example, 960 remaining bits allow at most 20 boxes, which caps the array
                // before it is allocated.
                if (boxCount < 0 || boxCount > remainingBits / 48) {
                    break parse;
                }
                WaveformBox[] boxArray = new WaveformBox[boxCount];
                for (int box = 0; box < boxCount; box++) {
                    int boxType = bits.readBits(8);
                    int boxMode = bits.readBits(8);
                    int indexCount = bits.readBits(32);
                    if (indexCount < 0 || indexCount > 128000) {
                        break parse;
                    }
                    int vertexIndexBits = (int) Math.ceil(Math.log(vertexCount * 2.0d) / log2);
                    float[] positions = new float[indexCount * 3];
                    float[] texCoords = new float[indexCount * 2];
                    int vertexIndex = 0;
                    for (int k = 0; k < indexCount; k++) {
                        int zigZag = bits.readBits(vertexIndexBits);
                        // Vertex indexes are delta coded within each box, starting from 0.
                        // Components 0 to 2 become positions, and components 3 and 4 texture
                        // coordinates.
                        vertexIndex = ((zigZag >> 1) ^ (-(zigZag & 1))) + vertexIndex;
                        if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                            break parse;
                        }
                        int target3 = k * 3;
                        int source = vertexIndex * 5;
                        positions[target3] = vertices[source];
                        positions[target3 + 1] = vertices[source + 1];
                        positions[target3 + 2] = vertices[source + 2];
                        int target2 = k * 2;
                        texCoords[target2] = vertices[source + 3];
                        texCoords[target2 + 1] = vertices[source + 4];
                    }
                    boxArray[box] = new WaveformBox(boxType, positions, texCoords, boxMode);
                }
                boxList = new WaveformBoxList(boxArray);
            }
            // Any failed check leaves boxList null, so the parse returns null instead of a partial
            // list.
            if (boxList == null) {
                boxes = null;
                break;
            }
            boxes.add(boxList);
            // Seeking to atomEnd is what moves the byte reader past the bit-decoded payload.
            data.seekTo(atomEnd);
            position = atomEnd;
        }
        return boxes;
    }
}
