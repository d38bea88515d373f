/*
 * Receives page-position callbacks from the Banner widget for a banner view holder, and ignores
 * each reported position.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import com.dangdang.core.ui.autoscrollview.Banner;

public final class PinTuanBannerPageListener implements Banner.OnPositionListener {
    final PinTuanBannerViewHolder holder;

    PinTuanBannerPageListener(PinTuanBannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPosition(int position) {
    }
}
