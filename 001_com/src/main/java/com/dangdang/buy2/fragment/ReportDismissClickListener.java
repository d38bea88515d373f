/*
 * Closes the logistics report fragment when its dismiss control is tapped. The click is wrapped in
 * the usual instrumentation enter and exit calls.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReportDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsReportFragment fragment;

    ReportDismissClickListener(LogisticsReportFragment owner) {
        this.fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        // The enter call is matched by an exit call on both paths, so instrumentation never sees
        // an unclosed click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supporting patch handles the click itself, and the fragment then is not dismissed
        // here.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 10984, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // dismiss is called directly on the owning fragment, with no check of its state.
        this.fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
