/*
 * Handles the add-to-cart tap on a mall product. It logs a tracking event, then either opens the
 * cart flow for the product or shows a toast explaining why it cannot be added. The product's
 * add_cart_btn_show flag and its add_cart_false_content text decide which branch runs.
 */
package com.dangdang.buy2.giantmall;

import android.text.TextUtils;

import com.dangdang.adapter.GiantMallAdapter;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartAddListener implements GiantMallAdapter.OnAddCartListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;

    CartAddListener(GiantMallActivity giantMallActivity) {
        this.activity = giantMallActivity;
    }

    @Override
    public final void onAddCart(BaseProductInfo baseProductInfo) {
        if (!PatchProxy.proxy(new Object[]{baseProductInfo}, this, changeQuickRedirect, false, 11418, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            // The payload joins id and trace id, e.g. id 123 and trace t9 give "itemid=123#t9".
            this.activity.trackEvent(4031, "itemid=" + baseProductInfo.id + "#" + baseProductInfo.traceId);
            if (baseProductInfo.add_cart_btn_show) {
                // An empty is_catalog_product yields "0"; any other value, null included, yields
                // "1".
                String str = "".equals(baseProductInfo.is_catalog_product) ? "0" : "1";
                CartHelper.openAddCartForProduct(this.activity, baseProductInfo.id, str, baseProductInfo, 100);
            } else if (!TextUtils.isEmpty(baseProductInfo.add_cart_false_content)) {
                ToastManager.getInstance(this.activity).showText(baseProductInfo.add_cart_false_content);
            } else {
                // Falls back to a fixed "cannot add to cart" message when the product gives no
                // reason of its own.
                ToastManager.getInstance(this.activity).showText("无法加入购物车");
            }
        }
    }
}
