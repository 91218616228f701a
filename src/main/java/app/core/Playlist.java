package app.core;

import java.util.ArrayList;

/** Ordered list of pending updates (Mp3Transcoder.firstElement reads the head). */
public final class Playlist extends ArrayList<Object> {
}
