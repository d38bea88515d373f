/*
 * Request callback for SecondKillForSameActivity that fills the recommendation area from a
 * RecommendProvider once the request finishes. The area and its title are shown only when the
 * provider returns products; otherwise both are hidden. SecondKillRecommendCallback has the same
 * body with a ProductListProvider.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.RecommendProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SecondKillFallbackRecommendCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillForSameActivity activity;
    final RecommendProvider dataSource;

    SecondKillFallbackRecommendCallback(SecondKillForSameActivity activity, RecommendProvider dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List products = this.dataSource.getProductList();
        // A null list and an empty list are treated the same way. Both views go GONE, and the
        // adapter keeps whatever products it already had.
        if (products == null || products.size() <= 0) {
            this.activity.recommendLayout.setVisibility(View.GONE);
            this.activity.recommendTitleView.setVisibility(View.GONE);
            return;
        }
        // The layout and title become visible before the products reach the adapter.
        this.activity.recommendLayout.setVisibility(View.VISIBLE);
        this.activity.recommendTitleView.setVisibility(View.VISIBLE);
        this.activity.recommendTitleView.setText("为你推荐");
        this.activity.adapter.setProducts(products);
    }
}
