/*
 * Handles a tap on a product in the brand flash-sale strip. It first reports an operation click
 * when the owning adapter has a module, then opens the product link through the URL dispatcher
 * with the item key as referrer and trace. The context and module are read from the owning adapter
 * at click time rather than copied at construction, so a module set after binding is still used.
 * Exit and tracking calls run on both return paths.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.dangdang.buy2.home.floor.ProductItem2;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrandSecBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HomeBrandSecBuyAdapter owner;
    final ProductItem2 item;
    final int position;

    BrandSecBuyClickListener(HomeBrandSecBuyAdapter owner, ProductItem2 item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13702, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String key = item.getKey();

        // The title and subtitle for tracking come from the module, so tracking is skipped without
        // one; navigation below still happens either way.
        if (owner.module != null) {
            // The position is reported 1-based and as a string: the item at adapter position 0 is
            // sent as "1", and position 3 as "4".
            OperationClickTracker.trackOperationClick(owner.context,
                    owner.module.getTitle(),
                    owner.module.getSubTitle(),
                    item.linkUrl,
                    "2",
                    item.productId, position + 1 + "");
        }

        UrlDispatcher.getInstance()
                .resolveAction(owner.context, item.linkUrl)
                .setReferrer(key)
                .setTrace(key)
                .start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
