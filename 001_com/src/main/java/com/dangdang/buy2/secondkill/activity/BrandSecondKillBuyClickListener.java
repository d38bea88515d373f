/*
 * Opens the product page for a list item when its buy view is clicked in BrandSecondKillActivity,
 * using the URL dispatcher. The product comes from the view's tag. The navigation step runs only
 * when the activity's own PatchProxy check does not take the call, so a patch on the activity can
 * replace it. Every path out of onClick calls the NBS exit hook and the Sensors click tracker,
 * which keeps the enter/exit pair balanced.
 */
package com.dangdang.buy2.secondkill.activity;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * {@link com.dangdang.buy2.secondkill.activity.BrandSecondKillActivity}
 * 列表项点击后跳转商品页
 *
 */
@NBSInstrumented
public final class BrandSecondKillBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity that gives the context for the dispatcher and the page ID attached to the
     * navigation.
     */
    final BrandSecondKillActivity activity;

    BrandSecondKillBuyClickListener(BrandSecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched click still runs the exit hook and tracking before returning, so the enter
        // call at the top is matched.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22408, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.limitbuy_view) {
            // The product is read from the view's tag_second_kill_item tag; views with any other
            // id skip this block and are only tracked.
            final BrandSecondKillProductInfo product = (BrandSecondKillProductInfo) v.getTag(R.id.tag_second_kill_item);
            BrandSecondKillActivity brandSecondKillActivity = activity;
            // This check uses the activity's patch slot, not this listener's, so a patch on the
            // activity can take over the product navigation.
            if (!PatchProxy.proxy(new Object[]{product}, brandSecondKillActivity, BrandSecondKillActivity.changeQuickRedirect, false, 22397, new Class[]{BrandSecondKillProductInfo.class}, Void.TYPE).isSupported) {
                String productId = product.productId;
                // An empty product id opens nothing, but the click is still tracked below.
                if (!TextUtils.isEmpty(productId)) {
                    // The product deep link carries the activity's page ID and the product's trace
                    // string to the product page.
                    UrlDispatcher.getInstance().resolveAction(brandSecondKillActivity, DeepLinkUrls.getProductUrl(productId))
                            .setPageId(brandSecondKillActivity.getPageID())
                            .setTrace(product.trace)
                            .start();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
