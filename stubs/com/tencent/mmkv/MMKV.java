// Stand-in for MMKV: a key-value store per id, held in memory and written to a properties file under the root dir on each change.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final Map<String, MMKV> OPEN = new HashMap<>();
    private static volatile String rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static String initialize(Context context) {
        // Only the root dir is set; MMKV also loads its native library here.
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        return mmkvWithID(id, 1, null);
    }

    /** The mode and crypt key are accepted; the file is kept in plain text. */
    public static synchronized MMKV mmkvWithID(String id, int mode, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootDir, id);
        return OPEN.computeIfAbsent(file.getAbsolutePath(), path -> new MMKV(file));
    }

    public boolean encode(String key, boolean value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return set(key, value);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            String value = get(key);
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            String value = get(key);
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : value;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        try {
            String value = get(key);
            return value == null ? defaultValue : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        set(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        set(key, String.valueOf(value));
        return this;
    }

    public MMKV putLong(String key, long value) {
        set(key, String.valueOf(value));
        return this;
    }

    public MMKV putFloat(String key, float value) {
        set(key, String.valueOf(value));
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        set(key, String.valueOf(value));
        return this;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void removeValueForKey(String key) {
        set(key, null);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Copies every entry of the given preferences; returns how many were copied. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> entries = preferences.getAll();
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            set(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return entries.size();
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    private synchronized boolean set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        save();
        return true;
    }

    /**
     * Unlike MMKV, which appends each change to a memory-mapped file, this stub rewrites the whole
     * properties file on every change.
     */
    private void save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
