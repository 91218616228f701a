package app.core;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.Objects;

/**
 * Kind 0 only posts a fresh payload. Any other kind also configures the handler afterwards,
 * except kind 2, the command result listener of the second constructor.
 */
public final class ResultTask implements Runnable {
    public final int kind;
    public final ListSender owner;
    public final TaskSource source;

    public ResultTask(ListSender listSender, TaskSource taskSource, int i) {
        this.kind = i;
        this.owner = listSender;
        this.source = taskSource;
    }

    /** Kind 2 only: the session, the result future of a controller's command and that controller. */
    public SessionImpl session;
    public ListenableFuture result;
    public ControllerRecord controller;

    /**
     * Always builds kind 2, the listener of a library command's result: once the result is in, the
     * session's stub hears that the controller's command has finished.
     */
    public ResultTask(SessionImpl sessionImpl, ListenableFuture resultFuture, ControllerRecord controllerRecord, int i) {
        this.kind = 2;
        this.owner = null;
        this.source = null;
        this.session = sessionImpl;
        this.result = resultFuture;
        this.controller = controllerRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                ListSender listSender = this.owner;
                Objects.requireNonNull(listSender);
                Payload payload = this.source.createPayload();
                // The payload is posted before the handler is configured.
                listSender.dispatcher.putAndNotify(payload);
                return;
            }
            case 2: {
                this.session.stub.onCommandDone(this.controller);
                return;
            }
            default: {
                ListSender listSender2 = this.owner;
                Objects.requireNonNull(listSender2);
                TaskSource taskSource2 = this.source;
                Payload payload2 = taskSource2.createPayload();
                listSender2.dispatcher.putAndNotify(payload2);
                // Source options are used only when capability 17 is present; otherwise
                // Options.DEFAULT.
                Options capabilities = taskSource2.getCapabilities().has(17) ? taskSource2.getOptions() : Options.DEFAULT;
                listSender2.handler.configure(capabilities);
                return;
            }
        }
    }
}
