package app.core;

import java.util.Objects;

/**
 * Kind 0 only posts a fresh payload. Any other kind also configures the handler afterwards.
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
