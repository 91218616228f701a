/*
 * Two getters with no link between them; each implementation supplies its own texts.
 */
package app.core;

/** The texts shown when a request fails on the network or its answer cannot be read. */
public interface ErrorMessages {
    String getNetworkErrorMessage();

    String getParseErrorMessage();
}
