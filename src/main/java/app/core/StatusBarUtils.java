/*
 * Holds two separate helpers. setStatusBarStyle detects the device ROM once and caches the result
 * as a code in RomDetector.cachedRomType. It then applies that ROM's way of setting dark or light
 * status bar icons, using StatusBarStyler as the fallback, and sets both bar colours.
 * loadExtensionRegistry loads a generated loader subclass of this class by name and returns its
 * registry; if that class is absent, it gathers registries from ServiceLoader providers.
 * Subclasses only supply getExtensionRegistry.
 */
package app.core;

import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Status bar styling helpers and loading of the generated extension registry.
 */
public abstract class StatusBarUtils {

  /**
   * A shared zero-length byte array, so callers needing an empty array don't allocate one.
   */
  public static final byte[] EMPTY_BYTES = new byte[0];

    /**
                 * 设置状态栏和导航栏颜色，并按 ROM 类型设置状态栏图标的深浅。
                 *
                 * @param activity        目标 Activity
                 * @param statusColor     状态栏颜色
                 * @param navigationColor 导航栏颜色
                 * @param isDarkMode      是否使用深色状态栏图标
                 */
    public static void setStatusBarStyle(BaseActivity activity, int statusColor, int navigationColor, boolean isDarkMode) {
      // Every failure in this method is caught and printed, so styling is best effort. A failure
      // partway skips the remaining steps, including the colours.
      try {
        Window window = activity.getWindow();
        // Window features must be requested before content is set; a late call throws, and the
        // outer catch absorbs it.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // A status colour of 0 counts as transparent and is passed on to the fallback styler.
        boolean isTransparent = statusColor == 0;

        // The codes are: 1 when the ROM version string parses to major 4 or more, 2 when the
        // system major version is 4 or more, and 3 otherwise. For example, a version string that
        // parses to 3 fails the first test and falls through to the system version check.
        int romCode = 0;
        // A cached code skips detection on later calls.
        if (RomDetector.cachedRomType != null) {
          romCode = RomDetector.cachedRomType;
        } else {
          String binary = RomDetector.getRomVersion();
          boolean isMiui = !TextUtils.isEmpty(binary);
          if (isMiui) {
            try {
              int major = RomDetector.parseMajorVersion(binary);
              if (major >= 4) {
                romCode = 1;
                RomDetector.cachedRomType = romCode;
              } else {
                isMiui = false;
              }
            } catch (Exception e) {
              e.printStackTrace();
              isMiui = false;
            }
          }

          if (!isMiui) {
            boolean isFlyme = RomDetector.getSystemMajorVersion() >= 4;
            if (isFlyme) {
              romCode = 2;
              RomDetector.cachedRomType = romCode;
            } else {
              romCode = 3;
              RomDetector.cachedRomType = romCode;
            }
          }
        }

        switch (romCode) {
          case 1:
            // The version is read again because the code may come from the cache with no parsed
            // value in hand. A failed parse leaves major at 0, which takes the reflective path.
            String binary = RomDetector.getRomVersion();
            int major = 0;
            if (!TextUtils.isEmpty(binary)) {
              try {
                major = RomDetector.parseMajorVersion(binary);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            // From major version 7 on, the generic fallback alone is used.
            if (major >= 7) {
              StatusBarStyler.applyFallback(activity, false, false, isTransparent, isDarkMode);
              break;
            }

            StatusBarStyler.applyBase(activity, false, false);
            Class<? extends Window> clazz = activity.getWindow().getClass();

            // The extra-flags setter is found by reflection. Passing the flag as the mask, with
            // either the flag or 0 as the value, sets or clears just that bit.
            try {
              Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
              Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
              int darkModeFlag = field.getInt(layoutParams);

              Class[] parameters = new Class[]{int.class, int.class};
              Method method = clazz.getMethod("setExtraFlags", parameters);
              int darkValue = isDarkMode ? darkModeFlag : 0;
              method.invoke(activity.getWindow(), darkValue, darkModeFlag);
            } catch (Exception e) {
              StatusBarStyler.applyFallback(activity, false, false, isTransparent, isDarkMode);
            }
            break;
          case 2:
            StatusBarStyler.applyBase(activity, false, false);

            // The flag bits are read from the window attributes, the dark-icon bit is set or
            // cleared, and the attributes are written back to the window.
            try {
              WindowManager.LayoutParams params = activity.getWindow().getAttributes();
              Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
              Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("");
              darkFlag.setAccessible(true);
              meizuFlags.setAccessible(true);

              int dark = darkFlag.getInt(null);
              int flags = meizuFlags.getInt(params);
              if (isDarkMode) {
                flags |= dark;
              } else {
                flags &= ~dark;
              }

              meizuFlags.setInt(params, flags);
              activity.getWindow().setAttributes(params);
              // On system major version 7 or later, the generic styler runs as well.
              if (RomDetector.getSystemMajorVersion() >= 7) {
                StatusBarStyler.applyFallback(activity, false, false, isTransparent, isDarkMode);
              }
            } catch (Exception e) {
              StatusBarStyler.applyFallback(activity, false, false, isTransparent, isDarkMode);
            }
            break;
          case 3:
            StatusBarStyler.applyFallback(activity, false, false, isTransparent, isDarkMode);
            break;
        }

        window.addFlags(Integer.MIN_VALUE);
        // The colours are set last, whichever ROM branch ran.
        window.setStatusBarColor(statusColor);
        window.setNavigationBarColor(navigationColor);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
   * Looks up the generated extension registry loader class and falls back to a
   * ServiceLoader lookup when that class is missing.
   */
  public static ExtensionRegistry loadExtensionRegistry() {
    Class<?> autogenClass;
    ClassLoader loader = StatusBarUtils.class.getClassLoader();
    String registryClassName;
    if (ExtensionRegistry.class.equals(ExtensionRegistry.class)) {
        registryClassName = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
    } else if (ExtensionRegistry.class.getPackage().equals(StatusBarUtils.class.getPackage())) {
        registryClassName =
            ExtensionRegistry.class.getPackage().getName() + ".BlazeGenerated" + ExtensionRegistry.class.getSimpleName() + "Loader";
    } else {
        throw new IllegalArgumentException(ExtensionRegistry.class.getName());
    }

    // The generated loader class is loaded with initialization; if it cannot be found, providers
    // are looked up with ServiceLoader instead.
    try {
      autogenClass = Class.forName(registryClassName, true, loader);
    } catch (ClassNotFoundException e) {
      return reflectLoadRegistry();
    }

    Object autoObj;
    // The loader needs a public no-argument constructor, and every reflective failure is rethrown
    // as IllegalStateException.
    try {
      Constructor<?> ctor = autogenClass.getConstructor();
      autoObj = ctor.newInstance();
    } catch (NoSuchMethodException e) {
      throw new IllegalStateException(e);
    } catch (InstantiationException e) {
      throw new IllegalStateException(e);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e);
    }
    // The loaded instance must be a subclass of this class; its registry is what gets returned.
    return ((StatusBarUtils) autoObj).getExtensionRegistry();
  }

  /** The registry a generated loader holds. */
  protected abstract ExtensionRegistry getExtensionRegistry();

  /**
   * Collects the registry of each provider that ServiceLoader finds; a provider failing with
   * ServiceConfigurationError is logged at SEVERE and skipped.
   */
  private static ExtensionRegistry reflectLoadRegistry() {
    Iterator<StatusBarUtils> iterator =
        ServiceLoader.load(StatusBarUtils.class, StatusBarUtils.class.getClassLoader()).iterator();
    List<ExtensionRegistry> results = new ArrayList<>();
    while (iterator.hasNext()) {
      try {
        results.add(iterator.next().getExtensionRegistry());
      } catch (ServiceConfigurationError e) {
        Logger.getLogger(ProtoCodedOutput.class.getName())
            .logp(
                Level.SEVERE,
                "com.google.protobuf.GeneratedExtensionRegistryLoader",
                "load",
                "Unable to load " + ExtensionRegistry.class.getSimpleName(),
                e);
        continue;
      }
    }
    // With no providers the result is null, and with one it is that provider's registry. Two or
    // more are merged by a static combine(Collection) method found by reflection, and its failures
    // become IllegalStateException.
    if (results.size() == 1) {
      return results.get(0);
    } else if (results.size() == 0) {
      return null;
    } else {
      try {
        Class<?> extensionClass;
        extensionClass = ExtensionRegistry.class;
        Method combineMethod = extensionClass.getMethod("combine", Collection.class);
        return (ExtensionRegistry) combineMethod.invoke(null, results);
      } catch (NoSuchMethodException e) {
        throw new IllegalStateException(e);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      } catch (InvocationTargetException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
