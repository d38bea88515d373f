/*
 * Runnable that formats a snapshot taken from presenter, appends it and then the network-trace
 * text to a log buffer, and sends the whole buffer through ErrorReporter.reportInfo. Both
 * StringBuffers come from the constructor and are appended to in place, so the caller's buffer
 * grows too.
 */
package com.dangdang.core.log;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public final class ReportTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * @Fields presenter : 由 lynx 封装的logcat工具包
     */
    final com.github.pedrovgs.lynx.c.a_2 presenter;
    final StringBuffer logBuffer;
    final StringBuffer netTraceBuffer;
    final Context context;

    ReportTask(com.github.pedrovgs.lynx.c.a_2 p,
               StringBuffer sb, StringBuffer net_sb, Context applicationContext) {
        this.presenter = p;
        this.logBuffer = sb;
        this.netTraceBuffer = net_sb;
        this.context = applicationContext;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24360,
                new Class[0], void.class).isSupported) {
            return;
        }
        // A LinkedList copy of presenter.d() is taken and formatted before presenter.b() is
        // called.
        String logResult = ErrorReporter.formatTraces(new LinkedList<>(presenter.d()));
        logBuffer.append(logResult);
        presenter.b();
        // Network-trace text follows the formatted traces, so the report puts those traces first
        // and the network text last.
        logBuffer.append(netTraceBuffer);
        /**
         * 上报日志
         */
        ErrorReporter.reportInfo(context,
                logBuffer.toString());
    }
}
