package app.core;

/** A media session's identity (id), its controller state, and whether it was closed. */
public class Session {
    public final String id;
    public Object controller;
    public volatile boolean closed;

    public Session(String id) {
        this.id = id;
    }

    public void close() {
        closed = true;
    }
}
