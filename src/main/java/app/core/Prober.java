/*
 * One method: from a context, module id and flag overrides, return a ProbeResult.
 */
package app.core;

import android.content.Context;

/** Decides which copy of a loadable module to use from the versions the flags report. */
public interface Prober {
    ProbeResult probe(Context context, String moduleId, FlagOverride flags);
}
