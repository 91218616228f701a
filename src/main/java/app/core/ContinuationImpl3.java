/*
 * Five public mutable fields with no behaviour; all start null.
 */
package app.core;

/** A mutable reference shared with a lambda or another thread (a result, an error, a path). */
public final class ContinuationImpl3 implements java.io.Serializable {
    public Object result;
    public Object value;
    public Object element;
    public Throwable error;
    public String path;
}
