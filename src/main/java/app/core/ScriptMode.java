/*
 * Two choices that pick which character set the converted text uses.
 */
package app.core;

/** Whether text is turned into superscript or subscript characters. */
public enum ScriptMode {
    SUPERSCRIPT,
    SUBSCRIPT
}
