package app.core;


import androidx.media3.exoplayer.DecoderCounters;
/**
 * Runnable that sends one player event; kind 0 sends event 1007 for the target, any other kind
 * sends 1013 for the reading period.
 */
public final class DelayedTask2 implements Runnable {
    public final int kind;
    public final MainThreadNotifier notifier;
    public final DecoderCounters target;

    public DelayedTask2(MainThreadNotifier notifier, DecoderCounters target, int i) {
        this.kind = i;
        this.notifier = notifier;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainThreadNotifier notifier = this.notifier;
                notifier.getClass();
                int apiLevel = LooperUtils.API_LEVEL;
                PlayerCore player = notifier.listener.player;
                player.getClass();
                EventCollector collector = player.eventCollector;
                Request4 request = collector.newRequest();
                collector.send(request, 1007, new SwitchVisitor(request, this.target, 6));
                return;
            }
            default: {
                MainThreadNotifier notifier = this.notifier;
                DecoderCounters target = this.target;
                notifier.getClass();
                // The empty block only takes and releases the target's lock, so this waits until
                // no other thread holds it.
                synchronized (target) {
                }
                PlayerListener playerListener = notifier.listener;
                int apiLevel = LooperUtils.API_LEVEL;
                EventCollector collector = playerListener.player.eventCollector;
                collector.send(collector.newRequestFor((EventKey) collector.periodTracker.readingKey), 1013, new IndexedMessage(8));
                return;
            }
        }
    }
}
