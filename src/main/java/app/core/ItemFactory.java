package app.core;

/** Makes the items of a windowed item list. */
public interface ItemFactory {
}
