package app.core;

/** Something that owns playback slots. */
public interface SlotSource {
}
