package app.core;

/** Why an automatic transcription stopped and the user should be guided to a page (none are produced yet). */
public enum TranscribeReason {
}
