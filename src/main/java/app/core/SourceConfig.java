/*
 * Immutable and passed whole to layout. spans and placeholders are untyped Objects, so only the
 * code that builds and reads them fixes their element types. References are stored as given, not
 * copied.
 */
package app.core;

/** What a paragraph is laid out from: its text, style, span and placeholder lists, font resolver and density scope. */
public final class SourceConfig {
    public final String text;
    public final AudioSource style;
    public final Object spans;
    public final Object placeholders;
    public final ExportOptions fontResolver;
    public final DrawingScope density;

    public SourceConfig(String text, AudioSource style, Object spans, Object placeholders, ExportOptions fontResolver, DrawingScope density) {
        this.text = text;
        this.style = style;
        this.spans = spans;
        this.placeholders = placeholders;
        this.fontResolver = fontResolver;
        this.density = density;
    }
}
