package app.core;

/** A track opened on a media output writer; samples are written to it. */
public interface SampleTarget {
}
