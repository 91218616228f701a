/*
 * Holds one shared default Config2, built once at class load from ConfigHolder6.DEFAULT.
 */
package app.core;

public abstract class ConfigHolder7 {
   public static final Config2 DEFAULT_CONFIG;

   static {
      ConfigHolder6 defaults = ConfigHolder6.DEFAULT;
      DEFAULT_CONFIG = new Config2(defaults);
   }
}
