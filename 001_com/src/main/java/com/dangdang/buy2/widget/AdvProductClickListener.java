/*
 * Handles a tap on a suggested-product item. It first reports the ad click with the product's ad
 * URL and ad id. It then opens the product's deep link through the URL router, using the context
 * of the adapter's owning view. A patch proxy check can take over the whole call before either
 * step runs, and the click instrumentation enter and exit calls bracket every path.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AdvProductClickListener implements View.OnClickListener {
    /**
     * Static hook shared by all instances and handed to the patch proxy check at the top of
     * onClick.
     */
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewMainFivePlus.SuggestProductAdapter owner;
    final BaseProductInfo.IndexSuggestProduct product;

    AdvProductClickListener(IndexViewMainFivePlus.SuggestProductAdapter owner, BaseProductInfo.IndexSuggestProduct product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy reports the call as handled, the exit and track calls still run before
        // returning, so the enter call above is never left unpaired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25415, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The ad click is reported before navigation, so it is written before the product page is
        // opened.
        AdvHelper.trackAdvClick(this.product.adv_url, this.product.adv_id);
        UrlRouter.openUrl(owner.owner.context, DeepLinkUrls.getProductUrl(product.id), 1502, "1002", "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
