/*
 * Routes key-value access between two MMKV instances: keys in SESSION_KEYS go to sessionMmkv when
 * it exists, and all other keys go to defaultMmkv. The initialized flag and both stores are public
 * statics that this class never assigns. Every routed accessor first calls checkInitialized, which
 * throws until they are set. prepare imports the legacy SharedPreferences once, and finishInit
 * then moves session keys out of the default store. Reads fall back to the default store, so
 * values not yet moved still resolve. The class also holds accessibility helpers, a cached FFmpeg
 * class probe, and a pass over the save folders.
 */
package app.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.ab.main.ui.common.CommonContent;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Key-value settings over MMKV: a default store plus an encrypted session store for sign-in keys.
 * Also answers the FFmpeg capability probes and re-indexes saved files after an upgrade.
 */
public final class MmkvStore {
    public static final Object UNINITIALIZED = new Object();
    /**
     * INSTANCE, instance and store name the same object, so identity comparisons between them
     * hold.
     */
    public static final MmkvStore INSTANCE = new MmkvStore(0);
    public static final MmkvStore instance = INSTANCE;
    public static final MmkvStore store = INSTANCE;
    /**
     * Keys routed to the session store. Membership is an exact, case-sensitive string match.
     */
    private static final Set<String> SESSION_KEYS = new HashSet<>(Arrays.asList(
            "USER_ID", "TOKEN", "SUPPER_VIP_RECORD", "WECHAT_PENDING_AUTH_CODE", "WECHAT_PENDING_AUTH_CODE_AT"));

    /**
     * Volatile, so a thread other than the one that set the flag sees the change.
     */
    public static volatile boolean initialized;
    public static MMKV defaultMmkv;
    public static MMKV sessionMmkv;
    /**
     * Null means not yet probed. After the first probe the cached answer is returned without
     * another class lookup.
     */
    private static Boolean ffmpegReady;

    public final int kind;

    public MmkvStore(int kind) {
        this.kind = kind;
    }

    /** Counts of a media store recovery run. */
    public static final class RecoverResult {
        public int migrated;
        public int deleted;
        public int failed;
    }

    public static void checkInitialized() {
        // sessionMmkv may still be null here. Session keys then fall back to defaultMmkv through
        // sessionStore.
        if (!initialized || defaultMmkv == null) {
            throw new IllegalStateException("MmkvStore is not initialized; call it from Application.onCreate");
        }
    }

    /**
     * ensureInitialized, ensureInit and init only check the state and initialize nothing, so the
     * store fields must already be set.
     */
    public static void ensureInitialized() {
        checkInitialized();
    }

    public static void ensureInit() {
        checkInitialized();
    }

    public static void init() {
        checkInitialized();
    }

    /** Moves the legacy SharedPreferences file into the default store once. */
    public static void prepare(Context context) {
        // prepare doesn't call checkInitialized, so running it before defaultMmkv is set throws
        // NullPointerException. The transfer flag makes the import run only once.
        if (defaultMmkv.decodeBool(CommonContent.SPKeys.SP_IS_TRANSFER, false)) {
            return;
        }
        SharedPreferences old = context.getSharedPreferences(CommonContent.SPKeys.OLD_SP_FILE_NAME, Context.MODE_PRIVATE);
        defaultMmkv.importFromSharedPreferences(old);
        old.edit().clear().apply();
        // The flag is written last, so a run interrupted before this line repeats the import on
        // the next start.
        defaultMmkv.encode(CommonContent.SPKeys.SP_IS_TRANSFER, true);
    }

    /** Moves session keys still kept in the default store into the session store. */
    public static void finishInit() {
        // With no session store there is nowhere to move keys. They stay in defaultMmkv, which
        // sessionStore falls back to.
        if (sessionMmkv == null) {
            return;
        }
        for (String key : SESSION_KEYS) {
            if (defaultMmkv.containsKey(key)) {
                // A key whose string read yields null is still removed below, so it is dropped
                // rather than moved.
                String value = defaultMmkv.decodeString(key, null);
                if (value != null) {
                    sessionMmkv.encode(key, value);
                }
                defaultMmkv.removeValueForKey(key);
            }
        }
    }

    public static boolean isSessionKey(String key) {
        return SESSION_KEYS.contains(key);
    }

    /**
     * True only when the key is a session key and a session store exists. Otherwise the key lives
     * in the default store.
     */
    public static boolean usesSecondaryStore(String key) {
        return isSessionKey(key) && sessionMmkv != null;
    }

    public static MMKV settingsStore() {
        checkInitialized();
        return defaultMmkv;
    }

    public static MMKV defaultStore() {
        return settingsStore();
    }

    public static MMKV sessionStore() {
        checkInitialized();
        return sessionMmkv != null ? sessionMmkv : defaultMmkv;
    }

    public static MMKV secondaryStore() {
        return sessionStore();
    }

    public static MMKV storeFor(String key) {
        return isSessionKey(key) ? sessionStore() : settingsStore();
    }

    public static MMKV edit(String key) {
        return storeFor(key);
    }

