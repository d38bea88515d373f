/*
 * Click listener tied to an IdentifyDialogFragment; onClick only brackets the click with the
 * network instrumentation's enter and exit hooks, which stay paired.
 */
package com.dangdang.buy2.identify;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    /**
     * Dialog fragment handed in by the constructor.
     */
    final IdentifyDialogFragment fragment;

    BackClickListener(IdentifyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
