/*
 * Immutable value: all three fields are final and set once. activity is typed as Object, so no
 * particular screen class is required here.
 */
package app.core;

/** A save the user asked for on a screen: where the audio goes and under which name. */
public final class SaveRequest {
    public final Object activity;
    public final String audioPathDir;
    public final String audioName;

    public SaveRequest(Object activity, String audioPathDir, String audioName) {
        this.activity = activity;
        this.audioPathDir = audioPathDir;
        this.audioName = audioName;
    }
}
