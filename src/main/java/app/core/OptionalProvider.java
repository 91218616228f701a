package app.core;

/** A provider whose supplier is given later: provided stays ProviderSentinel.UNSET until then; pending, when set, is the work waiting for it and gets the supplier. */
public final class OptionalProvider {
    public Object provided = ProviderSentinel.UNSET;
    public Action2 pending;
}
