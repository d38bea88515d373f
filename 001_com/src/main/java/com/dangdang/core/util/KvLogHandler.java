/*
 * Receives MMKV's log output and integrity callbacks once KvStore.init registers it. Error-level
 * messages are forwarded to AppLogger under the KV_ERROR tag, using the context held by KvStore.
 */
package com.dangdang.core.util;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

/**
 * <b>Description:</b> KV 日志处理器<br>
 */
public final class KvLogHandler implements MMKVHandler {
    public static ChangeQuickRedirect patchRedirect;
    final KvStore kvStore;

    KvLogHandler(KvStore kvStore) {
        this.kvStore = kvStore;
    }

    @Override
    public final boolean wantLogRedirecting() {
        // Returning true makes MMKV send its log lines to mmkvLog instead of printing them itself.
        return true;
    }

    @Override
    public final void mmkvLog(MMKVLogLevel level, String file, int line, String func, String msg) {
        if (!PatchProxy.proxy(new Object[]{level, file, new Integer(line), func, msg}, this, patchRedirect, false, 29711, new Class[]{MMKVLogLevel.class, String.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported && level == MMKVLogLevel.LevelError) {
            String message = "<" + file + ":" + line + "::" + func + "> " + msg;
            AppLogger.logError(kvStore.context, "KV_ERROR", "DDKV 异常 {" + message + "}");
        }
    }

    @Override
    public final MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
        return null;
    }

    @Override
    public final MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
        return null;
    }
}
