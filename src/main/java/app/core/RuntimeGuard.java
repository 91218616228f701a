/*
 * Gates writes on a native runtime check whose result is shared through static volatile fields.
 * canWrite is the entry point and runs under LOCK; it calls probeRuntime on the first call, after
 * 30 seconds, or on every call while loading is in the LOAD_FAILED state. probeRuntime loads the
 * native host libraries if needed, runs native validation, and records a ProbeKind on
 * MediaRuntimeHelper and a code in probeCode. It then sets guardState, where only ANTI_REPACK
 * blocks writes. Libraries that exist on disk but fail to load turn on a logged bypass instead of
 * a block.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Debug;

import com.ab.main.ui.utils.security.MediaRuntimeHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.zip.ZipFile;
import kotlin.io.CloseableKt;

/**
 * Decides whether writes are allowed, based on the native runtime probe of {@link MediaRuntimeHelper}.
 */
public abstract class RuntimeGuard {

    /**
     * Native validation result for a passing check; probeRuntime clears both guardState and the
     * bypass on this code.
     */
    public static final int STATUS_OK = 0;

    /**
     * Serializes canWrite so that a probe and the decision that reads its result are not
     * interleaved with another caller.
     */
    public static final Object LOCK = new Object();

    /**
     * Starts at NONE, so writes are allowed until a probe sets ANTI_REPACK.
     */
    public static volatile ProtectionMode guardState = ProtectionMode.NONE;
    /** Integer.MIN_VALUE until the first probe has run. */
    public static volatile int probeCode = Integer.MIN_VALUE;
    /**
     * Wall-clock millis of the last probe started from canWrite, compared against the 30 second
     * interval.
     */
    public static volatile long lastProbeTime;
    /** Whether the load-failure bypass is active. */
    public static volatile boolean bypassActive;

    /**
     * Returns true unless guardState is ANTI_REPACK after any probe run here. When the loader
     * already reports LOAD_FAILED, it turns on the bypass and re-probes on every call without the
     * throttle, unless bootstrap loading ended with a non-blank error and nothing loaded.
     */
    public static boolean canWrite() {
        synchronized (LOCK) {
            if (MediaRuntimeHelper.loadKind == ProbeKind.LOAD_FAILED) {
                activateBypass();
                // Re-probe unless the libraries failed for good during bootstrap.
                if (!(NativeLibLoader.phase == LoadPhase.BOOTSTRAP
                        && !StringExtensions.isBlank(NativeLibLoader.lastError)
                        && !NativeLibLoader.loaded)) {
                    lastProbeTime = System.currentTimeMillis();
                    probeRuntime();
                }
                // Even on this path, an ANTI_REPACK kept from an earlier probe still blocks,
                // because probeRuntime does not clear a block on load failures.
                return !isAntiRepack();
            }
            // While blocked for a reason other than LOAD_FAILED, canWrite returns here without
            // probing again.
            if (isAntiRepack()) {
                Logger.warn("RuntimeGuard: write blocked reason=" + guardState + " code=" + probeCode
                        + " kind=" + MediaRuntimeHelper.loadKind);
                return false;
            }

            long now = System.currentTimeMillis();
            boolean firstProbe = (probeCode == Integer.MIN_VALUE);
            // Example: with lastProbeTime at 1,000 ms, a call at 30,999 ms reuses the old result
            // and one at 31,000 ms probes again. The MIN_VALUE sentinel forces the first call to
            // probe.
            boolean should = firstProbe || (now - lastProbeTime >= 30000L);
            if (should) {
                lastProbeTime = now;
                probeRuntime();
            }
            // Covers a LOAD_FAILED recorded while a block was already in place, where probeRuntime
            // leaves the bypass off.
            if (MediaRuntimeHelper.loadKind == ProbeKind.LOAD_FAILED) {
                activateBypass();
            }
            return !isAntiRepack();
        }
    }

    public static boolean isAntiRepack() {
        return guardState == ProtectionMode.ANTI_REPACK;
    }

    public static void activateBypass() {
        // Logs only on the first call after the flag was last cleared, so repeated calls cost just
        // this check.
        if (!bypassActive) {
            bypassActive = true;
            Logger.info("RuntimeGuard: so load failed \u2192 bypass writes/gates (LOAD_FAILED\u2260\u4e8c\u6b21\u6253\u5305) detail="
                    + NativeLibLoader.describe());
        }
    }

