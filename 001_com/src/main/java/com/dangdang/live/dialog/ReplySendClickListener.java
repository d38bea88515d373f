/*
 * Handles clicks on ReplyInputDialog's send button by delegating to ReplyInputDialog.submitInput,
 * so a tap behaves the same as the keyboard's send action.
 */
package com.dangdang.live.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReplySendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ReplyInputDialog owner;

    ReplySendClickListener(ReplyInputDialog replyInputDialog) {
        this.owner = replyInputDialog;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched handler skips submission but still closes the instrumentation bracket opened
        // above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30458, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ReplyInputDialog.submitInput(this.owner);
        NBSActionInstrumentation.onClickEventExit();
    }
}
