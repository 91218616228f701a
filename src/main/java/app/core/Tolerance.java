package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this readable through reflection. It holds a single double.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tolerance {
    double value();
}
