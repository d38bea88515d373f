/*
 * Handles a refreshed promotion-detail reply on the collection page: a valid reply replaces the
 * cart product list and pendingFlag and recomputes the promotion price, while a failed one shows
 * the title bar and a server error page.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PromotionDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：凑单信息请求的回调，成功后刷新购物车商品与价格.
 */
public final class ResumeRequestCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;
    final PromotionDetailRequest response;

    ResumeRequestCallback(CollectionActivity activity, PromotionDetailRequest response) {
        this.activity = activity;
        this.response = response;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2704, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (response.checkResponseAndShowMsg(activity)) {
            activity.cartProducts = response.promotionTips.cart_product_list;
            // Both fields are stored before updatePromotionPrice runs, so it runs with the new
            // cart list and flag already in place.
            activity.pendingFlag = 1 == response.isCartDisplay;
            activity.updatePromotionPrice();
        } else {
            activity.titleLayout.setVisibility(View.VISIBLE);
            activity.visibleErrorLayout(R.string.server_unable, R.drawable.promotion_time_out, false);
        }
    }
}
