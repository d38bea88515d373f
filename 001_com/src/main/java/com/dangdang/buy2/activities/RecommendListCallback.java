/*
 * Same UI handling as the guess-like callback, but fed by a ProductListLoader. Non-empty products
 * reveal the 为你推荐 header on SecondKillForSameActivity and are set on the adapter; a null or empty
 * list hides the header.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ProductListLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 推荐列表回调
 */
public final class RecommendListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;

    final ProductListLoader listSource;
    final SecondKillForSameActivity activity;

    RecommendListCallback(SecondKillForSameActivity activity, ProductListLoader listSource) {
        this.activity = activity;
        this.listSource = listSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5241,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The list is raw-typed and passed to the adapter as is.
        List products = listSource.getProducts();
        // An empty list takes the same path as null, and in both cases the adapter keeps its
        // previous products.
        if (products != null && products.size() > 0) {
            activity.guestNameLayout.setVisibility(View.VISIBLE);
            activity.guestText.setVisibility(View.VISIBLE);
            activity.guestText.setText("为你推荐");
            activity.adapter.setProducts(products);
        } else {
            activity.guestNameLayout.setVisibility(View.GONE);
            activity.guestText.setVisibility(View.GONE);
        }
    }
}
