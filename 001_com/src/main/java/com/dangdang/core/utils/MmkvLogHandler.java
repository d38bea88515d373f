/*
 * Receives MMKV's redirected log output and reports only error-level messages through DebugLog,
 * using the context held by KvStore. The two recovery callbacks return null.
 */
package com.dangdang.core.utils;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public final class MmkvLogHandler implements MMKVHandler {

    /**
     * Read only for its context field, which KvStore.init sets before registering this handler.
     */
    final KvStore store;
    public static ChangeQuickRedirect patchRedirect;

    MmkvLogHandler(KvStore store) {
        this.store = store;
    }

    @Override
    public final boolean wantLogRedirecting() {
        // Returning true asks MMKV to send its log lines to mmkvLog.
        return true;
    }

    @Override
    public final void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message) {
        if (PatchProxy.proxy(new Object[]{level, file, line, function, message}, this, patchRedirect, false, 25404,
                             new Class[]{MMKVLogLevel.class, String.class, Integer.TYPE, String.class, String.class},
                             Void.TYPE).isSupported) {
            return;
        }
        // Messages below error level are dropped.
        if (level == MMKVLogLevel.LevelError) {
            String errorInfo = "<" + file + ":" + line + "::" + function + "> " + message;
            DebugLog.reportError(store.context, "KV_ERROR", "DDKV 异常 {" + errorInfo + "}");
        }
    }

    @Override
    public final MMKVRecoverStrategic onMMKVCRCCheckFail(String path) {
        return null;
    }

    @Override
    public final MMKVRecoverStrategic onMMKVFileLengthError(String path) {
        return null;
    }

}
