/*
 * Puts the image chosen in the color panel into the banner carousel of the given BaseImgBannerVH,
 * at the slot bannerFloor.insertColorPos(), and then shows it. When the floor reports isHasInsert,
 * the item already in that slot gets the new image URL. Otherwise a new item is added at that
 * index. For a banner with video, the video view cached under "product-video" plus the holder's
 * context is toggled first. The first item is then marked as an image, and its video URL and
 * duration go into the new item.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import com.dangdang.buy2.magicproduct.adapter.ImgBannerAdapter;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerInsertImageListener implements MagicColorPanelVH.ColorSelectListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseImgBannerVH holder;

    BannerInsertImageListener(BaseImgBannerVH holder) {
        this.holder = holder;
    }

    @Override
    public void onSelected(String smallTile) {
        if (PatchProxy.proxy(new Object[]{smallTile}, this, patchRedirect, false, 19269, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no floor there is nothing to index, so the adapter, pager and holder are left
        // untouched.
        if (holder.bannerFloor == null) {
            return;
        }
        if (holder.bannerFloor.hasVideo) {
            MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + holder.context);
            if (videoView != null) {
                videoView.togglePlayPause();
            }
            if (holder.bannerFloor.isHasInsert()) {
                holder.adapter.getBannerItems().get(holder.bannerFloor.insertColorPos()).setImageUrl(smallTile);
            } else {
                ImgBannerAdapter.BannerItem item = holder.adapter.getBannerItems().get(0);
                item.markAsImage();
                holder.adapter.getBannerItems().add(holder.bannerFloor.insertColorPos(), new ImgBannerAdapter
                        .BannerItem(smallTile, item.getVideoUrl(), item.getDuration()));
            }
        } else {
            if (holder.bannerFloor.isHasInsert()) {
                holder.adapter.getBannerItems().get(holder.bannerFloor.insertColorPos()).setImageUrl(smallTile);
            } else {
                holder.adapter.getBannerItems().add(holder.bannerFloor.insertColorPos(), new ImgBannerAdapter
                        .BannerItem(smallTile));
            }
        }
        // The full refresh is needed because a new item may have been added, which shifts the
        // positions of every item after it.
        holder.adapter.notifyDataSetChanged();
        holder.videoSuppressed = true;
        holder.viewPager.setCurrentItem(holder.bannerFloor.insertColorPos());
        holder.onColorImageInserted();
    }
}
