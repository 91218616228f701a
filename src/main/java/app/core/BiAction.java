/*
 * It has a single abstract method, so callers can pass a lambda.
 */
package app.core;

/** A two-argument callback with no result (the encoders and registrars of the serializer tables). */
public interface BiAction {
    void accept(Object first, Object second);
}
