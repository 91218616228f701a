package app.core;

/** Listener base with an empty warning callback. */
public abstract class AbstractWarningListener implements LoginCallback2 {

  /** Called with a warning code; does nothing by default. */
  public void onWarning(int warning) {
  }
}
