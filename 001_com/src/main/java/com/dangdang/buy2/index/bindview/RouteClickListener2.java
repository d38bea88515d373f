/*
 * Opens a floor item's link when its view is tapped. It dispatches linkUrl through UrlDispatcher
 * with the item's type as both floor id and refer floor id. The click is wrapped in NBS enter and
 * exit calls and reported to Sensors tracking on both the patched and the normal path.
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
public final class RouteClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopCouponBinder presenter;
    final FloorItem sectionItem;

    RouteClickListener2(ShopCouponBinder presenter, FloorItem item) {
        this.presenter = presenter;
        this.sectionItem = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, dispatch is skipped, but the exit and tracking
        // calls still run so NBS enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16206, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // linkUrl and type are read when tapped from the item given at construction.
        UrlDispatcher.getInstance().resolveAction(v.getContext(), sectionItem.linkUrl) //
                .setFloorId(sectionItem.type) //
                .setReferFloorId(sectionItem.type) //
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
