package app.core;

/** Video settings a composition renderer is created with (no members are read yet). */
public final class VideoConfig {
}
