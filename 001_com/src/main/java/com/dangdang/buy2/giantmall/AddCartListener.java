/*
 * Handles the add-to-cart tap from a product row in the list adapter by logging a tracking event
 * and then either adding the product to the cart or showing a toast that explains why it cannot be
 * added. When a Robust patch is installed, PatchProxy handles the call and the method returns
 * before any of this runs.
 */
package com.dangdang.buy2.giantmall;

import android.text.TextUtils;

import com.dangdang.adapter.GiantMallAdapter;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddCartListener implements GiantMallAdapter.OnAddCartListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;

    AddCartListener(GiantMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddCart(BaseProductInfo product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 13411, new Class[]{BaseProductInfo.class}, void.class).isSupported) {
            return;
        }
        // The tracking payload joins the id and the trace id with "#"; for example, product 123
        // with trace "t9" gives "itemid=123#t9".
        activity.trackEvent(4031, "itemid=" + product.id + "#" + product.traceId);
        if (product.add_cart_btn_show) {
            // isGive is "0" only when is_catalog_product equals the empty string; null or any
            // other value gives "1".
            String isGive = "".equals(product.is_catalog_product) ? "0" : "1";
            CartHelper.addToCartWithInfo(activity, product.id, isGive, product, 100);
        } else {
            // The server-supplied refusal text is preferred, and the fixed "cannot add to cart"
            // message is used only when that text is null or empty.
            if (!TextUtils.isEmpty(product.add_cart_false_content)) {
                ToastManager.with(activity).show(product.add_cart_false_content);
            } else {
                ToastManager.with(activity).show("无法加入购物车");
            }
        }
    }
}
