/*
 * Opens the link of a brand-wall tile on tap, using the item's key as the source key. The holder,
 * context and item are fixed when the listener is built, and onClick reads context and item. Each
 * click is wrapped in NBS enter/exit calls and finishes with a SensorsData click report, also when
 * a patch takes over the call.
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

/**
 * func   品牌墙
 */
@NBSInstrumented
public final class BrandWallClickListener implements View.OnClickListener {
    /**
     * Static hook that PatchProxy receives on every click.
     */
    public static ChangeQuickRedirect redirect;

    final HomeBrandWallAdapter.BrandWallVH holder;
    final Context context;
    final BaseHomeItem item;

    BrandWallClickListener(HomeBrandWallAdapter.BrandWallVH holder, Context context, BaseHomeItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch registered in redirect handles the call, navigation is skipped and only the
        // closing instrumentation runs.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13706, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // item must be an ImageLink, or the cast throws ClassCastException.
        UrlDispatcher.getInstance().resolveAction(context, ((ImageLink) item).linkUrl).setSourceKey(item.getKey()).setSourceKey(item.getKey()).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
