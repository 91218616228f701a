package app.core;

/** The state an entry owner keeps for one entry. */
public interface StateEntry {
}
