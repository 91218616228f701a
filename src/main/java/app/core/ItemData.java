package app.core;

/** One entry of the repeated item field of {@link ProtoMessage}. */
public final class ItemData {
}
