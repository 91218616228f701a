/*
 * Picks a Glide DataRewinder kind by group: 0 pairs ByteBuffer with ByteBufferSource, 1 wraps any
 * object in ObjectSource, and every other value pairs ParcelFileDescriptor with Glide's
 * ParcelFileDescriptorRewinder. getTargetClass and convert switch on the same group, so for one
 * instance they describe the same kind.
 */
package app.core;

import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class Cache implements TypeMapper {
    public final int group;

    public Cache(int i) {
        this.group = i;
    }

    @Override
    public Class getTargetClass() {
        switch (this.group) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public DataRewinder convert(Object v) {
        switch (this.group) {
            case 0:
                return new ByteBufferSource((ByteBuffer) v, 0);
            case 1:
                Object data = v;
                return new ObjectSource(data);
            default:
                return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor) v);
        }
    }
}
