/*
 * Runs when the banner request finishes. It copies the banner's image URL and link into the
 * activity fields extraTag and extraTag2, starts an image load whose listener displays the banner,
 * and attaches a click listener when a link exists. The image and click steps are independent, so
 * a banner with a link but no image still gets a click handler, on a view this code does not make
 * visible.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.BannerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerLoadCallback2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    final BannerData bannerData;

    BannerLoadCallback2(OrderDetailNewlyActivity orderDetailNewlyActivity, BannerData bannerData) {
        this.activity = orderDetailNewlyActivity;
        this.bannerData = bannerData;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5740, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Written unconditionally, so each response overwrites the values left by an earlier
        // banner, even when the new values are empty.
        this.activity.extraTag = this.bannerData.imageUrl;
        this.activity.extraTag2 = this.bannerData.linkUrl;
        if (!StringUtils.isEmpty(this.activity.extraTag)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            OrderDetailNewlyActivity orderDetailNewlyActivity = this.activity;
            // No target view is passed, so BannerImageLoadListener2 sizes and fills the view
            // itself once the drawable arrives.
            imageLoader.loadCallbackOnly(orderDetailNewlyActivity.mContext, this.activity.extraTag, new BannerImageLoadListener2(this));
        }
        if (!StringUtils.isEmpty(this.activity.extraTag2)) {
            this.activity.resourceBannerImage.setOnClickListener(new BannerClickListener2(this));
        }
    }
}
