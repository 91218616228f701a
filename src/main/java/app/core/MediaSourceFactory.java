package app.core;

/** Makes the media sources an export reads from. */
public interface MediaSourceFactory {
}
