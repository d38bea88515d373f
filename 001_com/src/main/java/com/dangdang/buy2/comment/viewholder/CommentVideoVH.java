/*
 * Binds a video comment card: the cover image with its title and duration, a height chosen from
 * the item's itemScore, and the bottom bar. When the item is marked visible, the card also shows a
 * single player view shared by every holder in the same Context. bind chooses between the cover
 * state and showVideo. showVideo attaches the shared player through attachVideoView and
 * obtainVideoView; showPlayerView then hides the cover, rebinds the player to this comment and
 * starts muted playback. resetPlayState clears the item's visible flag and play position, so the
 * next bind shows the cover again.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.Releasable;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.comment.view.CommentBottomView;
import com.dangdang.buy2.comment.view.CommentVideoView;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommentVideoVH extends BaseCommentVH implements Releasable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView coverImage;
    private TextView durationText;
    private View contentView;
    private FrameLayout videoContainer;
    private View playButton;
    private TextView titleText;
    private CommentBottomView bottomView;
    /**
     * Found in the layout by the constructor, or filled from the shared cache in attachVideoView.
     */
    CommentVideoView videoView;

    private RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.shape_black_bg)
            .setPlaceholderRes(R.drawable.shape_black_bg);

    private CommentVideoView.StateListener playStateListener = new CommentVideoStateListener(this);
    private CommentVideoView.TapCallback progressListener = new CommentVideoActionListener(this);
    /**
     * Card width in pixels: the screen width minus the left-margin dimension on both sides, set
     * once in the constructor.
     */
    private int videoWidth;
    CommentItemModel videoInfo;

    @Override
    public final void bind(CommentItemModel data) {
        if (!PatchProxy.proxy(new Object[] { data }, this, changeQuickRedirect, false, 11414,
                new Class[] { CommentItemModel.class }, Void.TYPE).isSupported) {
            data.itemPosition = getAdapterPosition();
            videoInfo = data;
            trackEvent(6403, data.headline);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            // An itemScore of 1.0 or more selects the taller shape. Example: with a videoWidth of
            // 1020 the height is 1020*354/349 = 1034, otherwise 1020*204/349 = 596, both truncated
            // by integer division.
            if (data.itemScore >= 1.0) {
                layoutParams.height = videoWidth * 354 / 349;
            } else {
                layoutParams.height = videoWidth * 204 / 349;
            }
            contentView.setLayoutParams(layoutParams);
            if (!StringUtils.isEmpty(data.detailTitle)) {
                titleText.setText(data.detailTitle);
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }
            // The duration is scaled by 1000 in long arithmetic before formatting, so the product
            // cannot overflow an int.
            durationText.setText(DateUtils.formatTime(data.videoDuration * 1000L));
            coverImage.setScaleType(data.itemScore >= 1.0 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), data.videoImgUrl, coverImage, imageOptions, null);
            bottomView.bindComment(data);
            // In the cover state the player container is INVISIBLE rather than GONE, so it keeps
            // its layout space.
            if (data.visible) {
                showVideo();
            } else {
                titleText.setVisibility(StringUtils.isEmpty(data.detailTitle) ? View.GONE : View.VISIBLE);
                coverImage.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.INVISIBLE);
            }
            return;
        }
    }

    final void showVideo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11415, new Class[0], Void.TYPE).isSupported) {
            if (videoView == null) {
                attachVideoView();
            }
            // The cached player may still sit in another holder's container. addView throws if a
            // child still has a parent, so the player goes through ViewUtils.detach first.
            if (videoContainer.getChildCount() == 0) {
                ViewUtils.detach(videoView);
                videoContainer.addView(videoView);
            }
            showPlayerView();
            return;
        }
    }

    private void showPlayerView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11416, new Class[0], Void.TYPE).isSupported) {
            playButton.setVisibility(View.INVISIBLE);
            coverImage.setVisibility(View.INVISIBLE);
            titleText.setVisibility(View.INVISIBLE);
            durationText.setVisibility(View.INVISIBLE);
            videoContainer.setVisibility(View.VISIBLE);
            videoView.switchControls(true);
            videoView.setCallback(progressListener);
            videoView.setStateListener(playStateListener);
            // Another comment's video is still loaded in the shared player
            if (videoView.getComment() != null && videoView.getComment() != videoInfo) {
                // Rewinds and releases before setComment, so the previous comment's playback is
                // not carried into this one.
                videoView.seekToStart();
                videoView.release();
            }
            videoView.setComment(videoInfo);
            videoView.setMuted(true);
            // expanded (set when the video dialog closes) defers play() until the view's queued work has run. It is cleared
            // afterwards, so later binds start playing at once.
            if (videoInfo.expanded) {
                videoView.post(new CommentVideoPlayRunnable(this));
            } else {
                videoView.play();
            }
            videoInfo.expanded = false;
            return;
        }
    }

    private void attachVideoView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11417, new Class[0], Void.TYPE).isSupported) {
            videoView = obtainVideoView();
            ViewUtils.detach(videoView);
            if (videoContainer.getChildCount() > 0) {
                videoContainer.removeAllViews();
            }
            videoContainer.addView(videoView);
            return;
        }
    }

    /**
     * Looks up the player under a key built from the Context's string form. Holders in one Context
     * share one CommentVideoView and another Context gets its own; a cache miss creates the view
     * and stores it.
     */
    private CommentVideoView obtainVideoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11418, new Class[0],
                CommentVideoView.class);
        if (result.isSupported) {
            return (CommentVideoView) result.result;
        } else {
            CommentVideoView commentVideoView = (CommentVideoView) ViewCache.getInstance().get("comment-details-video" + getContext());
            if (commentVideoView == null) {
                commentVideoView = new CommentVideoView(getContext());
                ViewCache.getInstance().put("comment-details-video" + getContext(), commentVideoView);
            }
            return commentVideoView;
        }
    }

    public CommentVideoVH(Context context, View itemView) {
        super(context, itemView);

        coverImage = (ImageView) itemView.findViewById(R.id.video_img_iv);
        titleText = (TextView) itemView.findViewById(R.id.video_title_tv);
        playButton = itemView.findViewById(R.id.video_play_iv);
        contentView = itemView.findViewById(R.id.video_content_view);
        videoContainer = (FrameLayout) itemView.findViewById(R.id.video_container);
        bottomView = (CommentBottomView) itemView.findViewById(R.id.bottom_view);
        videoView = (CommentVideoView) itemView.findViewById(R.id.video_view);
        durationText = (TextView) itemView.findViewById(R.id.video_duration_tv);
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.comment_details_left_margin);
        playButton.setOnClickListener(new CommentVideoClickListener(this));
        // margin << 1 doubles the margin. Example: a 1080px screen and a 30px margin give 1020.
        videoWidth = StringUtils.getScreenWidth(context) - (margin << 1);
    }

    @Override
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11419, new Class[0], Void.TYPE).isSupported) {
            super.release();
            return;
        }
    }

    /**
     * Has no effect before the first bind, while videoInfo is still null.
     */
    public final void resetPlayState() {
        if (videoInfo != null) {
            videoInfo.visible = false;
            videoInfo.playPosition = 0;
        }
    }
}
