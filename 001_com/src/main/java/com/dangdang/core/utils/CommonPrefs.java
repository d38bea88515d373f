/*
 * Wraps the "common" SharedPreferences file in a lazily created singleton with typed getters and
 * one generic put. Every write goes through a single shared editor and is committed with apply.
 * String sets can be stored natively (put with a HashSet) or as a comma-joined string
 * (putStringSet). getStringSet reads back only the comma-joined form.
 */
package com.dangdang.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <pre>
 *     desc   : shared preferences键值对存储
 * </pre>
 */

public class CommonPrefs {
    private SharedPreferences       prefs;
    /**
     * Created once and reused for every write; each apply commits whatever is pending on it.
     */
    private SharedPreferences.Editor editor;

    private static CommonPrefs       instance;
    public static ChangeQuickRedirect patchRedirect;

    private CommonPrefs(Context context) {
        // The application context is taken, so the long-lived singleton keeps no reference to the
        // Context passed in.
        prefs = context.getApplicationContext().getSharedPreferences("common", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static CommonPrefs getInstance(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 25415,
                                                        new Class[]{Context.class}, CommonPrefs.class);
        if (proxyResult.isSupported) {
            return (CommonPrefs) proxyResult.result;
        }
        // The first caller's context builds the instance; contexts passed on later calls are
        // ignored.
        if (instance == null) {
            instance = new CommonPrefs(context);
        }
        return instance;
    }

    /**
     * Picks the editor call from the value's runtime type and returns the singleton so calls can
     * be chained. A null value writes nothing and returns null.
     */
    public final CommonPrefs put(String key, Object value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 25416,
                                                        new Class[]{String.class, Object.class}, CommonPrefs.class);
        if (proxyResult.isSupported) {
            return (CommonPrefs) proxyResult.result;
        }
        if (null == value) {
            return null;
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Double) {
            // A Double is stored as its raw 64-bit pattern under a long, so reading it back needs
            // getLong followed by Double.longBitsToDouble.
            editor.putLong(key, Double.doubleToRawLongBits((Double) value));
        } else if (value instanceof HashSet) {
            editor.putStringSet(key, (HashSet<String>) value);
        } else {
            // Any other type is stored as its toString text and must be read back with getString.
            editor.putString(key, value.toString());
        }
        editor.apply();
        return instance;
    }

    public final void putStringSet(String key, Set<String> values) {
        if (PatchProxy.proxy(new Object[]{key, values}, this, patchRedirect, false, 25417, new Class[]{String.class, Set.class},
                             Void.TYPE).isSupported) {
            return;
        }
        // A null key or null set writes nothing.
        if (key == null || values == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();

        for (String value : values) {
            sb.append(",");
            sb.append(value);
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(0);
        }

        // e.g. ["x","y","z"] is stored as "x,y,z".
        editor.putString(key, sb.toString()).apply();
    }

    public final LinkedHashSet<String> getStringSet(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 25418, new Class[]{String.class},
                                                        LinkedHashSet.class);
        if (proxyResult.isSupported) {
            return (LinkedHashSet) proxyResult.result;
        }
        // When CommonUtils.isEmptyString judges the stored string empty, the method returns null
        // instead of an empty set.
        String value = prefs.getString(key, null);
        if (!CommonUtils.isEmptyString(value)) {
            // split drops trailing empty pieces, so "a,b," gives [a,b], but "a,,b" keeps an empty
            // element; the LinkedHashSet drops duplicates in first-seen order, so "a,b,a" gives
            // [a,b].
            String[] items = value.split(",");
            LinkedHashSet<String> result = new LinkedHashSet<>();
            for (String r : items) {
                if (r != null) {
                    result.add(r);
                }
            }
            return result;
        }
        return null;
    }

    public final void remove(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 25419, new Class[]{String.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        editor.remove(key).apply();
    }

    public final boolean getBoolean(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 25420, new Class[]{String.class},
                                                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the same way as getBoolean, with default false; the extra boolean only appears in the
     * arguments handed to the patch proxy.
     */
    public final boolean getBoolean2(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, (byte) 0}, this, patchRedirect, false, 25421,
                                                        new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return prefs.getBoolean(key, false);
    }

    public final String getString(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 25422, new Class[]{String.class},
                                                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A missing key gives "", not null.
        return prefs.getString(key, "");
    }

    public final int getInt(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 25423, new Class[]{String.class},
                                                        Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // A missing key gives 0.
        return prefs.getInt(key, 0);
    }

    public final long getLong(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 25425, new Class[]{String.class},
                                                        Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // A missing key gives 0L; see put for how a Double stored through this key is laid out.
        return prefs.getLong(key, 0L);
    }
}
