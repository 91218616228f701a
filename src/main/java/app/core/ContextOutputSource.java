/*
 * Wraps another DataSource and forwards open, read, close and position unchanged, so results and
 * IOExceptions are exactly the base source's. Only the application context is kept, never an
 * activity passed in.
 */
package app.core;

import android.content.Context;

import java.io.IOException;

/** The default data source: reads through the base source made by the factory, in the given context. */
public final class ContextOutputSource implements DataSource {
    public final Context context;
    public final DataSource baseDataSource;

    public ContextOutputSource(Context context, DataSource baseDataSource) {
        this.context = context.getApplicationContext();
        this.baseDataSource = baseDataSource;
    }

    @Override
    public long open(Object spec) throws IOException {
        return baseDataSource.open(spec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return baseDataSource.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        baseDataSource.close();
    }

    @Override
    public long position(long timeUs) {
        return baseDataSource.position(timeUs);
    }
}
