/*
 * Exposes one shared ConfigPair, built once from AudioClipper.STRUCTURAL_EQUALITY and
 * ConfigKind.DEFAULT.
 */
package app.core;

public abstract class ConfigHolder5 {

  public static final ConfigPair config = new ConfigPair(
          AudioClipper.STRUCTURAL_EQUALITY, ConfigKind.DEFAULT);

}
