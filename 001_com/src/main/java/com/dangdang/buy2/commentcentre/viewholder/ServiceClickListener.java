/*
 * Stores the merchant service selections carried by a clicked view into the result entity of its
 * MerchantServiceFloorVH. The list is read from the view's tag under key Integer.MIN_VALUE.
 * MerchantServiceFloorVH attaches one of these listeners to its adapter on each bind.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class ServiceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MerchantServiceFloorVH floor;

    ServiceClickListener(MerchantServiceFloorVH floor) {
        this.floor = floor;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11780, new Class[]{View.class}, Void.TYPE).isSupported) {
            List services = (List) view.getTag(Integer.MIN_VALUE);
            // This writes whatever the tag holds, including null or an empty list; resultEntity
            // must already have been set by bind.
            this.floor.resultEntity.setMerchantServiceInfos(services);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
