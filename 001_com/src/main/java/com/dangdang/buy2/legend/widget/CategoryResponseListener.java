/*
 * Volley success listener bound to one AdInfo: whatever the response holds, onResponse simply sets
 * that AdInfo's visible flag to true.
 */
package com.dangdang.buy2.legend.widget;

import com.android.volley.Response;
import com.dangdang.buy2.legend.data.AdInfo;

public final class CategoryResponseListener implements Response.Listener {
    final AdInfo category;
    final LegendBannerView bannerView;

    CategoryResponseListener(LegendBannerView bannerView, AdInfo adInfo) {
        this.bannerView = bannerView;
        category = adInfo;
    }

    @Override
    public final void onResponse(Object obj) {
        category.visible = true;
    }
}
