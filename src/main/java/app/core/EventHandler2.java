/*
 * Callback contract taking an integer code and a serializable payload.
 */
package app.core;

import java.io.Serializable;

public interface EventHandler2 {
    void handle(int code, Serializable data);
}
