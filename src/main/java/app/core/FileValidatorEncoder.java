/*
 * A stateless singleton reached through INSTANCE.
 */
package app.core;

public final class FileValidatorEncoder {
    public static final FileValidatorEncoder INSTANCE = new FileValidatorEncoder();
}
