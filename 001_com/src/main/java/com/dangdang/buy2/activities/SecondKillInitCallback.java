package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fills the page once the product request finishes. It also shows or hides the shop entry from
 * productInfo.shop_id.
 */
public final class SecondKillInitCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillForSameActivity activity;

    SecondKillInitCallback(SecondKillForSameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SecondKillForSameActivity.access$11200(this.activity, this.activity.productId, this.activity.productName, this.activity.productImage, this.activity.productPrice, this.activity.productExtra);
        // On older Android versions, addHeaderView must come before setAdapter. Otherwise it
        // throws, so this order must stay.
        this.activity.listView.addHeaderView(this.activity.headerView);
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.productInfo = this.activity.productRequest.getProductInfo();
        if (this.activity.productInfo != null) {
            // Shop entry is hidden for items without a shop ("0")
            if ("0".equals(this.activity.productInfo.shop_id)) {
                this.activity.shopEntryLayout.setVisibility(View.GONE);
                this.activity.shopIconView.setVisibility(View.GONE);
                this.activity.shopNameView.setVisibility(View.GONE);
            } else {
                this.activity.shopEntryLayout.setVisibility(View.VISIBLE);
                this.activity.shopIconView.setVisibility(View.VISIBLE);
                this.activity.shopNameView.setVisibility(View.VISIBLE);
            }
            // Runs only when productInfo is non-null. It receives the product's category and shop
            // id.
            SecondKillForSameActivity.access$11000(this.activity, this.activity.productInfo.productCategory, this.activity.productInfo.shop_id);
        }
    }
}
