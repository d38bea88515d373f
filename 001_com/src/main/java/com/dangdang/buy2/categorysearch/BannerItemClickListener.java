/*
 * Opens the link of the banner picture the user tapped, through the context of the holder that
 * created the listener.
 */
package com.dangdang.buy2.categorysearch;

import android.text.TextUtils;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;

/**
 * A tapped picture of the category's banner: opens its link.
 */
final class BannerItemClickListener implements BannerPagerAdapter.OnBannerClickListener {
    final ConciseSecondBannerViewHolder holder;
    final String from;

    BannerItemClickListener(ConciseSecondBannerViewHolder holder, String from) {
        this.holder = holder;
        this.from = from;
    }

    @Override
    public final void onClick(int position, BannerPagerAdapter.BannerItem data) {
        // A null item, or a null or empty bannerLinkUrl, leaves the tap with no effect, so
        // pictures without a link do nothing when tapped.
        if (data != null && !TextUtils.isEmpty(data.bannerLinkUrl)) {
            UrlDispatcher.getInstance().resolveAction(holder.context, data.bannerLinkUrl).start();
        }
    }
}
