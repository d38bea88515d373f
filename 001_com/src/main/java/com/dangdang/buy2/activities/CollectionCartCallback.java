/*
 * Applies the cart data of a PromotionDetailRequest to CollectionActivity. A passing response
 * stores the cart products and the display flag, then calls updatePromotionPrice. A failing one
 * shows the normal title bar and a server error layout.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PromotionDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectionCartCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;
    final PromotionDetailRequest response;

    CollectionCartCallback(CollectionActivity activity, PromotionDetailRequest cartResponse) {
        this.activity = activity;
        this.response = cartResponse;
    }

    @Override
    public final void callBack() {
        // Nothing is done once the activity is finishing, so a late response does not touch views
        // that are being torn down.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3831, new Class[0], Void.TYPE).isSupported || this.activity.isFinishing()) {
            return;
        }
        if (this.response.checkResponseAndShowMsg(this.activity.mContext)) {
            this.activity.cartProducts = this.response.promotionTips.cart_product_list;
            // Only the value 1 turns isSortChanged on; 0 or any other value turns it off.
            this.activity.isSortChanged = this.response.isCartDisplay == 1;
            this.activity.updatePromotionPrice();
            return;
        }
        this.activity.normalTitleLayout.setVisibility(View.VISIBLE);
        this.activity.visibleErrorLayout(R.string.server_unable, R.drawable.promotion_time_out, false);
    }
}
