package app.core;

/** A provider a {@link StateWrapper} can stand for (it shows the provider's text). */
public interface Provider2 {
}
