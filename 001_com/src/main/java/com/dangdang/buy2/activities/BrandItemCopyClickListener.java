/*
 * Click listener for a brand list item that opens the item's product through a deep link. It
 * builds a URL from productId with DeepLinkUrls.buildUrl and passes it to UrlRouter.openLink.
 * Items without a productId do nothing, but the click is still tracked.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrandItemCopyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final BaseModel item;
    final BrandDetailActivity.BrandDetailViewHolder holder;

    BrandItemCopyClickListener(BrandDetailActivity.BrandDetailViewHolder brandDetailViewHolder, BaseModel adBannerInfo, Context context) {
        this.holder = brandDetailViewHolder;
        this.item = adBannerInfo;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the patched path the instrumentation exit and click tracking still run before
        // returning, so each onClickEventEnter stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3606, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty or null productId skips navigation, but the tracking calls below still run.
        if (!TextUtils.isEmpty(this.item.productId)) {
            String url = DeepLinkUrls.buildUrl(this.item.productId);
            // The same built URL is passed as both URL arguments of openLink.
            UrlRouter.openLink(this.context, url, url);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
