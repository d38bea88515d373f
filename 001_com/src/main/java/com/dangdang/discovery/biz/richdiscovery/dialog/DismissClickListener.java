/*
 * Click listener that closes the navigation dialog on any click, bracketed by the instrumentation
 * agent's enter and exit calls.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    final RichNavigationDialogFragment fragment;

    DismissClickListener(RichNavigationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Dismissal runs between the enter and exit hooks, so the agent's bracket covers it.
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
