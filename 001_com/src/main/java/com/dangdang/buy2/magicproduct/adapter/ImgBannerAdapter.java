/*
 * Shows a list of banner items as ViewPager pages, each either a plain image or a video, with one
 * extra footer page after them. Callers set the items, footer view, click listener, banner floor
 * and video listener; getCount and instantiateItem both read bannerItems, so it must be set before
 * the pager asks for pages. Image pages get a new ImageView each time, but video pages reuse one
 * MagicVideoView kept in ViewCache per Context, which is detached from its old parent before it is
 * reused. Image views and video cover images are tagged with the banner floor and given the click
 * listener, and destroyItem clears the bitmap or pauses or stops the video before removing the
 * page.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.transform.HighQualityOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ImgBannerAdapter extends PagerAdapter implements ClickListenerBinder {
    /**
     * Static redirect passed to PatchProxy.proxy by the proxied methods below; when the result
     * reports isSupported, its value replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private View.OnClickListener clickListener;
    private List<BannerItem> bannerItems;
    /**
     * Shown as the last page, at index bannerItems.size(), so it must be set before the pager
     * reaches that page.
     */
    private View footerView;
    private MagicVideoView.PlayStateListener videoListener;
    private ProductBannerFloor productBanner;

    /**
     * Read only in bindVideoAction: any non-zero value skips the automatic resumePlayback call
     * when a video is bound.
     */
    public final void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    // 为 0 时，视频绑定后直接开始播放
    private int pageMode = 0;

    /**
     * Data for one page: the cover image URL and, for video items, the video URL and duration;
     * isVideo decides which page type instantiateItem builds.
     */
    public static class BannerItem {
        String imageUrl;
        String videoUrl;
        int duration;

        boolean isVideo;

        /**
         * Image-only item: videoUrl is set to a non-null value, and duration keeps its default of
         * 0.
         */
        public BannerItem(@NonNull String imageUrl) {
            this.imageUrl = imageUrl;
            this.isVideo = false;
            this.videoUrl = "";
        }

        /**
         * Video item: isVideo starts true, and imageUrl serves as the video's cover image.
         */
        public BannerItem(@NonNull String imageUrl, String videoUrl, int duration) {
            this.imageUrl = imageUrl;
            this.isVideo = true;
            this.videoUrl = videoUrl;
            this.duration = duration;
        }

        /**
         * Makes the next instantiateItem build a plain image page for this item; videoUrl and
         * duration are kept.
         */
        public final void markAsImage() {
            this.isVideo = false;
        }

        public final String getVideoUrl() {
            return videoUrl;
        }

        public final void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public final int getDuration() {
            return duration;
        }
    }

    public ImgBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setProductBanner(ProductBannerFloor productBanner) {
        this.productBanner = productBanner;
    }

    public final void setBannerItems(List<BannerItem> bannerItems) {
        this.bannerItems = bannerItems;
    }

    public final List<BannerItem> getBannerItems() {
        return bannerItems;
    }

    public final void setVideoListener(MagicVideoView.PlayStateListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public int getCount() {
        // One page more than there are items, because the footer follows them: 3 items give 4
        // pages, with the footer at index 3.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 17946, new Class[]{}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else {
            return bannerItems.size() + 1;
        }

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{container, position}, this, patchRedirect, false, 17947, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        } else {
            View addView;
            // Any position at or past the item count is the footer page.
            boolean isFillAll = position >= bannerItems.size();
            if (isFillAll) {
                container.addView(footerView);
                return footerView;
            }
            BannerItem item = bannerItems.get(position);
            String bannerImg = item.imageUrl;
            if (item.isVideo) {
                // The same video view is shared by every video page of this Context;
                // getMagicVideoView detaches it from its previous parent.
                MagicVideoView videoView = getMagicVideoView();
                // A playing or idle view is rebound to this item's source and listener. A paused
                // view is not rebound: it keeps its current path, and only the cover layout and
                // play buttons are shown and the progress view hidden, unless PatchProxy handles
                // that step.
                if (!videoView.isPaused()) {
                    bindVideoAction(item, videoView);
                } else if (!PatchProxy.proxy(new Object[0], videoView, MagicVideoView.changeQuickRedirect, false, 19873, new Class[0], Void.TYPE).isSupported) {
                    // 暂停状态下恢复封面与播放按钮
                    ViewUtils.showView(videoView.findViewById(R.id.video_img_layout));
                    videoView.findViewById(R.id.video_img_play).setVisibility(View.VISIBLE);
                    videoView.findViewById(R.id.ll_video_play).setVisibility(View.VISIBLE);
                    videoView.findViewById(R.id.video_img_progress).setVisibility(View.GONE);
                }

                // The cover image is delivered only to the callback, which receives the video view
                // and page position.
                ImageLoader.getInstance()
                        .loadCallbackOnly(this.context,
                                bannerImg,
                                new BannerVideoLoadCallback(this, videoView, position));
                addView = videoView;

            } else {
                // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
                ImageView imageView = new ImageView(this.context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.getInstance()
                        .loadWithOptionsAndListener(this.context,
                                bannerImg,
                                imageView,
                                HighQualityOptions.getArgbOptions(),
                                new BannerImageLoadCallback(this, position));
                // bindItem is called after loading starts; it only sets tags and the click
                // listener.
                bindItem(imageView);
                addView = imageView;
            }
            container.addView(addView);
            return addView;
        }

    }

    private void bindItem(View imageView) {
        // A null view is ignored. The listener bound is the one held at this moment, so later
        // setClickListener calls do not reach pages that already exist.
        if (PatchProxy.proxy(new Object[]{imageView}, this, patchRedirect, false, 17949, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (imageView == null) {
            return;
        }
        imageView.setTag(R.id.tag_magic_img_carry, 56);
        // The banner floor is stored under the tag key Integer.MAX_VALUE, so anything that reads
        // it needs that same key.
        imageView.setTag(Integer.MAX_VALUE, productBanner);
        imageView.setOnClickListener(clickListener);
    }

    private void bindVideoAction(final BannerItem item, final MagicVideoView videoContainer) {
        if (PatchProxy.proxy(new Object[]{item, videoContainer}, this, patchRedirect, false, 17948, new Class[]{BannerItem.class, MagicVideoView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener, source and length text are set before playback may start, so the first
        // state changes already reach videoListener.
        videoContainer.setPlayStateListener(videoListener);
        videoContainer.setVideoPath(item.videoUrl);
        videoContainer.updateLengthText(item.duration);
        // Only page mode 0 starts playback as soon as the video is bound.
        if (pageMode == 0) {
            videoContainer.resumePlayback();
        }
        videoContainer.setImageScaleType(ImageView.ScaleType.FIT_XY);
        videoContainer.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the cover image gets the tags and click listener, not the whole video container.
        bindItem(videoContainer.getVideoImage());

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only real item pages are cleaned up; the footer page is just removed.
        if (PatchProxy.proxy(new Object[]{container, position, object}, this, patchRedirect, false, 17950, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (position < bannerItems.size()) {
            if (object instanceof ImageView) {
                ((ImageView) object).setImageBitmap(null);
            } else if (object instanceof MagicVideoView) {
                MagicVideoView videoContainer = (MagicVideoView) object;
                // In window mode the video is only toggled, not stopped; otherwise its state is
                // saved before playback stops and seeking is cleared.
                if (videoContainer.isWindowMode()) {
                    videoContainer.togglePlayPause();
                } else {
                    videoContainer.saveState();
                    videoContainer.stopPlayback();
                    videoContainer.clearSeeking();
                }
            }
        }
        // Removal happens in every case, so a later page can add the shared video view again.
        container.removeView((View) object);
    }

    public final void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so a new
        // bannerItems list is always shown.
        return POSITION_NONE;
    }

    /**
     * 当前页面可作为视频控制方时返回该页面，否则返回 null
     */
    final VideoPlayerController getMagicHost() {
        return context instanceof VideoPlayerController
                ? (VideoPlayerController) context : null;
    }

    private MagicVideoView getMagicVideoView() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 17951, new Class[]{}, MagicVideoView.class);
        if (patchProxyResult.isSupported) {
            return (MagicVideoView) patchProxyResult.result;
        } else {
            // The cache key is "product-video" joined with the Context's string form, so each
            // Context gets its own video view. The product listener is set only when the view is
            // first created.
            MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + context);
            if (videoView == null) {
                videoView = new MagicVideoView(context);
                videoView.setProductListener(getMagicHost());
                ViewCache.getInstance().put("product-video" + context, videoView);
            }

            // A View can have only one parent, so the cached view must be detached before
            // container.addView adds it again.
            ViewUtils.removeFromParent(videoView);

            return videoView;
        }

    }
}
