/*
 * Success listener for the impression POST sent by NewProductListBannerPositionListener. It sets
 * hasReportAd on the item, which that listener checks before sending again.
 */
package com.dangdang.buy2.activities;

import com.android.volley.Response;
import com.dangdang.model.CarouseImageInfo;

public final class NewProductListBannerAdShowListener implements Response.Listener<Object> {

	final CarouseImageInfo info;

	final NewProductListBannerPositionListener listener;

	NewProductListBannerAdShowListener(NewProductListBannerPositionListener listener, CarouseImageInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public final void onResponse(Object o) {
		this.info.hasReportAd = true;
	}
}
