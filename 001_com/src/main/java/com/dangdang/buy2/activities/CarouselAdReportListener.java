package com.dangdang.buy2.activities;

import com.android.volley.Response;
import com.dangdang.model.CarouseImageInfo;

/**
 * Marks the carousel ad as reported once the impression request has answered.
 */
public final class CarouselAdReportListener implements Response.Listener {

    final BannerPageChangeListener banner;
    final CarouseImageInfo carouselInfo;

    CarouselAdReportListener(BannerPageChangeListener banner, CarouseImageInfo carousel) {
        this.banner = banner;
        this.carouselInfo = carousel;
    }

    @Override
    public final void onResponse(Object response) {
        // The flag is set whatever the response holds. Until this runs it stays false, and the
        // banner may request the same impression again.
        carouselInfo.hasReportAd = true;
    }
}
