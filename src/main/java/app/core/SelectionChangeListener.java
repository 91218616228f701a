package app.core;

/** Told when the waveform's playhead or selection is moved. */
public interface SelectionChangeListener {
}
