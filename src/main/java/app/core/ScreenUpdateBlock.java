/*
 * Holds the about screen's arguments so the composition can run that group again with the same
 * values.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts the about screen's composition group with the arguments it first had. */
public final class ScreenUpdateBlock implements Function2<Composer, Integer, Unit> {
    private final boolean wifiOnlyDownload;
    private final Function1 event;
    private final int changed;

    public ScreenUpdateBlock(boolean wifiOnlyDownload, Function1 event, int changed) {
        this.wifiOnlyDownload = wifiOnlyDownload;
        this.event = event;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // ORs 1 into the saved changed flags, then calls AboutScreen with the same wifi flag and
        // event callback.
        AboutPage.AboutScreen(wifiOnlyDownload, event, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
