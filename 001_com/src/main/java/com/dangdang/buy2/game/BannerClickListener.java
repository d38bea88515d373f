/*
 * Opens a banner's link when it is tapped, routing bannerLinkUrl through UrlDispatcher with the
 * GameActivity's context; the click position argument is not used.
 */
package com.dangdang.buy2.game;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerClickListener implements BannerPagerAdapter.OnBannerClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GameActivity activity;

    BannerClickListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onClick(int i, BannerPagerAdapter.BannerItem bannerItem) {
        if (!PatchProxy.proxy(new Object[]{i, bannerItem}, this, changeQuickRedirect, false, 11340, new Class[]{int.class, BannerPagerAdapter.BannerItem.class}, void.class).isSupported) {
            // A banner with no item or no link does nothing, so UrlDispatcher is only asked to
            // route a non-null URL; start() launches whatever route it resolves.
            if (bannerItem != null && bannerItem.bannerLinkUrl != null) {
                UrlDispatcher.getInstance().route(activity.mContext, bannerItem.bannerLinkUrl).start();
            }
        }
    }
}
