/*
 * Holds one session's legacy-side parts: a channel keeping the latest payload, a queue handler
 * with its options, a holder whose scope owns a root Job, and the state and command handler passed
 * in. toControllerInfo maps a caller to a controller record. It builds a candidate, searches
 * state.controllers for an equal record, and attaches the candidate only when none matches. On a
 * caller's first call the search misses, and the candidate is attached and returned. Later calls
 * find that stored record and return it instead.
 */
package app.core;

import android.os.Bundle;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Legacy (platform media session) side of a session: posts the player state it is given to its
 * channel ({@link ResultTask}), keeps the queue options, and hands the commands that come in through
 * the platform session to the command handler once that session is active ({@link TaskRunnable4}).
 */
public final class ListSender {
    public final Channel dispatcher = new Channel();
    public final QueueHandler handler = new QueueHandler();
    /** The session's state; commands that arrive once it is closed are dropped. */
    public final BrowseContext state;
    public final Holder holder = new Holder();
    /** Decides which controller commands are carried out. */
    public final ToolbarBinding commandHandler;

    public ListSender(BrowseContext state, ToolbarBinding commandHandler) {
        this.state = state;
        this.commandHandler = commandHandler;
    }

    /**
     * The connected controller of the caller. A caller not seen before is connected now, as a legacy
     * controller: no session token, interface or player version, and no connection hints.
     */
    public ControllerInfo toControllerInfo(CallerInfo callerInfo) {
        ControllerHandle.Info identity = callerInfo.identity;
        // Built from the caller's package, pid and uid; all other arguments are constants, so two
        // calls for one caller build equal candidates.
        ControllerInfo controllerInfo = new ControllerInfo(new ControllerHandle(identity.packageName, identity.pid, identity.uid), 0, 0, false, null, Bundle.EMPTY);
        // Without tokens, equals compares package, pid and uid, so a known caller gets its first record.
        for (ControllerInfo connected : state.controllers) {
            if (connected.equals(controllerInfo)) {
                return connected;
            }
        }
        // Reached only when no connected record matched, so the returned object is the one now
        // held in state.
        state.attach(controllerInfo);
        return controllerInfo;
    }

    /** Where the player state goes: the latest payload is kept, and threads waiting on it are woken. */
    public static final class Channel {
        private Payload latest;

        /**
         * The method must be synchronized: notifyAll may only be called while holding this
         * object's monitor, otherwise IllegalMonitorStateException is thrown.
         */
        public synchronized void putAndNotify(Payload payload) {
            // Only the latest payload is kept; a later put overwrites an earlier one whether or
            // not it was read.
            this.latest = payload;
            notifyAll();
        }
    }

    /** The queue side: the options the latest queue was sent with. */
    public static final class QueueHandler {
        /**
         * Starts at Options.DEFAULT, so the options are not null before the first configure.
         */
        private Options options = Options.DEFAULT;

        public synchronized void configure(Options options) {
            this.options = options;
        }
    }

    /** The platform session's holder: its scope's job stays active until the session is given up. */
    public static final class Holder {
        public final Scope scope = new Scope();
    }

    public static final class Scope {
        /**
         * Job(null) makes a root job with no parent, so it is not cancelled through any other
         * job's cancellation.
         */
        public final Job job = JobKt.Job((Job) null);
    }
}
