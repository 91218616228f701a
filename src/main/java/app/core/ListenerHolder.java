/*
 * A mutable holder whose listener field stays null until someone assigns it.
 */
package app.core;

import com.tencent.tauth.IUiListener;

/** The QQ sign-in listener kept for one pending request action. */
public final class ListenerHolder {
    public IUiListener listener;
}
