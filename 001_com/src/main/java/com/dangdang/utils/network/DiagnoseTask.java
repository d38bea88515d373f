/*
 * Base for a diagnosis: execute stamps timestamp with the current milliseconds as a string, then
 * runs the Runnable that the subclass supplies through getRunnable. The run is synchronous, so
 * execute returns only after the Runnable has finished on the caller's thread.
 */
package com.dangdang.utils.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class DiagnoseTask {

    String host;
    /**
     * The buffer comes from the caller, who reads the collected output from it afterwards.
     */
    StringBuffer output;
    String timestamp;

    public DiagnoseTask(String host, StringBuffer output) {
        this.host = host;
        this.output = output;
    }

    public final void execute() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 33679, new Class[]{}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 33679, new Class[]{}, Void.TYPE);
            return;
        }
        timestamp = System.currentTimeMillis() + "";
        // run is called directly, with no new thread.
        getRunnable().run();
    }

    public abstract Runnable getRunnable();
    public static ChangeQuickRedirect changeQuickRedirect;
}
