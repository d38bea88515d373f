/*
 * Click handler for a sale-goods item. Ids the router treats as native open directly. Other ids
 * are turned into a product deep link and opened with tracking values built from the item's own
 * pageId and pageCode. The listener's pageId names the target, while the item's pageId feeds only
 * the log values.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SaleGoodsItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewSaleGoodsItem saleGoodsItem;
    final String pageId;

    SaleGoodsItemClickListener(IndexViewSaleGoodsItem saleGoodsItem, String pageId) {
        this.saleGoodsItem = saleGoodsItem;
        this.pageId = pageId;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 25481, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        if (!UrlRouter.isNativeUrl(this.pageId)) {
            String logPageID = "";
            String logID = "";
            // Example: item pageId "0123" with no pageCode gives logPageID "123", because
            // Integer.valueOf drops leading zeros, and logID stays empty. A digits-only id beyond
            // int range makes Integer.valueOf throw.
            if (!TextUtils.isEmpty(this.saleGoodsItem.pageId)) {
                logPageID = TextUtils.isDigitsOnly(this.saleGoodsItem.pageId) ? "" + Integer.valueOf(this.saleGoodsItem.pageId) : "";
            }
            // A pageCode overrides the first result: a non-digit or empty item pageId now logs "0"
            // instead of "". pageCode "abc" with target "77" gives logID "abc-p,77".
            if (!TextUtils.isEmpty(this.saleGoodsItem.pageCode)) {
                logPageID = !TextUtils.isEmpty(this.saleGoodsItem.pageId) && TextUtils.isDigitsOnly(this.saleGoodsItem.pageId) ? "" + Integer.valueOf(this.saleGoodsItem.pageId) : "0";
                logID = this.saleGoodsItem.pageCode + "-p," + this.pageId;
            }
            // The destination comes from DeepLinkUrls.getProductLink, and the item's viewType is
            // passed along with the two log values.
            UrlRouter.openTracked(this.saleGoodsItem.context, DeepLinkUrls.getProductLink(this.pageId), this.saleGoodsItem.viewType, logPageID, logID);
        } else {
            UrlRouter.openNative(this.saleGoodsItem.context, this.pageId);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
