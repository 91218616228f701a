/*
 * Clients report closure, accept an account accessor plus scopes, expose their pending tasks and
 * take a label.
 */
package app.core;

import java.util.Set;

/** The service client a sign-in broker connects: attaches the account accessor with its scopes once connected. */
public interface ChannelController {
    boolean isClosed();

    void attach(AccountAccessor accessor, Set scopes);

    Set getPendingTasks();

    void setLabel(String label);
}
