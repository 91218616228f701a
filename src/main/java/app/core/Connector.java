package app.core;

import android.content.Context;

/** Connection of a media controller: context, the connection task with its callbacks, the callback to add, and the host's handler. */
public final class Connector {
    public Context context;
    public CompressTask compressTask;
    public Callback2 callback;
    public MainHandler host;
}
