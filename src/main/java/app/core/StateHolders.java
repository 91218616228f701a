package app.core;

/**
 * Holder for static states.
 */
public abstract class StateHolders {

    /**
     * One completed future holding false, shared by every caller.
     */
    public static final Future2 falseState = Futures.completed(Boolean.FALSE);
}
