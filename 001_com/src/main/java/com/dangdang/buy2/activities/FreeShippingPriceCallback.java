/*
 * Handles the price range list for FreeShippingActivity. It hides the error layout, and on a
 * passing response with at least one range it loads products for the first range, fills the range
 * adapter and marks that range selected. A failed check shows the error layout; a null or empty
 * list leaves the screen unchanged.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.PriceRangeInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FreightPriceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FreeShippingPriceCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final FreeShippingActivity activity;
    final FreightPriceRequest priceResult;

    FreeShippingPriceCallback(FreeShippingActivity activity, FreightPriceRequest priceResult) {
        this.activity = activity;
        this.priceResult = priceResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity gets no updates.
        if (!this.activity.isFinishing()) {
            // The error layout is hidden before the check, so the else branch is the only path
            // that shows it again.
            this.activity.dismissErrorLayout();
            if (this.priceResult.checkResponse()) {
                List<PriceRangeInfo> priceRanges = this.priceResult.getPriceRanges();
                // A null list and an empty list are both skipped, so get(0) below never runs on an
                // empty list.
                if (priceRanges != null && !priceRanges.isEmpty()) {
                    PriceRangeInfo firstRange = priceRanges.get(0);
                    // The first range becomes the default; with ranges [A, B], products for A are
                    // loaded and A is highlighted.
                    this.activity.loadProductsByRange(firstRange.priceType);
                    this.activity.priceRangeAdapter.replaceAll(this.priceResult.getPriceRanges());
                    this.activity.priceRangeAdapter.setSelectedPriceType(firstRange.priceType);
                }
            } else {
                this.activity.visibleErrorLayout();
            }

        }
    }
}
