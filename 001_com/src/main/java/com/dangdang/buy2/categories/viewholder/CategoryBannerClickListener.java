/*
 * Opens a banner's link when a banner page is tapped, and tags the navigation with track info. The
 * listener keeps the view holder and context it was created with. It reads the holder's adapter
 * and main title only at click time.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryBannerClickListener implements BannerPagerAdapter.OnBannerClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final CategoryBannerVH viewHolder;

    CategoryBannerClickListener(CategoryBannerVH categoryBannerVH, Context context) {
        this.viewHolder = categoryBannerVH;
        this.context = context;
    }

    @Override
    public final void onClick(int position, BannerPagerAdapter.BannerItem bannerItem) {
        // Nothing happens when the Robust redirect handles the call, or when the banner item or
        // its link URL is null.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), bannerItem}, this, patchRedirect, false, 7929, new Class[]{Integer.TYPE, BannerPagerAdapter.BannerItem.class}, Void.TYPE).isSupported && bannerItem != null && bannerItem.bannerLinkUrl != null) {
            // The adapter's real position plus one is appended, so real position 0 gives floorname
            // suffix 1.
            UrlDispatcher.getInstance().route(this.context, bannerItem.bannerLinkUrl).withTrackInfo("floor=0-0#floorname=广告-" + (this.viewHolder.adapter.getRealPosition(position) + 1) + "#source=" + this.viewHolder.mainTitle).open();
        }
    }
}
