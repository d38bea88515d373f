/*
 * Handles clicks in an AgileOrderVH. A view whose Integer tag is 8 gets a tracking string under
 * key Integer.MAX_VALUE, and then every click is passed to the holder's onClickListener inside
 * click instrumentation.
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
public final class OrderClickListener implements View.OnClickListener {
    final AgileOrderVH holder;
    public static ChangeQuickRedirect changeQuickRedirect;

    OrderClickListener(AgileOrderVH vh) {
        this.holder = vh;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched call skips the body but still closes the instrumentation and records the
        // click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7780, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only tag 8 is annotated; other tags are forwarded with whatever keyed tag the view
        // already has. For example, floorId 2 and title Orders give
        // floor=2#title=Orders#position=content.
        if (((Integer) view.getTag()).intValue() == 8) {
            view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorData.floorInfo.floorId + "#title=" + this.holder.floorData.floorInfo.title + "#position=content");
        }
        this.holder.onClickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
