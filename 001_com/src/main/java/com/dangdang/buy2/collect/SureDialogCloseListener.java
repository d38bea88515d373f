/*
 * Click listener that dismisses the confirmation dialog it was created with, wrapping the work in
 * instrumentation enter and exit calls.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SureDialogCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SureDialogFragment dialog;

    SureDialogCloseListener(SureDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the PatchProxy hook reports the click handled, the dismiss is skipped, but
        // onClickEventExit still runs so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9415, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
