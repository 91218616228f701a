/*
 * A triple that cannot change after construction. For example, program 1 with trackId 256 is
 * written 1/256 in the format the class comment gives.
 */
package app.core;

/** Track ids of one stream of a program: "programNumber/trackId", with ids stepping by idStep. */
public final class TrackIdSource {
    public final int programNumber;
    public final int trackId;
    public final int idStep;

    public TrackIdSource(int programNumber, int trackId, int idStep) {
        this.programNumber = programNumber;
        this.trackId = trackId;
        this.idStep = idStep;
    }
}
