/*
 * Compose content lambda that renders ComposerError with its stored title, message, cancelable
 * flag, listener and requestCode; the second invoke argument is unboxed but unused.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LaunchBlock implements Function2 {
    public final boolean cancelable;
    public final String message;
    public final CancelSignal listener;
    public final int requestCode;
    public final String title;

    public LaunchBlock(String str, String str2, boolean z, CancelSignal cancelSignal, int i) {
        this.title = str;
        this.message = str2;
        this.cancelable = z;
        this.listener = cancelSignal;
        this.requestCode = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // requestCode | 1 forces the lowest bit on before HeaderParser.updateFlags, so 4 goes in
        // as 5 and 5 stays 5.
        ComposerError.render(this.title, this.message, this.cancelable, this.listener, composer, HeaderParser.updateFlags(this.requestCode | 1));
        return Unit.INSTANCE;
    }
}
