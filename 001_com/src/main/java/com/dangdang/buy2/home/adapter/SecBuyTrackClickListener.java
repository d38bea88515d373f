/*
 * Handles a tap on the flash-sale area with a key built from the item name instead of
 * item.getKey(). It opens linkUrl without appending a product id, then records an operation click
 * when a floor is set. The constructor arguments match SecBuyClickListener, and all of them are
 * fixed per listener. NBS enter/exit calls and a SensorsData click report wrap each click on both
 * return paths.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.FlaggedProductItem;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * func   秒杀点击
 */
@NBSInstrumented
public final class SecBuyTrackClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final HomeSecBuyAdapter.SecBuyVH holder;
    final FlaggedProductItem item;
    final Context context;
    final BaseFloor floor;

    SecBuyTrackClickListener(HomeSecBuyAdapter.SecBuyVH holder, FlaggedProductItem item, Context context, BaseFloor floor) {
        this.holder = holder;
        this.item = item;
        this.context = context;
        this.floor = floor;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the call, navigation and tracking are skipped, and the closing
        // instrumentation still runs.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13762, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // For example, name "X" gives key "X-00". The item position plays no part in this key.
        String key = item.getName() + "-00";
        UrlDispatcher.getInstance().resolveAction(context, item.linkUrl).setSourceKey(key).setTrackKey(key).start();
        // Skipped when floor is null. It sends the same fields as SecBuyClickListener: type "7",
        // the item title and a 1-based position.
        if (floor != null)
            OperationClickTracker.trackOperationClick(context, floor.getTitle(), floor.getSubTitle(), item.linkUrl, "7", item.title, (item.getPosition() + 1) + "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
