/*
 * Wraps MMKV's default instance in a singleton with typed put and get for booleans, ints and
 * strings. init must run first: it roots storage under the app's files directory, loads the native
 * library through MmkvLibLoader, routes MMKV logs to MmkvLogHandler and opens the default
 * instance. Every accessor is synchronized and checks isReady, which retries opening the instance
 * while it is null. When the store is not ready, puts are dropped and gets return the caller's
 * default.
 */
package com.dangdang.core.utils;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mmkv.MMKV;

/**
 * <pre>
 *     desc   : mmkv的持久化存储
 * </pre>
 */
public class KvStore {

    /**
     * Set by init and read by MmkvLogHandler and reportError when they report errors; null until
     * init runs.
     */
    Context context;

    private           boolean            initialized = false;
    /**
     * Null until init or a later isReady call manages to open MMKV's default instance.
     */
    private           MMKV               mmkv;
    private static    KvStore            instance;
    public static ChangeQuickRedirect patchRedirect;

    private KvStore() {
    }

    /**
     * Static synchronized locks on the class, so concurrent first calls still create a single
     * instance.
     */
    public synchronized static KvStore getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, patchRedirect, true, 25386,
                                                        new Class[]{}, KvStore.class);
        if (proxyResult.isSupported) {
            return (KvStore) proxyResult.result;
        }
        if (instance == null) {
            instance = new KvStore();
        }
        return instance;
    }

    /**
     * Must run before reads and writes for them to reach storage; without it, isReady keeps
     * failing and every call falls back to defaults.
     */
    public final synchronized void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 25387, new Class[]{Context.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        this.context = context;

        // Storage lives in an "mmkv" folder inside the app's private files directory, e.g.
        // "<filesDir>/mmkv".
        String rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        MMKV.initialize(rootDir, new MmkvLibLoader(this, context));
        // The context is assigned before this registration, so errors the handler reports already
        // have a context.
        MMKV.registerHandler(new MmkvLogHandler(this));
        mmkv = MMKV.defaultMMKV();
        // A null instance goes to reportError with code 0 and tag "init".
        onInitResult(mmkv != null, 0, "init");
    }

    public final synchronized void putBoolean(String key, boolean value) {
        if (PatchProxy.proxy(new Object[]{key, value ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 25388,
                             new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Writes made before the store is ready are dropped without notice.
        if (!isReady()) {
            return;
        }
        mmkv.putBoolean(key, value);
    }

    public final synchronized boolean getBoolean(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 25389,
                                                        new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return getBoolean(key, false);
    }

    public final synchronized boolean getBoolean(String key, boolean defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue ? (byte) 1 : (byte) 0}, this,
                                                        patchRedirect, false, 25390,
                                                        new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // e.g. getBoolean("x", true) returns true both for a missing key and when the store cannot
        // be opened.
        return isReady() ? mmkv.getBoolean(key, defaultValue) : defaultValue;
    }

    public final synchronized void putInt(String key, int value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 25391,
                             new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!isReady()) {
            return;
        }
        mmkv.putInt(key, value);
    }

    public final synchronized int getInt(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 25392,
                                                        new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return getInt(key, 0);
    }

    public final synchronized int getInt(String key, int defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, patchRedirect, false, 25393,
                                                        new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Same fallback as getBoolean: the default covers both a missing key and an unready store.
        return isReady() ? mmkv.getInt(key, defaultValue) : defaultValue;
    }

    public final synchronized void putString(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 25397,
                             new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isReady()) {
            return;
        }
        mmkv.putString(key, value);
    }

    public final synchronized String getString(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 25398,
                                                        new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The one-argument form defaults to "", so callers never get null unless they pass null as
        // the default themselves.
        return getString(key, "");
    }

    public final synchronized String getString(String key, String defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, patchRedirect, false, 25399,
                                                        new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return isReady() ? mmkv.getString(key, defaultValue) : defaultValue;
    }

    /**
     * Each call retries MMKV.defaultMMKV while mmkv is null; any Throwable it raises is swallowed
     * and counted as not ready. Once it succeeds, the instance is kept.
     */
    private synchronized boolean isReady() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 25400, new Class[]{},
                                                        Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (mmkv == null) {
            try {
                mmkv = MMKV.defaultMMKV();
            } catch (Throwable ignored) {
            }
        }
        return mmkv != null;
    }

    // Reports a failed initialisation
    private void onInitResult(boolean success, int code, String tag) {
        if (PatchProxy.proxy(new Object[]{(byte) (success ? 1 : 0), code, tag}, this, patchRedirect, false, 25401,
                             new Class[]{boolean.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!success) {
            reportError(code, tag);
        }
    }

    private void reportError(int code, String tag) {
        if (PatchProxy.proxy(new Object[]{code, tag}, this, patchRedirect, false, 25402,
                             new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message embeds the tag, e.g. tag "init" gives "DDKV 初始化失败{init}".
        DebugLog.reportError(context, "KV_ERROR", "DDKV 初始化失败{" + tag + "}");
        initialized = false;
    }

}
