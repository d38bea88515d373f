/*
 * Applies an image picked in the color selector to the banner's current slot. It first pauses any
 * cached product video. It then replaces the URL of the item at the current index, or inserts a
 * new item there when that index is not valid. Finally it refreshes the adapter, flags a pending
 * update, moves the pager to that index and notifies the banner class. Nothing happens while the
 * banner has no data.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import com.dangdang.buy2.magicproduct.adapter.ImgBannerAdapter;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerVideoAddListener implements ColorSelectorVH.OnImageSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseImgBannerVH banner;

    BannerVideoAddListener(BaseImgBannerVH banner) {
        this.banner = banner;
    }

    @Override
    public final void onImageSelected(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 16281, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (this.banner.bannerData == null)
            return;
        if (this.banner.bannerData.hasVideo) {
            // The video view is looked up in the shared view cache under a key made from the
            // product id. A missing entry just skips the pause.
            MagicVideoView video = (MagicVideoView) ViewCache.getInstance().get("product-video" + this.banner.productId);
            if (video != null)
                video.pauseVideo();
            if (this.banner.bannerData.isCurrentIndexValid()) {
                ImgBannerAdapter.BannerItem item = ((BaseImgBannerVH) this.banner).bannerAdapter.getBanners().get(this.banner.bannerData.currentIndex());
                item.setUrl(url);
            } else {
                // Item 0 is marked as an image, and its video URL and duration are copied onto the
                // new item inserted at the current index.
                ImgBannerAdapter.BannerItem item0 = ((BaseImgBannerVH) this.banner).bannerAdapter.getBanners().get(0);
                item0.markAsImage();

                ((BaseImgBannerVH) this.banner).bannerAdapter.getBanners().add(
                        this.banner.bannerData.currentIndex(), new ImgBannerAdapter.BannerItem(url, item0.getVideoUrl(), item0.getVideoDuration()));
            }
        } else {
            if (this.banner.bannerData.isCurrentIndexValid()) {
                ImgBannerAdapter.BannerItem item = ((BaseImgBannerVH) this.banner).bannerAdapter.getBanners().get(this.banner.bannerData.currentIndex());
                item.setUrl(url);
            } else {
                ((BaseImgBannerVH) this.banner).bannerAdapter.getBanners().add(
                        this.banner.bannerData.currentIndex(), new ImgBannerAdapter.BannerItem(url));
            }
        }
        ((BaseImgBannerVH) this.banner).bannerAdapter.notifyDataSetChanged();
        // The adapter is refreshed before the pager is moved, so the selected index refers to the
        // updated list.
        this.banner.pendingUpdate = true;
        this.banner.bannerPager.setCurrentItem(this.banner.bannerData.currentIndex());
        BaseImgBannerVH.onBannerImageChanged(this.banner);
    }
}
