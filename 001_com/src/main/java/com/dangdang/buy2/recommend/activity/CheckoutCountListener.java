/*
 * Handles the confirm callback of the product count fragment for one recommended item by picking
 * one of two purchase paths on the owning activity: a checkout deep link when the item has a
 * coupon price, or else the presenter's buy-now call.
 */
package com.dangdang.buy2.recommend.activity;

import com.dangdang.buy2.fragment.ProductCheckoutCountFragment;
import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.IProductCount;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutCountListener implements ProductCheckoutCountFragment.ProductCountListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MiniProductListActivity activity;
    final RecommendProductItem item;

    /**
     * Binds the listener to one activity and one item, and both are read only when the count is
     * confirmed.
     */
    CheckoutCountListener(MiniProductListActivity activity, RecommendProductItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onCountConfirmed(IProductCount productCount) {
        if (PatchProxy.proxy(new Object[]{productCount}, this, changeQuickRedirect, false, 22005, new Class[]{IProductCount.class}, Void.TYPE).isSupported) {
            return;
        }
        // A coupon-priced item is first stored on the activity as pendingProduct, then the
        // checkout URL built from its checkoutSerialNum is opened for a result with request code
        // 10005.
        if (item.hasCouponPrice()) {
            activity.pendingProduct = item;
            String str = DeepLinkUrls.getCheckoutUrl(item.checkoutSerialNum);
            UrlDispatcher.getInstance().build(activity.mContext, str).requestCode(10005).navigate();
        } else if (activity.presenter != null) {
            activity.presenter.buyNow(item);
        }
    }
}
