package app.core;

/** A renderer output that shows text (subtitles). */
public interface TextComponent {
}
