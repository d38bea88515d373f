/*
 * Handles taps on the new-reply tip in ChatRoomFragment: when hosted by ViewerDetailsActivity it
 * logs a tracking event with the floor name and the new-reply tab, then hides the tip and scrolls
 * the chat list to the first unread reply.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 列表中有一条未显示消息按钮
 */
@NBSInstrumented
public final class NewReplyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ChatRoomFragment fragment;

    NewReplyClickListener(ChatRoomFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 30859, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The instanceof test also rejects null and guards the cast; in any other host the
            // tracking event is skipped but the tip is still hidden and the scroll still happens.
            if(this.fragment.getActivity() != null && this.fragment.getActivity() instanceof ViewerDetailsActivity) {
                String floorName = ((ViewerDetailsActivity)this.fragment.getActivity()).getFloorName();
                DebugLog.logEventDetailed(this.fragment.getActivity(), 21003, 24011, "", "", 0, "floor=" + floorName + "#mode=normal#tab=新回复");
            }


            // 8 is View.GONE, which hides the tip without keeping its space.
            this.fragment.replyTip.setVisibility(8);
            // The replyCount new items sit at the end, so the first one is at count minus
            // replyCount; with 30 items and 4 new replies it scrolls to index 26.
            this.fragment.chatList.scrollToPosition(this.fragment.chatAdapter.getCount() - this.fragment.replyCount);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
