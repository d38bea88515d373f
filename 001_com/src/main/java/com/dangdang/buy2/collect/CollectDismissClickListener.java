/*
 * Click listener that closes the search dialog it was built with by calling dismiss. The work is
 * wrapped in NBSActionInstrumentation enter and exit calls, paired on each return path.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollectDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectSearchDialogFragment dialog;

    CollectDismissClickListener(CollectSearchDialogFragment dialogFragment) {
        dialog = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // A supported PatchProxy result means another body handled the click, so dismiss is
        // skipped but exit still runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9354, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
