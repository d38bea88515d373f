package com.dangdang.buy2.activities;

import com.android.volley.Response;
import com.dangdang.model.CarouseImageInfo;

/**
 * Marks the carousel ad as reported once the impression request has answered.
 */
public final class CarouselAdLoadListener implements Response.Listener {

    final NewProductListActivity activity;
    final CarouseImageInfo carouselInfo;

    CarouselAdLoadListener(NewProductListActivity activity, CarouseImageInfo carouseImageInfo) {
        this.activity = activity;
        this.carouselInfo = carouseImageInfo;
    }

    @Override
    public final void onResponse(Object response) {
        // Any response sets the flag, whatever it contains. The flag stops a repeat impression for
        // this ad.
        carouselInfo.hasReportAd = true;
    }
}
