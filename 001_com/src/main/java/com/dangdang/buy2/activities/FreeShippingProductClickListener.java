/*
 * Opens a product page when an item in FreeShippingActivity's product list is tapped, building the
 * link from the item's id and attaching tracking info.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class FreeShippingProductClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect redirector;
    final FreeShippingActivity activity;

    FreeShippingProductClickListener(FreeShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View itemView, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, viewType, position}, this, redirector, false, 4424, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside 0 to count minus 1 are ignored, so getItem is never called with a bad
        // index.
        if (position >= 0 && position < this.activity.freeShippingAdapter.getCount()) {
            BaseProductInfo item = (BaseProductInfo) this.activity.freeShippingAdapter.getItem(position);
            String productUrl = DeepLinkUrls.buildProductUrl(item.id);
            // Position is reported one-based: tapping index 0 of an item with request id r gives
            // "requestid=r#model_name=mb_free_delivery#position=1".
            String trackInfo = "requestid=" + item.requestId + "#model_name=mb_free_delivery#position=" + (position + 1);
            // The dispatcher resolves the product link into an action for the activity's context,
            // then attaches the tracking text and starts it.
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, productUrl).withTrackInfo(trackInfo).start();
        }

    }
}
