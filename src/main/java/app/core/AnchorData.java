package app.core;

/** Source information kept for an anchored slot-table group. */
public final class AnchorData {
}
