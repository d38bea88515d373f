/*
 * Handles taps on the task dialog's close button. It tells the fragment's listener, if one is set,
 * and then dismisses the dialog, with instrumentation enter and exit calls around the handler.
 */
package com.dangdang.business.task.communitytask;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TaskCompleteFragment fragment;

    CloseClickListener(TaskCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy result means a patch has handled the call, so the body is skipped
        // but the exit call still runs and every enter keeps its matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1525, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (fragment.listener != null) {
            fragment.listener.onClose();
        }
        fragment.dismissDialog();
        NBSActionInstrumentation.onClickEventExit();
    }
}
