package app.core;

/** A placement track one side of a widget is attached to. */
public class Track {
}
