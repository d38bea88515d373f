/*
 * Shows a video sub-category card and plays its video inline in a frame inside the card. bind
 * sizes the card from the video rate and loads the cover, title and description. It then starts or
 * stops playback depending on whether the item is enabled. One VideoView is kept in a shared
 * ViewCache under a fixed key, so all holders of this type borrow the same view. playVideo tags
 * that view with its item, so a rebind to the same item resumes instead of reloading. stopVideo
 * pauses playback, empties the frame and restores the play button and cover.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.loader.CategoryLayoutUtil;
import com.dangdang.buy2.categories.item.VideoItem;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.video.ui.VideoView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CategoryFirstLevelInfo.Pile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CategoryVideoVH extends BaseSubCategoryVH {
    public static ChangeQuickRedirect patchRedirect;
    private int imageWidth;
    private TextView descView;
    private View playButton;
    private FrameLayout videoFrame;
    ImageView videoImage;
    /**
     * The item from the latest bind, stored before playback starts.
     */
    VideoItem videoModel;
    private TextView titleView;
    private View videoCard;
    private com.dangdang.buy2.video.ui.VideoView videoView;

    public CategoryVideoVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.title_tv);
        this.descView = (TextView) itemView.findViewById(R.id.desc_tv);
        this.videoCard = itemView.findViewById(R.id.video_card);
        this.videoImage = (ImageView) itemView.findViewById(R.id.video_img_iv);
        this.videoFrame = (FrameLayout) itemView.findViewById(R.id.video_frame);
        this.playButton = itemView.findViewById(R.id.video_play_iv);
        // The play button's listener is set once here and receives this holder.
        this.playButton.setOnClickListener(new CategoryVideoClickListener(this));
        // The sub-list width minus padding on both sides; bind derives the card height from it.
        this.imageWidth = CategoryLayoutUtil.getSubListWidth(context) - (context.getResources().getDimensionPixelOffset(R.dimen.category_sub_item_padding) << 1);
    }

    void playVideo(VideoItem videoItem) {
        if (!PatchProxy.proxy(new Object[]{videoItem}, this, patchRedirect, false, 7954, new Class[]{VideoItem.class}, Void.TYPE).isSupported) {
            try {
                // Emptying the frame first keeps it to at most one child, since the shared view is
                // added back at the end.
                if (this.videoFrame.getChildCount() > 0) {
                    this.videoFrame.removeAllViews();
                }
                this.videoFrame.setVisibility(View.VISIBLE);
                this.videoFrame.setFocusable(false);
                // The shared view comes back detached from any previous parent, so the addView
                // below does not hit Android's already-has-a-parent error.
                this.videoView = getVideoView();
                if (this.videoView != null) {
                    this.videoView.setPresenter(new CategoryVideoPlayerListener(this));
                }
                if (videoItem != null) {
                    // The tag holds the item the view last loaded. A missing or different item
                    // shows the cover, stops playback, and loads the new URL from position 0. The
                    // same item instance hides the cover and calls playOrLoad. The comparison is
                    // by reference, not by URL.
                    if (this.videoView.getTag() == null || videoItem != this.videoView.getTag()) {
                        ViewUtils.show(this.videoImage);
                        this.videoView.stopPlayback();
                        this.videoView.loadVideo(videoItem.videoUrl);
                        this.videoView.seekTo(0);
                    } else {
                        ViewUtils.hide(this.videoImage);
                        this.videoView.playOrLoad();
                    }
                }
                // These settings run on every call, so the shared view always plays muted with its
                // controller hidden in this card.
                this.videoView.setFocusable(false);
                this.videoView.setMuted(true);
                this.videoView.hideController();
                // Tagging with the item lets the next call for the same item take the resume
                // branch.
                this.videoView.setTag(videoItem);
                this.videoFrame.addView(this.videoView);
                ViewUtils.hide(this.playButton);
            } catch (Exception e) {
                // Exceptions are printed and not rethrown, so bind carries on to set the click
                // listener.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void bind(Pile obj) {
        Pile pile = obj;
        if (!PatchProxy.proxy(new Object[]{pile}, this, patchRedirect, false, 7952, new Class[]{Pile.class}, Void.TYPE).isSupported) {
            String trackInfo = "floor=0-" + (pile.floor + 1) + "#floorname=" + pile.floorname + "#content=" + "视频" + "#source=" + pile.mainTitle;
            if (pile.subModel instanceof VideoItem) {
                VideoItem videoItem = (VideoItem) pile.subModel;
                if (!PatchProxy.proxy(new Object[]{videoItem, trackInfo}, this, patchRedirect, false, 7953, new Class[]{VideoItem.class, String.class}, Void.TYPE).isSupported) {
                    this.videoModel = videoItem;
                    // A rate of at least 1.0 makes the card height equal to imageWidth. Lower
                    // rates use 141/251 of it; for example, imageWidth 502 gives 502 * 141 / 251 =
                    // 282.
                    boolean useFullHeight = videoItem.videoRate >= 1.0d;
                    // The sizing step has its own redirect check, with the flag passed as a byte.
                    if (!PatchProxy.proxy(new Object[]{Byte.valueOf(useFullHeight ? (byte) 1 : 0)}, this, patchRedirect, false, 7957, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        ViewGroup.LayoutParams layoutParams = this.videoCard.getLayoutParams();
                        layoutParams.height = useFullHeight ? this.imageWidth : (this.imageWidth * 141) / 251;
                        this.videoCard.setLayoutParams(layoutParams);
                    }
                    ImageLoader.getInstance().load(getContext(), videoItem.videoImgUrl, this.videoImage);
                    this.titleView.setText(CommonUtils.isEmptyString(videoItem.videoTitle) ? "" : videoItem.videoTitle);
                    if (!CommonUtils.isEmptyString(videoItem.videoDes)) {
                        this.descView.setText(videoItem.videoDes);
                        ViewUtils.show(this.descView);
                    } else {
                        ViewUtils.hide(this.descView);
                    }
                    // Enabled items start playback right away; others stop it and show the cover
                    // and play button.
                    if (videoItem.getEnabled()) {
                        playVideo(videoItem);
                    } else {
                        stopVideo();
                    }
                    // A fresh listener per bind ties clicks to this item and its track string.
                    this.itemView.setOnClickListener(new CategoryVideoItemClickListener(this, videoItem, trackInfo));
                }
            }
        }
    }

    // A single video view is cached and shared between items
    private com.dangdang.buy2.video.ui.VideoView getVideoView() {
        com.dangdang.buy2.video.ui.VideoView videoView;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7956, new Class[0], com.dangdang.buy2.video.ui.VideoView.class);
        if (proxy.isSupported) {
            return (com.dangdang.buy2.video.ui.VideoView) proxy.result;
        }
        // On the first call nothing is cached, so a new view is created, trackPlayStart is called
        // on it once, and it is stored for later holders.
        com.dangdang.buy2.video.ui.VideoView cachedView = (com.dangdang.buy2.video.ui.VideoView) ViewCache.getInstance().get("category_video_view_tag");
        if (cachedView == null) {
            com.dangdang.buy2.video.ui.VideoView createdView = new com.dangdang.buy2.video.ui.VideoView(getContext());
            createdView.trackPlayStart();
            ViewCache.getInstance().put("category_video_view_tag", createdView);
            videoView = createdView;
        } else {
            videoView = cachedView;
        }
        // The view may still be inside another holder's frame. removeAllViews on that parent
        // detaches it, along with any other children of that parent.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeAllViews();
        }
        return videoView;
    }

    private void stopVideo() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7955, new Class[0], Void.TYPE).isSupported) {
            // Pausing happens only when this holder's videoView is set and playing; a holder that
            // never played leaves the shared view alone.
            if (this.videoView != null && this.videoView.isPlayerPlaying()) {
                this.videoView.pausePlayback();
            }
            // Removing the frame's children lets another holder add the shared view without it
            // still being attached here.
            if (this.videoFrame.getChildCount() > 0) {
                this.videoFrame.removeAllViews();
            }
            this.videoFrame.setVisibility(View.GONE);
            ViewUtils.show(this.playButton);
            ViewUtils.show(this.videoImage);
        }
    }
}
