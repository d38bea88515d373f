/*
 * Click handler for a sale-goods image strip. It takes the page id of the first image in the
 * barrage entry. The router opens that id natively when it is recognized as native; otherwise it
 * is wrapped as a CMS address and started through the URL dispatcher.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SaleGoodsImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewSaleGoodsItem saleGoodsItem;
    final EntryView.EntryViewImageScroll barrage;

    SaleGoodsImageClickListener(IndexViewSaleGoodsItem saleGoodsItem, EntryView.EntryViewImageScroll barrage) {
        this.saleGoodsItem = saleGoodsItem;
        this.barrage = barrage;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25480, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the first image decides the target. The image list must be non-empty, or get(0)
        // throws IndexOutOfBoundsException.
        String mPageId = this.barrage.getImageList().get(0).pageId;
        new Intent();
        if (UrlRouter.isNativeUrl(mPageId)) {
            UrlRouter.openNative(this.saleGoodsItem.context, mPageId);
        } else {
            UrlDispatcher.getInstance().resolveAction(this.saleGoodsItem.context, "cms://page_id=" + mPageId).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
