/*
 * A single-method callback that receives an Integer code and a text.
 */
package app.core;

/** Told of an answer's status code and message. */
public interface CodeMessageListener {
    void onMessage(Integer code, String message);
}
