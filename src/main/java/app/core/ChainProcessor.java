/*
 * Contract for a step that turns a ChainInput, a list and a long into a ChainResult.
 */
package app.core;

import java.util.List;

public interface ChainProcessor {
    ChainResult process(ChainInput input, List list, long j);
}
