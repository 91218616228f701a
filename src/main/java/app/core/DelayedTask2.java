/*
 * Reports a decoder-counters object to the analytics collector of the player's ExoPlayer: kind 0
 * reports audio enabled, and any other kind reports audio disabled. Both paths reach the same
 * PreviewMediaPlayer through the notifier's listener.
 */
package app.core;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public final class DelayedTask2 implements Runnable {
    /**
     * 0 selects the enabled report, and every other value selects the disabled one.
     */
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
                // getClass here and on player throws NullPointerException if the reference is
                // null, before anything is reported.
                notifier.getClass();
                int apiLevel = LooperUtils.API_LEVEL;
                PreviewMediaPlayer player = notifier.listener.player;
                player.getClass();
                AnalyticsCollector collector = player.exoPlayer.getAnalyticsCollector();
                // The collector sends event 1007 (audio enabled) for the reading period.
                collector.onAudioEnabled(this.target);
                return;
            }
            default: {
                MainThreadNotifier notifier = this.notifier;
                DecoderCounters target = this.target;
                notifier.getClass();
                // Entering and leaving the counters' monitor makes writes that another thread made
                // while holding it visible here before they are reported.
                synchronized (target) {
                }
                EventListener playerListener = notifier.listener;
                int apiLevel = LooperUtils.API_LEVEL;
                AnalyticsCollector collector = playerListener.player.exoPlayer.getAnalyticsCollector();
                // The collector sends event 1013 (audio disabled) for the playing period.
                collector.onAudioDisabled(target);
                return;
            }
        }
    }
}
