/*
 * Bridges two click paths from the coupon product list. The generic onItemClick looks the product
 * up by adapter position and opens its product page with its trace id attached. onProductClick
 * hands the product object straight to CouponProductActivity.onProductItemClick. Each method
 * checks its own static redirect before running.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.adapter.CouponProductAdapter;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * Opens the product page for a tapped product list item.
 * Forwards a product tap from the adapter to the activity, which owns all click handling.
 */
public final class CouponProductItemClickListener implements OnItemClickListener, CouponProductAdapter.ProductClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Redirect checked only by onProductClick; onItemClick checks changeQuickRedirect instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CouponProductActivity activity;

    CouponProductItemClickListener(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        Object[] objects = new Object[3];
        objects[0] = view;
        objects[1] = viewType;
        objects[2] = position;

        if (PatchProxy.proxy(objects, this, changeQuickRedirect, false, 4088, new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside 0 to getItemCount()-1 are ignored; for example, with 5 items a
        // position of 5 or -1 opens nothing.
        if (position>=0 && position<activity.productAdapter.getItemCount()) {
            BaseProductInfo product = (BaseProductInfo)activity.productAdapter.getItem(position);

            String url = DeepLinkUrls.getProductUrl(product.id);
            // The trace id is attached twice: once converted by TraceReporter.toHashTag for
            // withTrace, and once unchanged for withTraceId.
            UrlDispatcher.getInstance().resolveAction(activity.mContext, url).withTrace(TraceReporter.toHashTag(product.traceId)).withTraceId(product.traceId).start();
        }
    }

    @Override
    public final void onProductClick(BaseProductInfo productInfo) {
        if (PatchProxy.proxy(new Object[]{productInfo}, this, patchRedirect, false, 4100, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.onProductItemClick(productInfo);
    }
}
