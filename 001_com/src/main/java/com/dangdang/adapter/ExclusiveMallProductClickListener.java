/*
 * Opens the product detail page for one exclusive-mall item. It first clears any long-press
 * selection. It then builds the detail URL from the product id and launches it through
 * UrlDispatcher, attaching a log string made from the item's own logger text plus its list
 * position, tab title and id. The product and zero-based position are captured when the row is
 * bound.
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
 * 点击我的专属商城单品的点击事件
 */
@NBSInstrumented
public final class ExclusiveMallProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final ExclusiveMallAdapter adapter;
    final BaseProductInfo info;
    final int position;

    ExclusiveMallProductClickListener(ExclusiveMallAdapter adapter, BaseProductInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 374, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ExclusiveMallAdapter.resetSelection(adapter);
        String url = DeepLinkUrls.productDetailUrl(info.id);
        // Position is logged one-based: the first row, position 0, is logged as "#position=1",
        // followed by "#tab=" with mainTitle and "#pid=" with the id.
        String logger_for_product = info.logger_for_product + "#position=" + (position + 1) + "#tab=" + info.mainTitle + "#pid=" + info.id;
        // The view's own context starts the page, and the log info must be set before start.
        UrlDispatcher.getInstance().resolveAction(v.getContext(), url).setLogInfo(logger_for_product).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
