/*
 * Opens the product page for the product shown on the review screen. On a tap it reads the product
 * info from the activity's product holder, builds a product deep link from its id and routes to it
 * with the activity as context. The click enter and exit calls bracket the handler, and the exit
 * calls run on both return paths.
 */
package com.dangdang.buy2.activities;

import android.view.View;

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
public final class ProductInfoClickListener implements View.OnClickListener {
    ProductInfoClickListener(ActivityReviewInfo activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports the call handled, the body is skipped, but the exit
        // tracking still runs so that each enter stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3167, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // productInfo is used without a null check, so the holder must already have product info
        // before this listener can fire.
        BaseProductInfo productInfo = this.activity.productHolder.getProductInfo();
        UrlRouter.open(this.activity, DeepLinkUrls.buildProductUrl(productInfo.id));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final ActivityReviewInfo activity;
    public static ChangeQuickRedirect patchRedirect;
}
