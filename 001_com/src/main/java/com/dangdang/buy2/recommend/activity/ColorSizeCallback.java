/*
 * Handles the result of the colour and size picker for one recommended product. On confirm it
 * builds a new item for the chosen variant and count. That item is either bought at once through
 * the activity's presenter or, when the product has a coupon price, parked in the activity's
 * pendingProduct while the coupon page opens with request code 10005; the activity then buys it
 * when that page returns. Dismissal pops the picker off the fragment back stack.
 */
package com.dangdang.buy2.recommend.activity;

import com.dangdang.buy2.colorsize.ColorSizeSelectCallback;
import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorSizeCallback extends ColorSizeSelectCallback {

    final RecommendProductItem product;
    final MiniProductListActivity activity;

    public static ChangeQuickRedirect changeRedirect;

    ColorSizeCallback(MiniProductListActivity activity, RecommendProductItem p) {
        this.activity = activity;
        this.product = p;
    }

    @Override
    public final void onConfirm(ColorSizeEntity.CSProduct csProduct, int count, Object trackInfo) {
        if (PatchProxy.proxy(new Object[]{csProduct, Integer.valueOf(count), trackInfo}, this, changeRedirect, false, 22003, new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null variant or a count of zero or less is ignored, so nothing is bought.
        if (csProduct != null && count > 0) {
            // Only the item id and count come from the picker; shop, gift, promo, type and presale
            // values are copied from the original product.
            RecommendProductItem p = new RecommendProductItem(
                    csProduct.itemid,
                    product.shopId,
                    product.giftId,
                    product.promoId,
                    product.productType,
                    product.isPresale,
                    count);
            if (product.hasCouponPrice()) {
                activity.pendingProduct = p;
                String uri = DeepLinkUrls.buildCouponUrl(this.product.checkoutSerialNum);
                UrlDispatcher.getInstance()
                        .resolveAction(this.activity.mContext, uri)
                        .requestCode(10005)
                        .launch();
            } else {
                if (activity.presenter != null) {
                    activity.presenter.buyNow(p);
                }
            }
        }
    }

    @Override
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // The picker was added to the back stack in onDetailUpdated, so this pops it. Any
            // exception, such as popping after the state is saved, is swallowed so dismissal never
            // crashes.
            activity.getSupportFragmentManager().popBackStackImmediate();
        } catch (Exception e) {
        }
    }

}
