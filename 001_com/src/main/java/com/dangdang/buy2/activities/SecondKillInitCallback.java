/*
 * Request callback that builds the SecondKillForSameActivity screen once the main request
 * completes. It shows product details from activity fields and installs the header and adapter on
 * the list. Then it takes the product from the request to set up the shop entry and load shop
 * info.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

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
        this.activity.showProductInfo(this.activity.productName, this.activity.salePrice, this.activity.originalPrice, this.activity.discount, this.activity.imageUrl);
        // addHeaderView comes before setAdapter because ListView on older Android releases rejects
        // headers added after an adapter is set.
        this.activity.listView.addHeaderView(this.activity.headerView);
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.product = this.activity.secondKillRequest.getProduct();
        // With a null product, the shop views keep their current visibility and no shop info is
        // loaded.
        if (this.activity.product != null) {
            // Shop entry is hidden for items without a shop ("0")
            if ("0".equals(this.activity.product.shop_id)) {
                this.activity.enterShopLayout.setVisibility(View.GONE);
                this.activity.enterShopInfoView.setVisibility(View.GONE);
                this.activity.enterShopView.setVisibility(View.GONE);
            } else {
                this.activity.enterShopLayout.setVisibility(View.VISIBLE);
                this.activity.enterShopInfoView.setVisibility(View.VISIBLE);
                this.activity.enterShopView.setVisibility(View.VISIBLE);
            }
            // loadShopInfo runs in both branches, including when shop_id is "0".
            this.activity.loadShopInfo(this.activity.product.productCategory, this.activity.product.shop_id);
        }
    }
}
