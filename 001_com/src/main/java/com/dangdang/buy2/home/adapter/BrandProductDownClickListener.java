/*
 * Handles taps on the lower link of a brand-floor product card. It takes the same holder, floor,
 * context and item as BrandProductClickListener and records the same operation click. It differs
 * only in the page it opens and the key suffix it adds. The tracking call still reports productUrl
 * and productId even though the page opened is linkUrl. Every click is bracketed by NBS enter/exit
 * calls and ends with a SensorsData click report, including when a patch takes over.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ProductImage;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 品牌
 */
@NBSInstrumented
public final class BrandProductDownClickListener implements View.OnClickListener {
    /**
     * Static hook that PatchProxy receives on every click.
     */
    public static ChangeQuickRedirect redirect;
    final HomeBrandsProductAdapter.BrandVH holder;
    final BaseFloor floor;
    final Context context;
    final BaseHomeItem item;

    BrandProductDownClickListener(HomeBrandsProductAdapter.BrandVH holder, BaseFloor floor, Context context, BaseHomeItem item) {
        this.holder = holder;
        this.floor = floor;
        this.context = context;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a registered patch handles the call, navigation and tracking are skipped and only
        // the closing instrumentation runs.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13721, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Skipped when floor is null. Otherwise it sends type "2" and a 1-based position, so item
        // position 3 goes out as "4". The casts require item to be a ProductImage.
        if (floor != null)
            OperationClickTracker.trackOperationClick(context, floor.getTitle(), floor.getSubTitle(), ((ProductImage) item).productUrl, "2", ((ProductImage) item).productId, (item.getPosition() + 1) + "");
        // Opens linkUrl, the lower link. The key gets "#position=下" so this click is told apart
        // from the upper one handled by BrandProductClickListener.
        UrlDispatcher.getInstance().resolveAction(context, ((ProductImage) item).linkUrl).setSourceKey(item.getKey() + "#position=下")
                .setTrackKey(item.getKey() + "#position=下").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
