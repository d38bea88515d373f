/*
 * Handles the reply of the free-pay activity request. If the reply carries an icon URL, its
 * applyId and shareUrl are copied to the activity and the icon is loaded into propIconView;
 * otherwise that view is hidden.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.FreePayActivityRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;
    final FreePayActivityRequest data;

    BannerImageLoadCallback(OrderDetailNewlyActivity activity, FreePayActivityRequest data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips all view work once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (CommonUtils.isEmptyString(data.propIcon)) {
            ViewUtils.hide(activity.propIconView);
            // Returning here leaves the activity's applyId and shareUrl unchanged.
            return;
        }
        activity.applyId = data.applyId;
        activity.shareUrl = data.shareUrl;
        ImageLoader.getInstance().loadWithListener(activity.mContext, data.propIcon, activity.propIconView, new BannerImageLoadListener2(this));
    }
}
