/*
 * Handles clicks on ReplyInputDialog's mode toggle button. Each tap is logged, the dialog's
 * big-map mode is flipped, and the new mode is reported right away to the submit listener with
 * empty text.
 */
package com.dangdang.live.dialog;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReplyModeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ReplyInputDialog owner;

    ReplyModeClickListener(ReplyInputDialog replyInputDialog) {
        this.owner = replyInputDialog;
    }

    @Override
    public final void onClick(View v) {
        // Each exit path, including the patched early return, is paired with onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30456, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.owner.context, 21003, 24007, "", "", 0, "floor=直播中#mode=bigmap");
        ReplyInputDialog.toggleBigMapMode(this.owner, this.owner.toggleButton);
        // Empty text lets the listener learn of the mode change without a message being sent;
        // submitListener must already be set.
        this.owner.submitListener.onSend("", this.owner.bigMapMode);
        NBSActionInstrumentation.onClickEventExit();
    }
}
