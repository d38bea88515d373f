/*
 * Runs a network diagnosis for its NetDiagnoseTask owner on whatever thread calls run. It builds
 * an LDNetDiagnoService from the owner's application context, fixed store labels, the owner's
 * host2 and the owner itself as the last argument. It then enables JNI trace and calls c with an
 * empty array. Exceptions are appended as text to the owner's output2 and are not thrown.
 */
package com.dangdang.utils.network;

import com.dangdang.utils.netease.LDNetDiagnoService.LDNetDiagnoService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiagnoseRunnable implements Runnable {

    /**
     * context, host2 and output2 are read from the owner only inside run, so they must be set
     * before run is called, not when this object is built.
     */
    final NetDiagnoseTask owner;

    DiagnoseRunnable(NetDiagnoseTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 33700, new Class[]{}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 33700, new Class[]{}, Void.TYPE);
            return;
        }
        try {
            LDNetDiagnoService _netDiagnoService = new LDNetDiagnoService(
                    owner.context.getApplicationContext(), "examplestore", "示例商城",
                    com.dangdang.utils.netease.a.a_2.a(owner.context),
                    "", "", owner.host2, "", "", "", "", owner);
            _netDiagnoService.setIfUseJNICTrace(true);
            _netDiagnoService.c(new String[0]);

        } catch (Exception e) {
            // Errors go into the same buffer that the owner's a(String) fills, each followed by a
            // newline.
            owner.output2.append(e.toString() + "\n");
        }
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
