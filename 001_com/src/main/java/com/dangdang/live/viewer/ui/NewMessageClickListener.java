/*
 * Handles a tap on the chat room's new-message hint. If the host is the viewer details activity,
 * it first logs an analytics event with that activity's floor name. It then hides the hint and
 * jumps the message list to position 0. The NBSActionInstrumentation enter and exit calls and the
 * Sensors click tracking wrap both return paths.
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

@NBSInstrumented
public final class NewMessageClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ChatRoomFragment fragment;

    NewMessageClickListener(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The patched path still closes the instrumentation pair and records the click before
        // returning, so enter and exit stay matched.
        if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35673, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        //事件埋点
        if (fragment.getActivity() != null && fragment.getActivity() instanceof ViewerDetailsActivity) {
            String floor = ((ViewerDetailsActivity)fragment.getActivity()).getFloorName();
            AppLogger
                    .logEvent(fragment.getActivity(), 21003, 24011, "",
                            "", 0, "floor=" + floor + "#mode=normal#tab=新消息");
        }
        fragment.newMsgHint.setVisibility(View.GONE);
        fragment.recyclerView.scrollToPosition(0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
