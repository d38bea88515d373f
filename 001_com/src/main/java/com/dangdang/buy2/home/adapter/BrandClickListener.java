/*
 * Opens the link of one brand tile when it is tapped, and passes the item's key as both the source
 * key and the track key. The constructor fixes the holder, context and item for this listener, and
 * onClick later reads only context and item. Each click sits inside an NBSActionInstrumentation
 * enter/exit pair and ends with a SensorsData click report on both return paths.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageLink;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrandClickListener implements View.OnClickListener {
    /**
     * Static hook that PatchProxy receives on every click.
     */
    public static ChangeQuickRedirect redirect;

    final HomeBrandsAdapter.BrandVH holder;
    final Context context;
    final BaseHomeItem item;

    BrandClickListener(HomeBrandsAdapter.BrandVH holder, Context context, BaseHomeItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch registered through redirect handles this call, the normal body is skipped,
        // but the exit and report calls still run so the enter call above stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13710, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // item must be an ImageLink, or the cast throws ClassCastException before any navigation
        // starts.
        UrlDispatcher.getInstance().resolveAction(context, ((ImageLink) item).linkUrl).setSourceKey(item.getKey()).setTrackKey(item.getKey()).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
