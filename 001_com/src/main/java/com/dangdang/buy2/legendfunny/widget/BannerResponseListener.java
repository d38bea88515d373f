/*
 * Volley success callback that sets the AdBanner model's visible flag to true whenever a response
 * arrives, whatever the response holds.
 */
package com.dangdang.buy2.legendfunny.widget;

import com.android.volley.Response;

public  final class BannerResponseListener  implements Response.Listener {
    final LegendBannerView banner;
    final com.dangdang.buy2.legendfunny.data.AdBanner model;

    BannerResponseListener(LegendBannerView banner, com.dangdang.buy2.legendfunny.data.AdBanner model) {

        this.banner = banner;
        this.model = model;
    }

    @Override
    public final void onResponse(Object response) {
        this.model.visible = true;
    }
}
