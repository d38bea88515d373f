/*
 * Receives the banner's page-position callbacks for the banner view holder that registered it; a
 * page change triggers no action here.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import com.dangdang.core.ui.autoscrollview.Banner;

/**
 * 轮播图页面切换监听.
 */

public final class BannerPageListener implements Banner.OnPositionListener {

    @Override
    public final void onPosition(int index) {
    }

    final CouponBannerViewHolder holder;

    BannerPageListener(CouponBannerViewHolder holder) {
        this.holder = holder;
    }
}
