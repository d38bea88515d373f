/*
 * Wraps MMKV key-value storage behind a lazily created singleton. Instance methods read and write
 * the default MMKV store held in kv, and each goes through ensureKv, which retries opening it.
 * When storage is unavailable, writes are dropped and reads return the caller's default (false, 0,
 * 0L or ""). Most static methods use named stores from MMKV.mmkvWithID, chiefly "common", and rely
 * on init having called MMKV.initialize. init must run once with a Context: it sets the root
 * directory, the native loader and the log handler, and keeps the context used for error reports.
 */
package com.dangdang.core.util;

import com.dangdang.utils.StringUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <b>Description:</b> 存储封装<br>
 */
public class KvStore {
    /**
     * Hot-patch hook shared by the methods here: when a patch for a method is installed,
     * PatchProxy.proxy reports isSupported, and the patch's result, or nothing for void methods,
     * replaces the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created on the first getInstance call; static synchronized access keeps it to one instance.
     */
    private static KvStore instance;
    // 初始化失败时 KV = null
    private MMKV kv;
    /**
     * Set by init and read by log and by KvLogHandler for AppLogger reports; it stays null until
     * init runs.
     */
    Context context;
    private boolean ready = false;

    private KvStore() {

    }

    /**
     * Creation is lazy and does not call init; init must still be called once with a Context
     * before storage works.
     */
    public synchronized static KvStore getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 29666, new Class[0], KvStore.class);
        if (result.isSupported) {
            return (KvStore) result.result;
        } else {
            if (instance == null) {
                instance = new KvStore();
            }
            return instance;
        }
    }

    public synchronized void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 29667, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.context = context;

            // MMKV files go under <filesDir>/mmkv.
            String root = context.getFilesDir().getAbsolutePath() + "/mmkv";
            // initialize must come before defaultMMKV here and before any mmkvWithID in the static
            // methods; KvLibLoader routes the native library load through ReLinker.
            MMKV.initialize(root, new KvLibLoader(this, context));
            MMKV.registerHandler(new KvLogHandler(this));
            this.kv = MMKV.defaultMMKV();

            // Only a null store is reported; kv stays null and ensureKv retries on the next
            // access.
            log(kv != null, 0, "init");
        }
    }

    public synchronized void putBoolean(String k, boolean v) {
        if (!PatchProxy.proxy(new Object[]{k, v ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 29668, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // When the store cannot be opened, the write is dropped without error.
            if (!ensureKv()) {
                return;
            }

            kv.putBoolean(k, v);
        }
    }

    public synchronized boolean getBoolean(String k) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{k}, this, patchRedirect, false, 29669, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // A missing key or an unavailable store reads as false.
            return getBoolean(k, false);
        }
    }

    /**
     * Whether the A/B switch k is on. InitRequest/InitConfig store each switch of the server's
     * abtest object as a boolean under its own name; a missing switch is off.
     */
    public synchronized boolean isAbTest(String k) {
        return getBoolean(k, false);
    }

    /** Same as isAbTest. */
    public synchronized boolean isEnabled(String k) {
        return isAbTest(k);
    }

    /** Same as getInt: the A/B value InitRequest/InitConfig store as 1 or 0. */
    public synchronized int getValue(String k) {
        // A missing switch reads as 0.
        return getInt(k);
    }

    /**
     * def covers both a missing key and a store that cannot be opened: getBoolean("x", true)
     * returns true in either case.
     */
    public synchronized boolean getBoolean(String k, boolean def) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{k, def ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 29670, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!ensureKv()) {
            return def;
        } else {
            return kv.getBoolean(k, def);
        }
    }

    public synchronized void putInt(String k, int v) {
        if (!PatchProxy.proxy(new Object[]{k, v}, this, patchRedirect, false, 29671, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (!ensureKv()) {
                return;
            }

            kv.putInt(k, v);
        }
    }

    public synchronized int getInt(String k) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{k}, this, patchRedirect, false, 29672, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // A missing key or an unavailable store gives 0.
            return getInt(k, 0);
        }
    }

    public synchronized int getInt(String k, int def) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{k, def}, this, patchRedirect, false, 29673, new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (!ensureKv()) {
            return def;
        } else {
            return kv.getInt(k, def);
        }
    }

    public synchronized void putLong(String k, long v) {
        if (!PatchProxy.proxy(new Object[]{k, new Long(v)}, this, patchRedirect, false, 29674, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            if (!ensureKv()) {
                return;
            }

            kv.putLong(k, v);
        }
    }

    public synchronized long getLong(String k) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{k}, this, patchRedirect, false, 29675, new Class[]{String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else {
            // Delegates to getLong2, so the default is fixed at 0.
            return getLong2(k);
        }
    }

    /**
     * No overload takes a caller default for longs; 0 is returned when the key is missing or the
     * store is unavailable.
     */
    public synchronized long getLong2(String k) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{k, new Long(0)}, this, patchRedirect, false, 29676, new Class[]{String.class, Long.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        long def = 0;
        if (!ensureKv()) {
            return def;
        } else {
            return kv.getLong(k, def);
        }
    }

    public synchronized void putString(String k, String v) {
        if (!PatchProxy.proxy(new Object[]{k, v}, this, patchRedirect, false, 29677, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            if (!ensureKv()) {
                return;
            }

            kv.putString(k, v);
        }
    }

    public synchronized String getString(String k) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{k}, this, patchRedirect, false, 29678, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Defaults to "", so callers get an empty string rather than null for a missing key.
            return getString(k, "");
        }
    }

    public synchronized String getString(String k, String def) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{k, def}, this, patchRedirect, false, 29679, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (!ensureKv()) {
            return def;
        } else {
            return kv.getString(k, def);
        }
    }

    /**
     * Each instance get, put and remove path reaches this first. If init failed or never ran, it
     * retries MMKV.defaultMMKV and swallows whatever that throws, for example when MMKV was never
     * initialized. A true result means kv is usable; false means the caller must fall back to its
     * default or skip the write.
     */
    private synchronized boolean ensureKv() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29680, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (kv == null) {
            try {
                kv = MMKV.defaultMMKV();
            } catch (Throwable ignored) {
            }
        }
        return kv != null;
    }

    /**
     * Does nothing when the store cannot be opened, and removes only from the default store, not
     * from "common".
     */
    public synchronized void remove2(String k) {
        if (!PatchProxy.proxy(new Object[]{k}, this, patchRedirect, false, 29681, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (!ensureKv()) {
                return;
            }

            kv.remove(k);
        }
    }

    // 初始化失败时上报错误
    private void log(boolean success, int code, String s) {
        // Only failures are reported; code is passed along but is not included in the message.
        if (!PatchProxy.proxy(new Object[]{success ? (byte) 1 : (byte) 0, code, s}, this, patchRedirect, false, 29682, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported && !success) {
            log(code, s);
        }
    }

    private void log(int code, String s) {
        if (!PatchProxy.proxy(new Object[]{code, s}, this, patchRedirect, false, 29683, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            // Uses the same KV_ERROR tag as KvLogHandler; with s = "init" the message reads "DDKV
            // 初始化失败{init}".
            AppLogger.logError(context, "KV_ERROR", "DDKV 初始化失败{" + s + "}");
            ready = false;
        }
    }

    /**
     * Writes to the named "common" store, which is separate from the default store used by the
     * instance methods. A value saved with putCommon is therefore not visible to getString, and
     * the reverse also holds.
     */
    public static synchronized void putCommon(String key, Object value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, null, patchRedirect, true, 29684, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            putWithId("common", key, value);
        }
    }

    public static synchronized void putWithId(String mmapId, String key, Object value) {
        if (!PatchProxy.proxy(new Object[]{mmapId, new Integer(0), key, value}, null, patchRedirect, true, 29685, new Class[]{String.class, Integer.TYPE, String.class, Object.class}, Void.TYPE).isSupported) {
            // A null or empty key is ignored and nothing is written.
            if (!TextUtils.isEmpty(key)) {
                if (value == null) {
                    // A null value is stored as an empty string, so getCommonString later returns
                    // "" for it.
                    value = "";
                }
                MMKV kv = MMKV.mmkvWithID(mmapId, 0);
                // Each branch casts so that the matching MMKV encode overload is chosen and the
                // value keeps its type for the decode methods.
                if (value instanceof String) {
                    kv.encode(key, ((String) value));
                } else if (value instanceof Integer) {
                    kv.encode(key, ((Integer) value));
                } else if (value instanceof Boolean) {
                    kv.encode(key, ((Boolean) value));
                } else if (value instanceof Long) {
                    kv.encode(key, ((Long) value));
                } else if (value instanceof Float) {
                    kv.encode(key, ((Float) value));
                } else if (value instanceof Double) {
                    // A Double is stored as its raw long bits: read it back with getCommonLong or
                    // decodeLong2 and convert it with Double.longBitsToDouble.
                    kv.encode(key, Double.doubleToRawLongBits(((Double) value)));
                } else if (value instanceof HashSet) {
                    kv.encode(key, (HashSet<String>) value);
                } else {
                    // Any other type, including Short and Byte, is stored as its toString text;
                    // for example, (short) 5 becomes "5".
                    kv.encode(key, value.toString());
                }
            }
        }
    }

    /**
     * Ignores a null key or a null set. Items are joined with commas in iteration order: {"a",
     * "b"} becomes "a,b", and an empty set stores "". The joined string is written through
     * putCommon to the "common" store.
     */
    public static synchronized void putStringSet(String key, Set<String> values) {
        if (!PatchProxy.proxy(new Object[]{key, values}, null, patchRedirect, true, 29686, new Class[]{String.class, Set.class}, Void.TYPE).isSupported) {
            if (key != null && values != null) {
                StringBuilder builder = new StringBuilder();
                for (String item : values) {
                    builder.append(",").append(item);
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(0);
                }
                putCommon(key, builder.toString());
            }
        }
    }

    /**
     * Reads the comma-joined text from the "common" store, where a missing key reads as "". It
     * returns null when StringUtils.isEmpty accepts that text, so a saved empty set comes back as
     * null rather than an empty set.
     */
    public static synchronized LinkedHashSet<String> getStringSet(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, patchRedirect, true, 29687, new Class[]{String.class}, LinkedHashSet.class);
        if (result.isSupported) {
            return (LinkedHashSet) result.result;
        } else {
            String string = getCommonString(key);
            if (StringUtils.isEmpty(string))
                return null;
            // String.split drops trailing empty pieces: "a,b," gives a and b, while "a,,b" keeps
            // an empty item. The LinkedHashSet keeps first-seen order and drops repeats, so
            // "b,a,b" becomes {b, a}. An item that itself contained a comma comes back as two
            // items.
            String[] strings = string.split(",");
            LinkedHashSet<String> set = new LinkedHashSet<>();
            for (String s : strings)
                if (s != null)
                    set.add(s);
            return set;
        }
    }

    public static synchronized void removeCommon(String key) {
        if (!PatchProxy.proxy(new Object[]{key}, null, patchRedirect, true, 29688, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Removes only from "common"; keys in the default store are untouched.
            MMKV kv = MMKV.mmkvWithID("common", 0);
            kv.remove(key);
        }
    }

    public static synchronized String getCommonString(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, patchRedirect, true, 29689, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return getStringWithId("common", key);
        }
    }

    public static synchronized String getStringWithId(String mmapId, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mmapId, new Integer(0), key}, null, patchRedirect, true, 29690, new Class[]{String.class, Integer.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // A missing key reads as "", since getCommonString and this method both end in
            // decodeString2 with "" as the default.
            return decodeString2(mmapId, key, "");
        }
    }

    /**
     * Looks up the named store on each call; defaultValue is returned when the key is absent.
     */
    public static synchronized String decodeString2(String mmapId, String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mmapId, new Integer(0), key, defaultValue}, null, patchRedirect, true, 29691, new Class[]{String.class, Integer.TYPE, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return MMKV.mmkvWithID(mmapId, 0).decodeString(key, defaultValue);
        }
    }

    public static synchronized boolean getCommonBoolean(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, patchRedirect, true, 29692, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return getBooleanWithId("common", key);
        }
    }

    /**
     * Gives the same result as getCommonBoolean: both end in decodeBool2 with false as the
     * default.
     */
    public static synchronized boolean getCommonBooleanOrFalse(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, (byte) 0}, null, patchRedirect, true, 29693, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return decodeBool2("common", key);
        }
    }

    private static synchronized boolean getBooleanWithId(String mmapId, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mmapId, new Integer(0), key}, null, patchRedirect, true, 29694, new Class[]{String.class, Integer.TYPE, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return decodeBool2(mmapId, key);
        }
    }

    private static synchronized boolean decodeBool2(String mmapId, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mmapId, new Integer(0), key, (byte) 0}, null, patchRedirect, true, 29695, new Class[]{String.class, Integer.TYPE, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return MMKV.mmkvWithID(mmapId, 0).decodeBool(key, false);
        }
    }

    public static synchronized int getCommonInt(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, patchRedirect, true, 29696, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            return getIntWithId("common", key);
        }
    }

    private static synchronized int getIntWithId(String mmapId, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mmapId, new Integer(0), key}, null, patchRedirect, true, 29698, new Class[]{String.class, Integer.TYPE, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            return decodeInt2(mmapId, key);
        }
    }

    private static synchronized int decodeInt2(String mmapId, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mmapId, new Integer(0), key, new Integer(0)}, null, patchRedirect, true, 29699, new Class[]{String.class, Integer.TYPE, String.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // A missing key reads as 0.
            return MMKV.mmkvWithID(mmapId, 0).decodeInt(key, 0);
        }
    }

    /** Same as putCommon. */
    public static void putCommonValue(String key, Object value) {
        putCommon(key, value);
    }

    /** Same as putCommon, for a time in milliseconds. */
    public static void put(String key, long value) {
        // value is boxed to Long, so putWithId takes the Long branch and getCommonLong reads it
        // back; a missing key reads as 0.
        putCommon(key, value);
    }

    /** Same as getCommonLong. */
    public static long readLong(String key) {
        return getCommonLong(key);
    }

    public static synchronized long getCommonLong(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, patchRedirect, true, 29700, new Class[]{String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else {
            return getLongWithId("common", key);
        }
    }

    private static synchronized long getLongWithId(String mmapId, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mmapId, new Integer(0), key}, null, patchRedirect, true, 29701, new Class[]{String.class, Integer.TYPE, String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else {
            return decodeLong2(mmapId, key);
        }
    }

    /**
     * Reads a long from any named store; a missing key gives 0.
     */
    public static synchronized long decodeLong2(String mmapId, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mmapId, new Integer(0), key, new Long(0)}, null, patchRedirect, true, 29702, new Class[]{String.class, Integer.TYPE, String.class, Long.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else {
            return MMKV.mmkvWithID(mmapId, 0).decodeLong(key, 0);
        }
    }

    /**
     * Copies all entries of preferences into MMKV. An empty mmapId targets the default store used
     * by the instance methods; any other id targets a named store, such as "common". A null
     * preferences is ignored, and any failure is printed rather than thrown.
     */
    public static synchronized void importPreferences(SharedPreferences preferences, String mmapId) {
        if (!PatchProxy.proxy(new Object[]{preferences, mmapId, new Integer(0)}, null, patchRedirect, true, 29709, new Class[]{SharedPreferences.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (preferences == null) return;
            try {
                MMKV mmkv = TextUtils.isEmpty(mmapId) ? MMKV.defaultMMKV() : MMKV.mmkvWithID(mmapId, 0);
                mmkv.importFromSharedPreferences(preferences);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
