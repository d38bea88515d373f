/*
 * Watches banner page changes and, outside search mode, posts the impression URL of the ad now on
 * screen through the shared request queue. CarouselAdReportListener sets hasReportAd when that
 * request answers, and that flag is what makes later visits to the same page skip the post.
 */
package com.dangdang.buy2.activities;

import com.android.volley.toolbox.PostStringRequest;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CarouseImageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Sends the ad impression request for the banner page shown, once per ad.
 */
public final class BannerPageChangeListener implements Banner.OnPositionListener {

    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;
    final List images;

    BannerPageChangeListener(NewProductListActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void onPosition(int position) {
        // If a hot patch handles this call, the original body is skipped.
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 4200, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With 3 images, only positions 0 to 2 pass, so the get below stays in range.
        if (!activity.isSearchMode && position >= 0 && position < ListUtils.size(images)) {
            CarouseImageInfo carousel = (CarouseImageInfo) images.get(position);
            if (!CommonUtils.isEmptyString(carousel.adShowUrl) && !carousel.hasReportAd) {
                RequestQueueHolder.send(activity.mContext, new PostStringRequest(carousel.adShowUrl, new CarouselAdReportListener(this, carousel)));
            }
        }
    }
}