    /**
     * Single policy entrypoint: validate native runtime and update guard state.
     */
    public static void probeRuntime() {
        // Starts as the code labelled env and stays there whenever validation does not run, so a
        // debugger or a load failure is never recorded as STATUS_OK.
        int code = -1001;
        // A connected debugger skips loading and validation; the DEBUGGER kind then sets
        // ANTI_REPACK below.
        if (Debug.isDebuggerConnected()) {
            MediaRuntimeHelper.loadKind = ProbeKind.DEBUGGER;
        } else {
            boolean loaded;
            // The unlocked checks serve settled states. The recheck under the lock on
            // MediaRuntimeHelper.INSTANCE keeps concurrent probes from loading twice.
            if (MediaRuntimeHelper.loadState == LoadState.LOADED) {
                loaded = true;
            } else if (MediaRuntimeHelper.loadState == LoadState.FAILED) {
                loaded = false;
            } else {
                synchronized (MediaRuntimeHelper.INSTANCE) {
                    if (MediaRuntimeHelper.loadState == LoadState.LOADED) {
                        loaded = true;
                    } else if (MediaRuntimeHelper.loadState == LoadState.FAILED) {
                        loaded = false;
                    } else {
                        try {
                            // A false return settles FAILED only when bootstrap loading has a
                            // non-blank error and nothing loaded. Otherwise loadState stays
                            // unsettled and the next probe tries again.
                            if (NativeLibLoader.loadRuntimeHostLibs(0)) {
                                MediaRuntimeHelper.loadState = LoadState.LOADED;
                                loaded = true;
                            } else {
                                if (NativeLibLoader.phase == LoadPhase.BOOTSTRAP
                                        && !StringExtensions.isBlank(NativeLibLoader.lastError)
                                        && !NativeLibLoader.loaded) {
                                    MediaRuntimeHelper.loadState = LoadState.FAILED;
                                }
                                MediaRuntimeHelper.logLoadFailure("loadRuntimeHostLibs_false");
                                loaded = false;
                            }
                        } catch (UnsatisfiedLinkError e) {
                            // A link error is treated as final, so FAILED makes later probes skip
                            // loading.
                            MediaRuntimeHelper.loadState = LoadState.FAILED;
                            Logger.error("MediaRuntimeHelper: UnsatisfiedLinkError " + e.getMessage(), e);
                            MediaRuntimeHelper.logLoadFailure("UnsatisfiedLinkError");
                            loaded = false;
                        }
                    }
                }
            }

            // Separates libraries that exist but would not load (LOAD_FAILED, which bypasses) from
            // libraries that are absent (LIBS_MISSING, which blocks).
            if (!loaded) {
                Context context = AppContextHolder2.get();
                List<String> libNames = CollectionUtil.listOf(new String[]{
                        StringUtil.concat("lib", NativeLibLoader.primaryLibName(), ".so"),
                        StringUtil.concat("lib", NativeLibLoader.secondaryLibName(), ".so")});
                // Checks the extracted native library directory first, where both files must be
                // present.
                File libDir = new File(context.getApplicationInfo().nativeLibraryDir);

                boolean allInLibDir = true;
                Iterator<String> libIterator = libNames.iterator();
                while (libIterator.hasNext()) {
                    if (!new File(libDir, libIterator.next()).isFile()) {
                        allInLibDir = false;
                        break;
                    }
                }

                boolean libsPresent;
                if (allInLibDir) {
                    libsPresent = true;
                } else {
                    // Look for the libraries inside the installed APKs instead.
                    ListBuilder<String> builder = CollectionUtil.newListBuilder();
                    // Covers the base APK plus any split APKs. A single APK must hold every
                    // library under at least one supported ABI.
                    builder.add(context.getApplicationInfo().sourceDir);
                    String[] splitSourceDirs = context.getApplicationInfo().splitSourceDirs;
                    if (splitSourceDirs != null) {
                        builder.addAll(Arrays.asList(splitSourceDirs));
                    }
                    ListBuilder<String> apkPaths = CollectionUtil.build(builder);
                    String[] abis = Build.SUPPORTED_ABIS;
                    libsPresent = false;
                    ListIterator<String> apkIterator = apkPaths.listIterator(0);
                    while (apkIterator.hasNext()) {
                        String apkPath = apkIterator.next();
                        // Blank paths and APKs that cannot be opened are skipped rather than
                        // failing the probe.
                        if (apkPath == null || StringExtensions.isBlank(apkPath)) {
                            continue;
                        }
                        ZipFile zip;
                        try {
                            zip = new ZipFile(apkPath);
                        } catch (Exception e) {
                            continue;
                        }
                        try {
                            boolean allFound = true;
                            try {
                                nextLib:
                                for (String libName : libNames) {
                                    for (String abi : abis) {
                                        if (zip.getEntry("lib/" + abi + "/" + libName) != null) {
                                            continue nextLib;
                                        }
                                    }
                                    allFound = false;
                                    break;
                                }
                            } catch (Throwable t) {
                                // The zip is closed before the error propagates to the catch that
                                // skips this APK.
                                CloseableKt.closeFinally(zip, t);
                                throw t;
                            }
                            CloseableKt.closeFinally(zip, null);
                            if (allFound) {
                                libsPresent = true;
                                break;
                            }
                        } catch (Exception e) {
                            // An unreadable APK is skipped.
                        }
                    }
                }

                MediaRuntimeHelper.loadKind = libsPresent ? ProbeKind.LOAD_FAILED : ProbeKind.LIBS_MISSING;
                Logger.info("MediaRuntimeHelper: native_load_failed libsPresent=" + libsPresent + " loadState="
                        + MediaRuntimeHelper.loadState + " detail=" + NativeLibLoader.describe());
            } else {
                // Validation runs only after a successful load. Its code is kept in probeCode and,
                // together with loadKind, decides guardState below.
                code = MediaRuntimeHelper.nativeEnsureRuntimeReady(AppContextHolder2.get());
                if (code != STATUS_OK) {
                    MediaRuntimeHelper.loadKind = ProbeKind.VALIDATE_FAILED;
                    String pkg = (String) AppIdentity.packageName.getValue();
                    String cert = (String) AppIdentity.certificate.getValue();
                    String reason;
                    // The reason text only labels the log line; the guard decision uses loadKind
                    // and code after this block.
                    switch (code) {
                        case -1004:
                            reason = "mix";
                            break;
                        case -1003:
                            reason = "cert_mismatch";
                            break;
                        case -1002:
                            reason = "cert_read";
                            break;
                        case -1001:
                            reason = "env";
                            break;
                        case -1000:
                            reason = "pkg";
                            break;
                        default:
                            reason = "unknown";
                            break;
                    }
                    int certLength = cert.length();
                    String certPrefix = StringExtensions.prefix(12, cert);
                    String message = "probe blocked: native_validate code=" + code + " (" + reason + ") pkg=" + pkg
                            + " certLen=" + certLength + " certPrefix=" + certPrefix + " loadDetail="
                            + NativeLibLoader.describe();
                    Logger.info("MediaRuntimeHelper: ".concat(message));
                } else {
                    MediaRuntimeHelper.loadKind = ProbeKind.NONE;
                }
            }
        }

        // Recorded for every outcome, including -1001 when validation never ran, which also ends
        // the first-probe state in canWrite.
        probeCode = code;
        ProbeKind kind = MediaRuntimeHelper.loadKind;
        boolean prevBlocked = guardState == ProtectionMode.ANTI_REPACK;

        // A passing check lifts an earlier block and clears the bypass.
        if (code == STATUS_OK) {
            guardState = ProtectionMode.NONE;
            bypassActive = false;
            return;
        }

        // Example: a VALIDATE_FAILED probe with -1002 lands here and leaves writes open, while
        // -1003 falls through and blocks.
        if (kind == ProbeKind.LOAD_FAILED || code == -1002) {
            /*
             * Native load / init failures never block writes.
             * An established ANTI_REPACK is kept on these infra errors.
             */
            if (!prevBlocked) {
                guardState = ProtectionMode.NONE;
                activateBypass();
                Logger.info("RuntimeGuard: infra bypass kind=" + kind + " code=" + code + " detail="
                        + NativeLibLoader.describe());
            }
            return;
        }

        // Any other kind leaves an existing block in place and otherwise resets to NONE.
        if (kind == ProbeKind.DEBUGGER
                || kind == ProbeKind.VALIDATE_FAILED
                || kind == ProbeKind.LIBS_MISSING) {
            guardState = ProtectionMode.ANTI_REPACK;
            Logger.warn("RuntimeGuard: anti-repack blocked code=" + code + " kind=" + kind);
        } else if (!prevBlocked) {
            guardState = ProtectionMode.NONE;
        }
    }

}