    /**
     * Opens a separate MMKV by id, outside the session/default routing.
     */
    public static MMKV withId(String id) {
        checkInitialized();
        return MMKV.mmkvWithID(id);
    }

    /**
     * Reads the routed store first, then the default one. Example: TOKEN written before finishInit
     * is missing from the session store, so it is read from defaultMmkv. For non-session keys both
     * lookups hit the same store.
     */
    private static MMKV readStore(String key) {
        MMKV session = storeFor(key);
        return session.containsKey(key) ? session : settingsStore();
    }

    public static int getInt(String key) {
        // A missing key reads as 0, so it can't be told apart from a stored 0.
        return readStore(key).decodeInt(key, 0);
    }

    public static int getInt2(String key) {
        return getInt(key);
    }

    public static long getLong(String key) {
        return readStore(key).decodeLong(key, 0L);
    }

    public static long getLong2(String key) {
        return getLong(key);
    }

    /**
     * defaultValue is returned only when neither store holds the key.
     */
    public static String getString(String key, String defaultValue) {
        return readStore(key).decodeString(key, defaultValue);
    }

    public static String getString2(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    /**
     * Writes go only to the routed store. A session key written here lands in the session store,
     * which readStore then prefers over any stale default copy.
     */
    public static void put(String key, int value) {
        storeFor(key).encode(key, value);
    }

    public static void putInt2(String key, int value) {
        put(key, value);
    }

    public static void putLong2(String key, long value) {
        storeFor(key).encode(key, value);
    }

    public static void putString2(String key, String value) {
        storeFor(key).encode(key, value);
    }

    /**
     * Session keys are also removed from the default store, so readStore's fallback can't bring
     * back an old copy.
     */
    public static void removeValue(String key) {
        storeFor(key).removeValueForKey(key);
        if (isSessionKey(key)) {
            settingsStore().removeValueForKey(key);
        }
    }

    public static void remove(String key) {
        removeValue(key);
    }

    /**
     * Both stores are wiped. Stores opened through withId are left untouched.
     */
    public static void clearAll() {
        settingsStore().clearAll();
        if (sessionMmkv != null) {
            sessionMmkv.clearAll();
        }
    }

    public static boolean isSelectToSpeakEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (AccessibilityServiceInfo info : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            // Matches any enabled service whose id contains the substring. Services with a null id
            // are skipped, and the first match wins.
            if (info.getId() != null && info.getId().contains("SelectToSpeakService")) {
                return true;
            }
        }
        return false;
    }

    public static void openAccessibilitySettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Explains the accessibility helper and, on confirm, opens the system accessibility settings. */
    public static void showAccessibilityDialog(Activity activity, String friendlyName, String title, Action2 callback) {
        String message = activity.getString(StringIds.str_apply_accessibility_tip);
        if (friendlyName != null && !friendlyName.isEmpty()) {
            // Example: friendlyName "Reader" gives "Reader", a blank line, then the tip text.
            message = friendlyName + "\n\n" + message;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : activity.getString(StringIds.str_apply_accessibility_title))
                .setMessage(message)
                .setPositiveButton(StringIds.str_apply_accessibility_confirm, (dialog, which) -> {
                    openAccessibilitySettings(activity);
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }
                })
                .show();
    }

    public boolean probeFfmpeg() {
        if (ffmpegReady == null) {
            try {
                // Throwable is caught so that linkage errors, not only ClassNotFoundException,
                // count as FFmpeg being absent.
                Class.forName("com.arthenica.ffmpegkit.FFmpegKit");
                ffmpegReady = Boolean.TRUE;
            } catch (Throwable e) {
                ffmpegReady = Boolean.FALSE;
            }
        }
        return ffmpegReady;
    }

    /**
     * Answers from the same FFmpeg class probe and makes no separate check.
     */
    public boolean isLibMp3LameAvailable() {
        return probeFfmpeg();
    }

    /** Drops empty files from the save folders and hands the rest to the media scanner. */
    public RecoverResult recoverMediaStore() {
        RecoverResult result = new RecoverResult();
        Context context = AppContextHolder.context;
        String[] dirs = {CommonContent.AppSaveFilePath.MUSIC, CommonContent.AppSaveFilePath.MOVIES, CommonContent.AppSaveFilePath.OTHER};
        for (String dir : dirs) {
            // listFiles returns null for a missing folder or an I/O error, and such folders are
            // skipped.
            File[] files = new File(dir).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // Only regular files at the top level are handled. Subfolders are not entered.
                if (!file.isFile()) {
                    continue;
                }
                try {
                    if (file.length() == 0L) {
                        // A failed delete counts as failed, not deleted.
                        if (file.delete()) {
                            result.deleted++;
                        } else {
                            result.failed++;
                        }
                    } else {
                        // scanFile runs asynchronously with no callback, so migrated counts scan
                        // requests, not finished scans.
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                        result.migrated++;
                    }
                } catch (Exception e) {
                    // One failing file, for example through a SecurityException, is counted and
                    // the loop goes on with the next one.
                    result.failed++;
                }
            }
        }
        return result;
    }
}
