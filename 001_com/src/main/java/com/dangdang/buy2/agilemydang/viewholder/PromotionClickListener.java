/*
 * Handles clicks in an AgilePromotionVH. A view tagged 12 gets a floor-and-title tracking string
 * under key Integer.MAX_VALUE, and then every click goes to the holder's clickListener inside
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
public final class PromotionClickListener implements View.OnClickListener {
    final AgilePromotionVH holder;
    public static ChangeQuickRedirect changeQuickRedirect;

    PromotionClickListener(AgilePromotionVH vh) {
        this.holder = vh;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch handles the click, the original body is skipped, but the
        // instrumentation exit and the click track still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7784, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The plain tag must be an Integer or this cast throws. For example, floorId 4 and title
        // Sale give floor=4#title=Sale#position=content.
        if (((Integer) view.getTag()).intValue() == 12) {
            view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorData.floorInfo.floorId + "#title=" + this.holder.floorData.floorInfo.title + "#position=content");
        }
        this.holder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
