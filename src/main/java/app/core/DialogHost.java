package app.core;

/** Owner of a dialog kept in a DialogHolder. */
public interface DialogHost {
}
