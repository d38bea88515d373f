/*
 * Volley success listener that sets hasReportAd on a carousel item once its ad request succeeds,
 * ignoring the response body.
 */
package com.dangdang.buy2.activities;

import com.android.volley.Response;
import com.dangdang.model.CarouseImageInfo;

public final class NewProductListAdShowListener implements Response.Listener<Object> {

	final CarouseImageInfo info;

	final NewProductListActivity activity;

	NewProductListAdShowListener(NewProductListActivity activity, CarouseImageInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public final void onResponse(Object o) {
		this.info.hasReportAd = true;
	}
}
