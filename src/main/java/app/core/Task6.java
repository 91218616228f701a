/*
 * Callback with one no-argument run method and no result.
 */
package app.core;

public interface Task6 {
  void run();
}
