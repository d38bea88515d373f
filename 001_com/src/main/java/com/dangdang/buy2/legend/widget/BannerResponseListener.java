/*
 * Marks a banner item as shown once a Volley request for it returns a response.
 */
package com.dangdang.buy2.legend.widget;

import com.android.volley.Response;
import com.dangdang.buy2.legend.bean.BannerItem;

public final class BannerResponseListener implements Response.Listener {
    final LegendBannerView bannerView;
    final BannerItem bannerData;

    BannerResponseListener(LegendBannerView bannerView, BannerItem bannerItem) {
        this.bannerView = bannerView;
        this.bannerData = bannerItem;
    }

    @Override
    public final void onResponse(Object it) {
        // Only the arrival of a response matters here. The payload is not read, and the flag is
        // set on the BannerItem instance this listener was built with.
        this.bannerData.showed = true;
    }
}
