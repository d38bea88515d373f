/*
 * Handles clicks in an AgileGrouponVH. It picks a tracking string from the view's Integer tag and
 * then passes the click to the holder's clickListener, inside click instrumentation.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GrouponClickListener implements View.OnClickListener {
    final AgileGrouponVH holder;
    public static ChangeQuickRedirect changeQuickRedirect;

    GrouponClickListener(AgileGrouponVH vh) {
        this.holder = vh;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7765, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Tag 19 marks the position as content and tag 33 as content-0. Any other tag leaves the
        // keyed tag alone, so a string set earlier stays on the view.
        int intValue = ((Integer) view.getTag()).intValue();
        if (intValue != 19) {
            if (intValue == 33) {
                // For example, floorId 7 and title Deals give
                // floor=7#title=Deals#position=content-0.
                view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorData.floorInfo.floorId + "#title=" + this.holder.floorData.floorInfo.title + "#position=content-0");
            }
        } else {
            view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorData.floorInfo.floorId + "#title=" + this.holder.floorData.floorInfo.title + "#position=content");
        }
        // The click is forwarded for every tag value, and only after any keyed tag is written, so
        // the holder sees the new string.
        this.holder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
