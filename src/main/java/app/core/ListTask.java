package app.core;

import java.util.List;

/** A session task that works on a list of media items. */
public interface ListTask {
    /** Runs on the session's handler for the controller (its record) that sent the items. */
    void run(SessionCore session, Object controller, List items);
}
