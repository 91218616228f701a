/*
 * Single-constant enum; base is the only escape mode available.
 */
package app.core;

/** Entity escape mode of the HTML output settings ({@link ParserConfig}); base is the default. */
public enum ParseMode {
    base
}
