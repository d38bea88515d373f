/*
 * Opens a product page for an exclusive-mall item whose source is marked as "wishlist". It clears
 * any long-press selection, then dispatches a URL built from the product's id, name, image URL and
 * price. Unlike the detail-click listener, it attaches no log info. It also starts from the
 * adapter's context instead of the clicked view's.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击单品跳转的点击事件（来源为wishlist）
 */
@NBSInstrumented
public final class ExclusiveMallWishlistListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final ExclusiveMallAdapter adapter;
    final BaseProductInfo info;

    ExclusiveMallWishlistListener(ExclusiveMallAdapter adapter, BaseProductInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 375, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ExclusiveMallAdapter.resetSelection(adapter);
        // The literal "wishlist" is passed as the source argument of productUrlWithSource; the
        // page is launched at once with start.
        UrlDispatcher.getInstance().resolveAction(adapter.getContext(), DeepLinkUrls.productUrlWithSource(info.id, info.name, info.image_url, info.price, "wishlist")).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
