package app.core;

/** Draws the frames of a composition into the output (made by a RendererFactory). */
public interface CompositionRenderer {
}
