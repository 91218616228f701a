package app.core;


import javax.inject.Provider;
/** Provider part of a media description. */
public interface MediaProvider {
}
