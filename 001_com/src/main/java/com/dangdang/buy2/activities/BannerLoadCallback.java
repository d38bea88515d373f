/*
 * Runs when the group banner request finishes and wires up the order detail screen's resource
 * banner. A non-blank image URL starts a callback-only image load handled by
 * BannerImageLoadListener, and a non-blank link URL installs BannerClickListener. Both helpers
 * reach the activity and the result through this object. The two checks are independent, so the
 * banner can become clickable before its image appears, or even if it never appears.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GroupBannerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    final GroupBannerRequest result;

    BannerLoadCallback(OrderDetailActivity activity, GroupBannerRequest bannerData) {
        this.activity = activity;
        this.result = bannerData;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5579, new Class[0], Void.TYPE).isSupported) {
            if (!StringUtils.isBlank(this.result.bannerResult)) {
                ImageLoader.getInstance().loadCallbackOnly(this.activity.mContext, this.result.bannerResult, new BannerImageLoadListener(this));
            }
            if (!StringUtils.isBlank(this.result.bannerLinkUrl)) {
                this.activity.resourceBannerView.setOnClickListener(new BannerClickListener(this));
            }
        }
    }
}
