/*
 * Handles the banner request's reply by storing the banner image URL and the link on the activity.
 * It then starts the image load and sets the click handler, each only when its string is
 * non-empty.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GroupBannerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;
    final GroupBannerRequest data;

    BannerDataCallback(OrderDetailNewlyActivity activity, GroupBannerRequest data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.savedText = data.bannerResult;
        // savedLink must be set before the load starts, because BannerBitmapLoadListener logs it
        // when the image arrives.
        activity.savedLink = data.bannerLinkUrl;
        if (!CommonUtils.isEmptyString(activity.savedText)) {
            ImageLoader.getInstance().loadWithCallback(activity.mContext, activity.savedText, new BannerBitmapLoadListener(this));
        }

        // With an empty link, no click listener is set here.
        if (!CommonUtils.isEmptyString(activity.savedLink)) {
            activity.resourceBannerImage.setOnClickListener(new BannerClickListener2(this));
        }
    }
}
