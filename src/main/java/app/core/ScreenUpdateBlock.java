package app.core;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts the about screen's composition group with the arguments it first had. */
public final class ScreenUpdateBlock implements Function2<Object, Object, Object> {
    private final boolean wifiOnlyDownload;
    private final Function1 event;
    private final int changed;

    public ScreenUpdateBlock(boolean wifiOnlyDownload, Function1 event, int changed) {
        this.wifiOnlyDownload = wifiOnlyDownload;
        this.event = event;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        AboutPage.AboutScreen(wifiOnlyDownload, event, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
