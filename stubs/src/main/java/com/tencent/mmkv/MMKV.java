/*
 * Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store, whose native library can't load
 * on the desktop JVM): one default store of strings, ints and string sets, kept in memory and
 * saved to the file mmkv/mmkv.default in the app's files folder on every write, so values stay
 * across restarts of the app. Only the members the app calls, under the names it calls them.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private static File file;

    private final HashMap<String, Object> values = new HashMap<>();

    /** initialize: points the default store at the app's files folder and loads what it holds. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (DEFAULT) {
            file = new File(dir, "mmkv.default");
            DEFAULT.values.clear();
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    DEFAULT.values.putAll((HashMap<String, Object>) in.readObject());
                } catch (IOException | ClassNotFoundException e) {
                    // An unreadable file starts an empty store, as a new install would.
                }
            }
        }
        return dir.getAbsolutePath();
    }

    /** defaultMMKV. */
    public static MMKV defaultMMKV() {
        // Hands out the store even before initialize here, with writes kept in memory only, while
        // MMKV throws IllegalStateException until initialize() has been called.
        return DEFAULT;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        // A value of another type gives the default here, while MMKV, which stores no type with a
        // value, decodes whatever bytes are there.
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = values.get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, new HashSet<>(value));
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        if (file == null) {
            return true;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(values);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
