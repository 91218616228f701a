/*
 * A CutPlan pairs one of these values with a target extension.
 */
package app.core;

/** How a cut is carried out: copying the compressed stream, re-encoding from PCM, or not at all. */
public enum CutPath {
    STREAM_COPY,
    PCM_REENCODE,
    UNSUPPORTED
}
