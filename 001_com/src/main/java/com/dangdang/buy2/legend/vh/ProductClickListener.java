/*
 * Click handler for a product cell in the legend list. For a bound product with a linkUrl, it
 * marks the product clicked and greys its title. It then builds an image-transition bundle with ad
 * and search extras and dispatches the link with its log data. The ad click report and product
 * click tracking then run for any bound product, with or without a link.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.buy2.productlist.log.ProductListLogHelper;
import com.dangdang.buy2.widget.transition.ImageTransition;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.stat.ClickSource;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AdvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    final LegendProductBaseVH productVh;
    final Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    ProductClickListener(LegendProductBaseVH vh, Context context) {
        this.productVh = vh;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17433, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.productVh.product != null) {
                // Only navigation and the clicked styling depend on linkUrl; an empty link still
                // reaches the ad report and tracking below.
                if (!TextUtils.isEmpty(this.productVh.product.linkUrl)) {
                    // The clicked flag is stored on the product itself. The title is redrawn now
                    // in grey #828282, so the change shows without waiting for a rebind.
                    this.productVh.product.clicked = true;
                    this.productVh.titleView.setText(this.productVh.product.title);
                    this.productVh.titleView.setTextColor(Color.parseColor("#828282"));
                    AdProductItem clickedProduct = this.productVh.product;
                    ClickSource.set("product");
                    // The bundle pairs the product image view with its URL for the image
                    // transition, and the two extras below are added to it.
                    Bundle bundle = ImageTransition.buildBundle(this.productVh.productImage, this.productVh.product.imageUrl);
                    // isAd is 1 when adInfo is non-empty and 0 otherwise; for example, an empty
                    // adInfo gives isAd=0. The same rule feeds the log string below.
                    bundle.putString("isAd", StringUtils.isEmpty(this.productVh.product.adInfo) ? "0" : "1");
                    bundle.putString("searchId", this.productVh.product.searchId);
                    // Two log entries are attached: first the product's logInfo, then isAd=0 or
                    // isAd=1 followed by the suffix built from extraLogInfo. extraLogInfo is also
                    // passed on as extra log info.
                    UrlDispatcher.getInstance().resolveAction(this.context, this.productVh.product.linkUrl).withLogInfo(this.productVh.product.logInfo).withLogInfo("isAd=" + (StringUtils.isEmpty(this.productVh.product.adInfo) ? "0" : "1") + ProductListLogHelper.buildLogSuffix(this.productVh.product.extraLogInfo)).withExtras(bundle).withExtraLogInfo(this.productVh.product.extraLogInfo).dispatch();
                }
                // Runs even when linkUrl is empty, as long as a product is bound.
                AdvHelper.reportClick(this.productVh.product.adInfo, this.productVh.product.adExtra);
                LegendProductBaseVH.trackProductClick(this.productVh);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
