/*
 * Pairs a target object with a long offset and uses the pair in two ways. writeField sends the
 * target Entry's value and the offset to a RemoteBinder. resolve passes the target as a one-item
 * MediaItem list, together with 0 and the offset, to the browse context. The target must be an
 * Entry for writeField and a MediaItem for resolve, or the cast fails.
 */
package app.core;

import android.os.RemoteException;

public final class ValueWriter implements FieldWriter, Resolver {
    public final Object target;
    public final long offset;

    public ValueWriter(Object obj, long j) {
        this.target = obj;
        this.offset = j;
    }

    @Override
    public void writeField(RemoteBinder remoteBinder, int i) throws RemoteException {
        remoteBinder.writeValue(((Entry) this.target).value, i, this.offset);
    }

    @Override
    public Object resolve(BrowseContext browseContext, ControllerInfo controllerInfo, int i) {
        return browseContext.resolveWith(controllerInfo, MediaSourceBuilder.singletonList((MediaItem) this.target), 0, this.offset);
    }
}
