/*
 * Handles a tap on a product. When the product has a link, it marks the product, selects its title
 * view, logs a product event and routes to the link with sort, ad-flag and trace parameters plus
 * transition arguments taken from the product image. Ad ids are then recorded for every non-null
 * item, whether or not routing happened. Nothing runs while the holder's item is null.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.legendfunny.data.ProductModel;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.AdvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendProductBaseVH productVH;
    final Context context;

    ProductClickListener(LegendProductBaseVH productVH, Context context) {
        this.productVH = productVH;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled patch call returns early, but still calls the exit hook to pair with the enter
        // hook.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14695, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (productVH.item != null) {
            // Only a non-empty link leads to navigation and to the alwaysAvailable and selection
            // changes; an empty link goes straight to recording ad ids.
            if (!TextUtils.isEmpty(productVH.item.linkUrl)) {
                productVH.item.alwaysAvailable = true;
                productVH.titleView.setSelected(true);
                ProductModel product = productVH.item;
                AppLogger.logEvent("product");
                // isAd is 0 when callbackUrl is empty and 1 otherwise, and the hash-tag form of
                // the trace is appended directly after it. With an empty callbackUrl, the
                // parameter is "isAd=0" followed by that tag. The product image view and image URL
                // build the transition arguments.
                UrlDispatcher.getInstance().route(this.context, productVH.item.linkUrl).appendParam(productVH.item.sortOrder).appendParam(new StringBuilder("isAd=").append(CommonUtils.isEmptyString(productVH.item.callbackUrl) ? "0" : "1").append(TraceReporter.toHashTag(productVH.item.itemTrace)).toString()).withTransitionArgs(ViewPositionHelper.createTransitionArgs(productVH.productImageView, productVH.item.productImg)).withTrace(productVH.item.itemTrace).start();
            }

            // Runs for every non-null item, outside the link check.
            AdvHelper.recordAdvIds(productVH.item.callbackUrl, productVH.item.adId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
