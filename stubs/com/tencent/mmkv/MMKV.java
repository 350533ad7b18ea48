// Stand-in for Tencent's MMKV key-value store, whose native library has no desktop build and
// cannot load on this JVM. Only the members the app calls. Values live in a properties file per
// store under <files dir>/mmkv, written on every change and read again after initialize().
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Unlike Tencent's MMKV, which implements SharedPreferences and SharedPreferences.Editor, this
 * stub implements neither. Code that needs those interfaces, or that calls apply() or commit()
 * after a put, finds nothing here.
 */
public class MMKV {
    private static String rootDir;
    private static final Map<String, Properties> stores = new HashMap<>();

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Points every store at the app's files dir; stores are read from disk again on next use. */
    public static String initialize(Context context) {
        synchronized (stores) {
            rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
            stores.clear();
        }
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV("mmkv.default");
    }

    private Properties store() {
        synchronized (stores) {
            Properties props = stores.get(id);
            if (props == null) {
                props = new Properties();
                File file = new File(rootDir, id);
                if (file.exists()) {
                    try (InputStream in = new FileInputStream(file)) {
                        props.load(in);
                    } catch (IOException e) {
                        throw new IllegalStateException("MMKV: cannot read " + file, e);
                    }
                }
                stores.put(id, props);
            }
            return props;
        }
    }

    private boolean put(String key, String value) {
        synchronized (stores) {
            Properties props = store();
            if (value == null) {
                props.remove(key);
            } else {
                props.setProperty(key, value);
            }
            File file = new File(rootDir, id);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                props.store(out, null);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    private String get(String key) {
        synchronized (stores) {
            return store().getProperty(key);
        }
    }

    public boolean contains(String key) {
        return get(key) != null;
    }

    public void remove(String key) {
        put(key, null);
    }

    public boolean encode(String key, boolean value) {
        return put(key, Boolean.toString(value));
    }

    public boolean encode(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public boolean encode(String key, long value) {
        return put(key, Long.toString(value));
    }

    public boolean encode(String key, float value) {
        return put(key, Float.toString(value));
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key) {
        String value = get(key);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        String value = get(key);
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key) {
        String value = get(key);
        try {
            return value == null ? 0f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public String decodeString(String key) {
        return get(key);
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : value;
    }
}
