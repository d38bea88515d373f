/*
 * Handles clicks in an AgileFourCommonVH. A view tagged 13 first gets a tracking string built from
 * the holder's floor data, and then every click goes to the holder's clickListener inside the same
 * instrumentation pair.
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
public final class FourCommonClickListener implements View.OnClickListener {
    final AgileFourCommonVH holder;
    public static ChangeQuickRedirect changeQuickRedirect;

    FourCommonClickListener(AgileFourCommonVH vh) {
        this.holder = vh;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7761, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The plain tag must be an Integer on each view this listener serves; a missing or
        // non-Integer tag throws before the click is forwarded.
        if (((Integer) view.getTag()).intValue() == 13) {
            // For example, floorId 5 and title Books give floor=5#title=Books#position=content.
            // The string is kept under key Integer.MAX_VALUE, apart from the plain tag that holds
            // the type code.
            view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorData.floorInfo.floorId + "#title=" + this.holder.floorData.floorInfo.title + "#position=content");
        }
        this.holder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
