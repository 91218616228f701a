/*
 * Base for checked exceptions that skip capturing a stack trace, because fillInStackTrace returns
 * null without calling the superclass.
 */
package app.core;

public abstract class StacklessException extends Exception {

  public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];
  /**
   * This is true only if the surefire.test.class.path system property was set when the class was
   * initialised.
   */
  public static final boolean RUNNING_IN_SUREFIRE =
      System.getProperty("surefire.test.class.path") != null;

  /** Never captures a stack trace. */
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }

  public StacklessException() {}

  public StacklessException(Throwable cause) {
    super(cause);
  }

}
