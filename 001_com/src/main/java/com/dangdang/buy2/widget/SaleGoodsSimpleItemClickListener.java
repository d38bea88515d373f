/*
 * Click handler for a simple sale-goods item, with the same routing and log rules as the full item
 * listener. Native ids open directly. Other ids open as a product deep link, with log values taken
 * from the simple item's pageId and pageCode.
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
public final class SaleGoodsSimpleItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewSaleGoodsSimpleItem simpleItem;
    final String pageId;

    SaleGoodsSimpleItemClickListener(IndexViewSaleGoodsSimpleItem simpleItem, String pageId) {
        this.simpleItem = simpleItem;
        this.pageId = pageId;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 25495, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        if (!UrlRouter.isNativeUrl(this.pageId)) {
            String logPageID = "";
            String logID = "";
            // A non-empty, digits-only item pageId such as "042" becomes "42"; non-digit ids leave
            // logPageID empty, and an overlong digit string throws from Integer.valueOf.
            if (!TextUtils.isEmpty(this.simpleItem.pageId)) {
                logPageID = TextUtils.isDigitsOnly(this.simpleItem.pageId) ? "" + Integer.valueOf(this.simpleItem.pageId) : "";
            }
            // When pageCode is set, logPageID falls back to "0" instead of "", and logID joins the
            // code and the target id, for example "home-p,88".
            if (!TextUtils.isEmpty(this.simpleItem.pageCode)) {
                logPageID = !TextUtils.isEmpty(this.simpleItem.pageId) && TextUtils.isDigitsOnly(this.simpleItem.pageId) ? "" + Integer.valueOf(this.simpleItem.pageId) : "0";
                logID = this.simpleItem.pageCode + "-p," + this.pageId;
            }
            // The listener's pageId is the product in the deep link, so it can differ from the
            // item pageId used only for logging.
            UrlRouter.openTracked(this.simpleItem.context, DeepLinkUrls.getProductLink(this.pageId), this.simpleItem.viewType, logPageID, logID);
        } else {
            UrlRouter.openNative(this.simpleItem.context, this.pageId);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
