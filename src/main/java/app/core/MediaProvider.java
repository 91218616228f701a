package app.core;

/** Provider part of a media description. */
public interface MediaProvider {
}
