/*
 * Handles a tap on the new-message hint of a ChatRoomFragment: it logs a click event when the host
 * is a ViewerDetailsActivity, hides the hint and jumps the chat list to its first item.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ChatTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectTarget;
    final ChatRoomFragment fragment;

    ChatTabClickListener(ChatRoomFragment chatRoomFragment) {
        this.fragment = chatRoomFragment;
    }

    @Override
    public final void onClick(View v) {
        // Every path out of onClick calls onClickEventExit to match this enter call, including the
        // early return after a patch runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirectTarget, false, 30858, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The floor name can only be read from a ViewerDetailsActivity host; any other host skips
        // the event log but still hides the hint and scrolls.
        if (this.fragment.getActivity() != null && (this.fragment.getActivity() instanceof ViewerDetailsActivity)) {
            DebugLog.logEventDetailed(this.fragment.getActivity(), 21003, 24011, "", "", 0, "floor=" + ((ViewerDetailsActivity) this.fragment.getActivity()).getFloorName() + "#mode=" + "normal" + "#tab=" + "新消息");
        }
        this.fragment.newMsgHint.setVisibility(8);
        this.fragment.recyclerView.scrollToPosition(0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
