/*
 * Holds an enabled flag exposed through Toggle. The eight Track fields and two TrackSource fields
 * are plain public slots with no logic in this class.
 */
package app.core;

public final class TrackSwitches implements Toggle {
    public boolean enabled;
    public Track leftTrack;
    public Track topTrack;
    public Track rightTrack;
    public Track bottomTrack;
    public Track startTrack;
    public Track endTrack;
    public Track centerTrack;
    public Track overlayTrack;
    public TrackSource firstSource;
    public TrackSource secondSource;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}
