/*
 * Produces a decoded bitmap from one of two inputs, chosen by kind: a byte array decoded directly,
 * or a Uri whose content is first read fully through a data source from the connector's factory.
 * Both paths end in ChannelAwaitUtil.decodeRotatedBitmap with the connector's decodeOptions, read
 * when call runs.
 */
package app.core;

import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

// 从 bytes 或 Uri 读取数据并解码为 Bitmap。
public final class BitmapLoadCallable implements Callable {
    /**
     * Any nonzero value selects the Uri path, so input must then be a Uri or call throws
     * ClassCastException.
     */
    public final int kind;// 0 = bytes，其他 = Uri
    public final Object input;// byte[] 或 Uri
    public final ServiceConnector source;

    public BitmapLoadCallable(ServiceConnector connector, Object input, int kind) {
        this.kind = kind;
        this.source = connector;
        this.input = input;
    }

    @Override
    public Object call() throws IOException {
        if (kind == 0) {
            byte[] bytes = (byte[]) input;
            return ChannelAwaitUtil.INSTANCE.decodeRotatedBitmap(bytes, bytes.length, source.decodeOptions);
        }
        final Object bytes = (Uri) input;
        final ServiceConnector service2 = source;
        DataSource source2 = service2.dataSourceFactory.createOutput();
        BitmapFactory.Options decodeOptions = service2.decodeOptions;
        try {
            source2.open(new DataSpec((Uri) bytes));
            byte[] buf = new byte[1024];
            int opened = 0;
            int read = 0;
            while (read != -1) {
                // The buffer doubles only once it is full; a 3000-byte stream grows it from 1024
                // to 2048 to 4096, and the final copyOf trims it to 3000.
                if (opened == buf.length) {
                    buf = Arrays.copyOf(buf, buf.length * 2);
                }
                int read2 = source2.read(buf, opened, buf.length - opened);
                if (read2 != -1) {
                    opened += read2;
                }
                read = read2;
            }
            byte[] bArrCopyOf = Arrays.copyOf(buf, opened);
            return ChannelAwaitUtil.INSTANCE.decodeRotatedBitmap(bArrCopyOf, bArrCopyOf.length, decodeOptions);
        } finally {
            // Runs after success and after any read or decode failure, so the opened source is
            // always closed.
            source2.close();
        }
    }

}
