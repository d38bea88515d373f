/*
 * Opens the product page for a tapped item in the free-shipping list. The item is read from the
 * activity's freeShippingAdapter, and its id is turned into a product URL by CommonUtils. The URL
 * is then routed through UrlDispatcher from the activity's context, with tracking info attached.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class FreeShippingProductItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final FreeShippingActivity activity;

    FreeShippingProductItemClickListener(FreeShippingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, patchRedirect, false, 3314,
                new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside the adapter's range are ignored, so getItem is only called with a
        // valid index.
        if (position >= 0 && position < activity.freeShippingAdapter.getCount()) {
            BaseProductInfo product = (BaseProductInfo) activity.freeShippingAdapter.getItem(position);
            String buildProductUrl = CommonUtils.buildProductUrl(product.id);
            // The tracking string reports a one-based position and the product's requestId, so the
            // first item (position 0) is logged as position=1 and the fifth (position 4) as
            // position=5.
            UrlDispatcher.getInstance().route(activity.mContext, buildProductUrl).setTrackInfo(
                    "requestid=" + product.requestId + "#model_name=mb_free_delivery#position=" + (position + 1)
            ).start();
        }
    }
}
