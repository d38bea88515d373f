/*
 * Fills the recommendation block of SecondKillForSameActivity from a GuessLikeLoader reply. A
 * non-empty product list shows the header with 为你推荐 ("recommended for you") and hands the list to
 * the adapter. A null or empty list hides the header.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GuessLikeLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 推荐列表回调
 */
public final class GuessLikeListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;

    final GuessLikeLoader listSource;
    final SecondKillForSameActivity activity;

    GuessLikeListCallback(SecondKillForSameActivity activity, GuessLikeLoader listSource) {
        this.activity = activity;
        this.listSource = listSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5242,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        List products =
                listSource.getProducts();
        // Size 0 is treated like null; on that path the adapter is not touched, so any products it
        // already holds stay in it.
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
