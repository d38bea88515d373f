package com.dangdang.live.adapter;

import android.view.View;

import com.dangdang.business.discovery2.BannerListModel;

/**
 * Click on a live banner image: asks for the banner's live status before opening it.
 */
public final class ArchiveDeleteHost implements View.OnClickListener {
    final LiveBannerPagerAdapter adapter;
    final BannerListModel.Banner2 banner;

    ArchiveDeleteHost(LiveBannerPagerAdapter adapter, BannerListModel.Banner2 banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public final void onClick(View v) {
        LiveBannerPagerAdapter.requestLiveStatus(this.adapter, this.banner);
    }
}
