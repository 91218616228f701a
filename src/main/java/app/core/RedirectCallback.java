/*
 * invoke ignores its argument and returns Unit.INSTANCE; host and kind are only stored as public
 * fields.
 */
package app.core;

import kotlin.Unit;

/** Action2 handed to a guide page: {@code kind} tells which of the host's redirect actions it stands for. */
public final class RedirectCallback implements Action2<Object, Object> {
    public final Object host;
    public final int kind;

    public RedirectCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        return Unit.INSTANCE;
    }
}
