/*
 * Opens a floor item's link on tap by passing linkUrl to UrlDispatcher, with the item's type set
 * as both floor id and refer floor id. NBS enter and exit calls bracket the click, and Sensors
 * tracking records it whether or not a patch takes over.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RouteClickListenerSecond implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopCouponBinder presenter;
    final FloorItem sectionItem;

    RouteClickListenerSecond(ShopCouponBinder presenter, FloorItem item) {
        this.presenter = presenter;
        this.sectionItem = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch that handles the click replaces the dispatch. The exit and tracking calls
        // are repeated here so NBS enter and exit stay balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16207, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The item's fields are read when tapped, so they reflect the item passed in at
        // construction.
        UrlDispatcher.getInstance().resolveAction(v.getContext(), sectionItem.linkUrl) //
                .setFloorId(sectionItem.type) //
                .setReferFloorId(sectionItem.type) //
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
