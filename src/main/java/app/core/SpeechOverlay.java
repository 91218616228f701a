/*
 * Immutable; the controller is set at construction and can't be swapped.
 */
package app.core;

/** A speech overlay and the recording it runs. */
public final class SpeechOverlay {
    public final RecordController2 controller;

    public SpeechOverlay(RecordController2 controller) {
        this.controller = controller;
    }
}
