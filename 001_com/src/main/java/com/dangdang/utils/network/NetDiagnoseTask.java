/*
 * Collects diagnosis log text into a caller's StringBuffer. The constructor builds one
 * DiagnoseRunnable, which reads context, host2 and output2 from this task when it runs, and
 * DiagnoseTask.execute runs it. Text passed to a(String) is appended to that same buffer, which
 * the base class also holds as output.
 */
package com.dangdang.utils.network;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NetDiagnoseTask extends DiagnoseTask implements com.dangdang.utils.netease.LDNetDiagnoService.e {

    public Runnable runnable;
    Context context;
    String host2;
    StringBuffer output2;

    public NetDiagnoseTask(Context context, String host, StringBuffer output) {
        super(host, output);
        // Built before context is assigned; this works because DiagnoseRunnable reads the fields
        // only in run.
        runnable = new DiagnoseRunnable(this);
        this.context = context;
        // host2 and output2 refer to the same objects as the base class's host and output.
        this.host2 = host;
        this.output2 = output;
    }

    @Override
    public final Runnable getRunnable() {
        return runnable;
    }

    @Override
    public final void a(String log) {
        if(PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, 33699, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{log}, this, changeQuickRedirect, false, 33699, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // StringBuffer.append is synchronized, so calls from different threads don't mix within a
        // single append.
        output2.append(log);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
