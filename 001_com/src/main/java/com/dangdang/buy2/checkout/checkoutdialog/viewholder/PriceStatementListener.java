/*
 * Shows the price statement of a product in the more-warnings list. A tap logs a click event
 * through the holder's tracker. It then asks the same tracker to show the statement's content,
 * close button text and title.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PriceStatementListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MoreWarnItemViewHolder holder;
    final ProductsEntity product;

    PriceStatementListener(MoreWarnItemViewHolder holder, ProductsEntity product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10005, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Logging happens on every tap, before showPriceStatement, whatever the statement
            // holds.
            holder.tracker.trackClick(2201, 7509, "floor=商品清单#type=进提示框");
            // Each text field goes through nullToEmpty, so missing content, close button or title
            // text is passed on as an empty string; the last argument is always null.
            holder.tracker.showPriceStatement(StringUtils.nullToEmpty(product.getPriceStatement().getContent()), StringUtils.nullToEmpty(product.getPriceStatement().getCloseButton()), StringUtils.nullToEmpty(product.getPriceStatement().getTitle()), null);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
