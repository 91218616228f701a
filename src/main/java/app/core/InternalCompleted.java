/*
 * The three fixed instances are the only ones, since the constructor is private. Callers test
 * completion by comparing against them with ==, and the step name appears only in toString.
 */
package app.core;

/**
 * Markers for one-time loading steps that have completed (the bootstrap libraries, the media format support and
 * the MP3 encoder); a lazy loader returns its marker once its step has run. Markers are compared by identity.
 */
public final class InternalCompleted {
    public static final InternalCompleted bootstrapLoaded = new InternalCompleted("bootstrap");
    public static final InternalCompleted mediaFormatLoaded = new InternalCompleted("mediaFormat");
    public static final InternalCompleted mp3EncoderLoaded = new InternalCompleted("mp3Encoder");

    private final String step;

    private InternalCompleted(String step) {
        this.step = step;
    }

    @Override
    public String toString() {
        // Prints, for example, Completed(bootstrap).
        return "Completed(" + step + ")";
    }
}
