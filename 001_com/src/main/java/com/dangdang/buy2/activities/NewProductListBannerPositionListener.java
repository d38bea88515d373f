/*
 * Reports a banner ad impression when the banner settles on a position. It looks up the
 * CarouseImageInfo at that index and sends a POST to its adShowUrl.
 * NewProductListBannerAdShowListener then sets hasReportAd when the POST succeeds.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.CarouseImageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class NewProductListBannerPositionListener implements Banner.OnPositionListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	/**
	 * Untyped list of CarouseImageInfo items; positions passed to onPosition index into it
	 * directly.
	 */
	final List images;

	NewProductListBannerPositionListener(NewProductListActivity activity, List images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public final void onPosition(int position) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5331, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Search lists report no impressions.
		if (this.activity.isSearchMode) {
			return;
		}
		// Bounds check against the list size. For example, with three images, position 3 or -1
		// returns without reporting.
		if (position < 0 || position >= ListUtils.size(this.images)) {
			return;
		}
		// The cast requires every element of images to be a CarouseImageInfo.
		CarouseImageInfo carouseImageInfo = (CarouseImageInfo) this.images.get(position);
		if (StringUtils.isEmpty(carouseImageInfo.adShowUrl)) {
			return;
		}
		// Each banner item reports its ad impression only once.
		if (carouseImageInfo.hasReportAd) {
			return;
		}
		com.android.volley.toolbox.RequestQueueHolder.send(this.activity.mContext, new com.android.volley.toolbox.PostStringRequest(carouseImageInfo.adShowUrl, new NewProductListBannerAdShowListener(this, carouseImageInfo)));
	}
}
