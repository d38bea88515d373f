/*
 * Receives page-selection events from a Banner for a PinTuanBannerViewHolder; selected takes no
 * action on the position it is given.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import com.dangdang.core.ui.autoscrollview.Banner;

public final class PinTuanBannerListener implements Banner.OnSelectedListener {
    final PinTuanBannerViewHolder holder;

    PinTuanBannerListener(PinTuanBannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void selected(int position) {
    }
}
