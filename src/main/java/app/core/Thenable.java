package app.core;

/**
 * Action2 given an AsyncResult, returning an untyped object.
 */
public interface Thenable {
  Object then(AsyncResult result);
}
