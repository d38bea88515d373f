/*
 * Installs itself as the process-wide default uncaught-exception handler. Each crash's stack trace
 * is written through DebugLogFiles, and then control passes to the handler that was installed
 * before it. getInstance hands out one lazily created instance. init must be called for it to take
 * effect, and it does nothing unless all storage permissions are granted. On a crash, the
 * throwable and its causes are formatted into one string, logged, and then handed on to the saved
 * handler.
 */
package com.dangdang.core.utils;

import android.content.Context;

import com.dangdang.core.log.DebugLogFiles;
import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    public static ChangeQuickRedirect _globalPatchRedirect;
    /**
     * The handler that was in place when init ran, kept so crashes still reach it after logging.
     * It stays null if none was set.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashReporter instance;

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, _globalPatchRedirect, true, 25382, new Class[0], CrashReporter.class);
        if (proxyResult.isSupported) {
            return (CrashReporter) proxyResult.result;
        }
        // Created on the first call and reused on every later one.
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public final void init(Context context) {
        // Without every storage permission the handler is never installed, because the crash log
        // is written to files.
        if (PatchProxy.proxy(new Object[]{context}, this, _globalPatchRedirect, false, 25383, new Class[]{Context.class}, Void.TYPE).isSupported || !PermissionHelper.hasAllPermissions(PermissionHelper.getStoragePermissions())) {
            return;
        }
        // The previous handler must be read before it is replaced; otherwise the usual crash
        // handling would be lost.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exc) {
        if (PatchProxy.proxy(new Object[]{thread, exc}, this, _globalPatchRedirect, false, 25384, new Class[]{Thread.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logging comes first because the handler it delegates to normally ends the process.
        DebugLogFiles.writeCrashLog(getStackTraceString(exc));
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, exc);
        }
    }

    private String getStackTraceString(Throwable th) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{th}, this, _globalPatchRedirect, false, 25385, new Class[]{Throwable.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null throwable produces null, which is passed as is to writeCrashLog.
        if (th == null) {
            return null;
        }
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            th.printStackTrace(printWriter);
            // printStackTrace already prints the Caused by chain; this loop then appends each
            // cause's full trace again.
            for (Throwable cause = th.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(printWriter);
            }
            return stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both writers are closed in finally. Closing a StringWriter has no effect, so the
            // text returned above is already captured.
            try {
                if (printWriter != null) {
                    printWriter.close();
                }
                if (stringWriter != null) {
                    stringWriter.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
