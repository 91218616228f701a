package app.core;

/**
 * Shared {@link SurfaceWrapper} whose target is only created when
 * {@link Availability#isSupported()} holds.
 */
public final class ConfigHolder2 {
   public static final SurfaceWrapper CONFIG;

   static {
      SurfaceWrapper wrapper = new SurfaceWrapper(29, false);
      wrapper.target = Availability.isSupported() ? wrapper.ensureAvailable() : null;
      CONFIG = wrapper;
   }
}
