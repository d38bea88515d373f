/*
 * Opens the link of an activity floor entry when its view is clicked, choosing between a plain
 * open and a tracked open from the entry's link type. Each click is bracketed by
 * network-monitoring enter and exit calls and reported to click analytics on every return path.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.callback.result.PayCenterCallback;
import com.dangdang.buy2.paycenter.model.ResultFloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 *  点击跳转活动楼层
 */
@NBSInstrumented
public final class FloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final int position;
    final ResultActivityViewHolder holder;
    final List items;
    final int index;
    final PayCenterCallback callback;

    FloorClickListener(ResultActivityViewHolder holder, List items, int index, PayCenterCallback callback, int position) {
        this.holder = holder;
        this.items = items;
        this.index = index;
        this.callback = callback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch replaces this method, proxy runs it and reports isSupported, and the
        // body is skipped; the exit and tracking calls are repeated here so the enter call above
        // stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20751, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The link type is read from the entry at index, while the link itself is read from the
        // entry at position. Type 0 opens plainly and type 1 opens with the floor tracking tag.
        // Any other type opens nothing but still reaches the exit calls.
        if (((ResultFloorItem) items.get(index)).getLinkType() == 0) {
            callback.openLink(((ResultFloorItem) items.get(position)).getLink());
        }
        if (((ResultFloorItem) items.get(index)).getLinkType() == 1) {
            callback.openLinkWithTrack(((ResultFloorItem) items.get(position)).getLink(), "floor=活动楼层");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
