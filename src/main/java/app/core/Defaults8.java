/*
 * Exposes one shared MmkvStore; loading this class also initializes Registry2.
 */
package app.core;

public abstract class Defaults8 {
  public static final MmkvStore DEFAULTS = new MmkvStore(8);

  static {
    Registry2 registry2 = Registry2.INSTANCE;
  }
}
