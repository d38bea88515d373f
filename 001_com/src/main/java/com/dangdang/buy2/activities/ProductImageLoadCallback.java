/*
 * Handles the free-pay activity response on the order detail screen. When an icon URL is present,
 * it stores the apply id and share URL on the activity and loads the icon into freeOrderIcon,
 * leaving visibility to ProductImageLoadListener. Otherwise it hides the icon. If the activity is
 * finishing, it does nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FreePayActivityRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductImageLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    final FreePayActivityRequest productData;

    ProductImageLoadCallback(OrderDetailNewlyActivity orderDetailNewlyActivity, FreePayActivityRequest productData) {
        this.activity = orderDetailNewlyActivity;
        this.productData = productData;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5737, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.isFinishing()) {
            return;
        }
        if (!StringUtils.isEmpty(this.productData.propIcon)) {
            // Set only when an icon exists, so a response without an icon leaves earlier values in
            // place.
            this.activity.redOrderStatus = this.productData.applyId;
            this.activity.redOrderTarget = this.productData.shareUrl;
            ImageLoader.getInstance().loadWithListener(this.activity.mContext, this.productData.propIcon, this.activity.freeOrderIcon, new ProductImageLoadListener(this));
            return;
        }
        ViewUtils.hide(this.activity.freeOrderIcon);
    }
}
