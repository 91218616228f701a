/*
 * Callback whose then method receives an AsyncResult and returns an object.
 */
package app.core;

public interface Thenable {
  Object then(AsyncResult result);
}
