/*
 * Keeps a reference to the dialog fragment but acts on nothing, so a tap neither closes the dialog
 * nor informs its listener.
 */
package com.dangdang.buy2.submituserinfo;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

// Click handler that only reports the click to the monitoring agent.
@NBSInstrumented
public final class NoopCancelListener implements View.OnClickListener {
    final UserInfoSubmitDialogFragment fragment;

    NoopCancelListener(UserInfoSubmitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Enter and exit come back to back, so the agent logs an empty action.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
