/*
 * Receives a product chosen on the store search screen. It logs event 4031 for the page with the
 * product id and trace tag, then adds the product to the activity's small cart view.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.view.ProductInfoView;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductSelectListener implements ProductInfoView {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityStoreSearch activity;

    ProductSelectListener(ActivityStoreSearch activity) {
        this.activity = activity;
    }

    @Override
    public final void showProductInfo(BaseProductInfo baseProductInfo) {
        if (PatchProxy.proxy(new Object[]{baseProductInfo}, this, quickRedirect, false, 3279, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The last argument is "itemid=" plus the id, followed by whatever TraceReporter.toHashTag
        // returns for traceId; for example, id 123 gives "itemid=123" with that suffix appended.
        AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 4031, "", "", 0, "itemid=" + baseProductInfo.id + TraceReporter.toHashTag(baseProductInfo.traceId));
        this.activity.smallCartView.addProduct(baseProductInfo);
    }
}
