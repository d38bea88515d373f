/*
 * Tap handler on the chat room's new-reply hint. When the host activity is a ViewerDetailsActivity
 * it logs a click event with that activity's floor name; in every case it hides the hint and
 * scrolls the chat list to where the new replies begin.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 滚动到该新回复位置
 */
@NBSInstrumented
public final class ChatRoomScrollClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ChatRoomFragment fragment;

    ChatRoomScrollClickListener(ChatRoomFragment frag) {
        fragment = frag;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35674, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The activity may be null once the fragment is detached, and the floor name only exists
        // on ViewerDetailsActivity, so logging is skipped otherwise; hiding and scrolling still
        // run.
        if (fragment.getActivity() != null && (fragment.getActivity() instanceof ViewerDetailsActivity)) {
            String floor = ((ViewerDetailsActivity) fragment.getActivity()).getFloorName();
            AppLogger.logEvent(fragment.getActivity(), 21003, 24011, "", "", 0, "floor=" + floor + "#mode=normal#tab=新回复");
        }
        fragment.newMeHint.setVisibility(View.GONE);
        // The first new reply sits newReplyCount items before the end: with 50 items and 3 new
        // replies the list scrolls to position 47.
        fragment.recyclerView.scrollToPosition(fragment.adapter.getCount() - fragment.newReplyCount);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
