package app.core;

import com.tencent.tauth.IUiListener;

/** Listener base with an empty warning callback. */
public abstract class AbstractWarningListener implements IUiListener {

  /** Called with a warning code; does nothing by default. */
  public void onWarning(int warning) {
  }
}
