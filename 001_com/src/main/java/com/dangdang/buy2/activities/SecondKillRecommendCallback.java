/*
 * Request callback for SecondKillForSameActivity that shows recommended products from a
 * ProductListProvider when the request finishes, or hides the recommendation area when there are
 * none. It shares the activity's adapter and views with SecondKillFallbackRecommendCallback, so
 * whichever callback runs last sets the final visibility.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ProductListProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SecondKillRecommendCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillForSameActivity activity;
    final ProductListProvider dataSource;

    SecondKillRecommendCallback(SecondKillForSameActivity activity, ProductListProvider dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List products = this.dataSource.getProductList();
        // A null list or a list with zero items hides both views and returns without touching the
        // adapter.
        if (products == null || products.size() <= 0) {
            this.activity.recommendLayout.setVisibility(View.GONE);
            this.activity.recommendTitleView.setVisibility(View.GONE);
            return;
        }
        this.activity.recommendLayout.setVisibility(View.VISIBLE);
        this.activity.recommendTitleView.setVisibility(View.VISIBLE);
        this.activity.recommendTitleView.setText("为你推荐");
        // The list goes to the adapter exactly as getProductList returned it.
        this.activity.adapter.setProducts(products);
    }
}
