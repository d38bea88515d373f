/*
 * Binds one feed card for a video article. It uses the item's aspect ratio to pick a portrait or
 * landscape layout, sizes the cover, video container and footer, loads the cover image, and fills
 * in the title, author, play count and the collect and comment buttons. Playback runs in a
 * RichDiscoveryNewVideoView from the factory, and the view's tag names the RichDiscoveryItem that
 * currently owns it. attachVideo moves that view into this card's container, and markVideoAttached
 * then claims it by setting the tag and the item's videoActive flag. detachVideo takes it out and
 * saves the playback position into the owning item's detail, so a later attach can resume.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundAngleFrameLayout;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LoginHelper;
import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.callback.ClickTarget;
import com.dangdang.discovery.biz.richdiscovery.manager.VideoViewFactory;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.discovery.biz.richdiscovery.request.CollectTask;
import com.dangdang.discovery.biz.richdiscovery.util.RichViewUtils;
import com.dangdang.discovery.biz.richdiscovery.widget.RichDiscoveryNewVideoView;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class RichDiscoveryVideoNewVH extends RichDiscoveryVideoVH implements ClickTarget {
    /**
     * Passed to each PatchProxy.proxy call in this class; whenever a call's result reports
     * isSupported, the method returns at once (isRapidClick returns the proxy's result) and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View itemView;
    private VideoViewFactory videoViewFactory;

    /**
     * Read with get() and no null check in the constructor and most methods, so they expect the
     * activity to still be referenced.
     */
    WeakReference<Activity> activityRef;

    // 分辨率
    private int screenWidth;
    private int screenHeight;

    private boolean isPortrait;
    RichDiscoveryItem item;
    /**
     * Set together by bind, and only after its null checks pass; toggleLike, attachVideo,
     * markVideoAttached, detachVideo and setAuthor read them, so they expect a successful bind
     * first.
     */
    FloorDetail detail;
    /**
     * Taken once from the factory; its tag holds the item it is bound to, which may belong to
     * another card, so code here compares the tag with item before acting on it.
     */
    RichDiscoveryNewVideoView videoView;

    // views
    private CustomRoundAngleImageView portraitHeader;
    CustomRoundAngleImageView landscapeCover;
    RoundAngleFrameLayout videoContainer;
    ImageView playIcon;
    private TextView titleView;
    private TextView authorView;
    private EasyTextView likeView;
    private EasyTextView commentButton;
    private TextView playCountView;
    CustomRoundAngleImageView portraitCover;
    private View footer;
    private View commentRow;

    /**
     * These are the views' own LayoutParams objects, captured once; applySize edits them in place
     * and reapplies them.
     */
    private RelativeLayout.LayoutParams landscapeCoverParams;
    private RelativeLayout.LayoutParams portraitCoverParams;
    private RelativeLayout.LayoutParams videoContainerParams;
    private LinearLayout.LayoutParams playIconParams;
    private RelativeLayout.LayoutParams footerParams;

    /**
     * Fixed portrait height from 334dp; in portrait mode it is the cover height and also the
     * height of the video container and footer.
     */
    private int baseHeight;

    // 封面尺寸
    private int scaledHeight;
    private int landscapeWidth;
    /**
     * Landscape size: the width is the screen width minus 30dp, and the height is 0.5625 of that
     * width minus 3dp.
     */
    private int landscapeHeight;

    private View.OnClickListener clickListener;

    /**
     * Request code given to startForResult when collecting needs a login first.
     */
    private final int loginRequestCode = 1001;// 登录请求码

    /**
     * Time of the last click that isRapidClick accepted; it starts at 0, so the first check is
     * never rapid.
     */
    private long lastClickTime;

    /**
     * Screen metrics are read once here. The casts require the cover, container and footer to sit
     * in a RelativeLayout and the play icon in a LinearLayout, or they throw ClassCastException.
     */
    public RichDiscoveryVideoNewVH(WeakReference<Activity> activityRef, View itemView, VideoViewFactory videoViewFactory) {
        super(activityRef, itemView);
        this.videoViewFactory = videoViewFactory;
        this.itemView = itemView;
        this.activityRef = activityRef;
        itemView.setBackgroundResource(DiscoveryResource.Drawables.rich_discovery_item_bg);
        DisplayMetrics metrics = this.activityRef.get().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        videoView = videoViewFactory.getVideoView();

        portraitHeader = (CustomRoundAngleImageView) itemView.findViewById(DiscoveryResource.DiscoveryIds.iv_portrait_header);
        landscapeCover = (CustomRoundAngleImageView) itemView.findViewById(DiscoveryResource.DiscoveryIds.iv_landscape_cover);
        videoContainer = (RoundAngleFrameLayout) itemView.findViewById(DiscoveryResource.DiscoveryIds.fl_video_container);
        playIcon = (ImageView) itemView.findViewById(DiscoveryResource.DiscoveryIds.iv_play);
        titleView = (TextView) itemView.findViewById(DiscoveryResource.DiscoveryIds.tv_title);
        authorView = (TextView) itemView.findViewById(DiscoveryResource.DiscoveryIds.tv_author);
        likeView = (EasyTextView) itemView.findViewById(DiscoveryResource.DiscoveryIds.etv_collect);
        commentButton = (EasyTextView) itemView.findViewById(DiscoveryResource.DiscoveryIds.etv_comment);
        playCountView = (TextView) itemView.findViewById(DiscoveryResource.DiscoveryIds.tv_play_count);
        portraitCover = (CustomRoundAngleImageView) itemView.findViewById(DiscoveryResource.DiscoveryIds.iv_portrait_cover);
        footer = itemView.findViewById(DiscoveryResource.DiscoveryIds.v_footer);

        landscapeCoverParams = (RelativeLayout.LayoutParams) landscapeCover.getLayoutParams();
        portraitCoverParams = (RelativeLayout.LayoutParams) portraitCover.getLayoutParams();
        videoContainerParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        playIconParams = (LinearLayout.LayoutParams) playIcon.getLayoutParams();
        footerParams = (RelativeLayout.LayoutParams) footer.getLayoutParams();
        baseHeight = RichViewUtils.dip2px(this.activityRef.get(), 334.0F);
        landscapeWidth = screenWidth - RichViewUtils.dip2px(this.activityRef.get(), 30.0F);
        // Example: a 1080 px screen where 30dp is 90 px and 3dp is 9 px gives landscapeWidth 990
        // and landscapeHeight (int) 556.875 - 9 = 547.
        landscapeHeight = (int) (landscapeWidth * 0.5625) - CommonUtils.dip2px(this.activityRef.get(), 3);

        commentRow = itemView.findViewById(DiscoveryResource.DiscoveryIds.ll_comment);
        // The portrait cover height is set only here; bind changes only its width.
        portraitCoverParams.height = baseHeight;
    }

    @Override
    public final void bind(int position, Object data) {
        RichDiscoveryItem discoveryItem = (RichDiscoveryItem) data;
        if (PatchProxy.proxy(new Object[]{position, discoveryItem}, this, changeQuickRedirect, false, 23908, new Class[]{Integer.TYPE, RichDiscoveryItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item or detail leaves the card showing whatever the previous bind set.
        if (discoveryItem == null || discoveryItem.detail == null) {
            return;
        }
        item = discoveryItem;
        detail = item.detail;
        AppLogger.trackEvent(activityRef.get(), 2106, 6403, "", "", 0, "floor=" + detail.floor + "#title=" + detail.floorTitle + "#position=" + position + "#articleId=" + detail.articleId + "#" + discoveryItem.detail.extraInfo, "");
        // aspectRatio must parse as a double or this throws; a value of 1 or more selects the
        // portrait layout.
        if (Double.parseDouble(detail.aspectRatio) >= 1) {
            isPortrait = true;
            RichViewUtils.setVisibility(portraitHeader, View.VISIBLE);
            RichViewUtils.setVisibility(portraitCover, View.VISIBLE);
            RichViewUtils.setVisibility(landscapeCover, View.GONE);
            // Example: baseHeight 1002 and ratio "1.5" give 668, which becomes the cover width
            // below.
            scaledHeight = (int) (baseHeight / Double.parseDouble(detail.aspectRatio));
            // A ratio of exactly 1 would give a square cover, so the width is taken as 0.562857 of
            // baseHeight instead, e.g. 1002 becomes 563.
            if (Double.parseDouble(detail.aspectRatio) == 1) {
                portraitCoverParams.width = (int) (baseHeight * 0.562857);
            } else {
                portraitCoverParams.width = scaledHeight;
            }
            portraitCover.setLayoutParams(portraitCoverParams);

            // In portrait mode the container and footer fill the width at baseHeight, whatever the
            // cover width.
            applySize(videoContainerParams, videoContainer, baseHeight, RelativeLayout.LayoutParams.MATCH_PARENT);
            applySize(footerParams, footer, baseHeight, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            isPortrait = false;
            RichViewUtils.setVisibility(portraitHeader, View.GONE);
            RichViewUtils.setVisibility(portraitCover, View.GONE);
            RichViewUtils.setVisibility(landscapeCover, View.VISIBLE);
            // In landscape mode the cover and video container share landscapeWidth ×
            // landscapeHeight, and the footer spans the full width at the same height.
            applySize(landscapeCoverParams, landscapeCover, landscapeHeight, landscapeWidth);
            landscapeCover.setCornerRadii(CommonUtils.dip2px(activityRef.get(), 12), CommonUtils.dip2px(activityRef.get(), 12), 0, 0);
            applySize(videoContainerParams, videoContainer, landscapeHeight, landscapeWidth);
            applySize(footerParams, footer, landscapeHeight, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        // Both covers load the same URL whatever the orientation, so the hidden one is still
        // filled; each callback gets this holder.
        portraitCover.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().loadImage(activityRef.get(), detail.coverUrl, portraitCover, new PortraitCoverCallback(this));
        landscapeCover.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().loadImage(activityRef.get(), detail.coverUrl, landscapeCover, new LandscapeCoverCallback(this));
        titleView.setText(detail.title);
        authorView.setText(detail.author);
        // playCount must be an integer string or parseInt throws.
        playCountView.setText(TimeUtils.format(Integer.parseInt(detail.playCount)));

        // This second guard wraps only the like, comment and collect labels; they are filled only
        // when it does not report isSupported.
        if (!PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 23911, new Class[]{FloorDetail.class}, Void.TYPE).isSupported && detail != null) {
            // The icon text and colour follow detail.liked: grey with one glyph when not liked,
            // #FF7676 with the other when liked.
            if (!detail.liked) {
                likeView.setIconText(Html.fromHtml("&#xe631;"));
                likeView.setIconColor(Color.parseColor("#B2B2B2"));
            } else {
                if (detail.liked) {
                    likeView.setIconColor(Color.parseColor("#FF7676"));
                    likeView.setIconText(Html.fromHtml("&#xe630;"));
                }
            }

            // An empty or "0" count shows the plain label instead of a number; the collect label
            // just below follows the same rule.
            if (TextUtils.isEmpty(detail.commentCount) || detail.commentCount.equals("0")) {
                commentButton.setContentText((CharSequence) "评论");
            } else {
                commentButton.setContentText((CharSequence) detail.commentCount);
            }

            if (TextUtils.isEmpty(detail.collectCount) || detail.collectCount.equals("0")) {
                likeView.setContentText((CharSequence) "收藏");
            } else {
                likeView.setContentText((CharSequence) detail.collectCount);
            }
        }


        // Visibility must be set before attachVideo, because it returns early unless the container
        // is VISIBLE. INVISIBLE keeps the card's space while no video is shown.
        if (item.videoActive) {
            RichViewUtils.setVisibility(videoContainer, View.VISIBLE);
            attachVideo();
            markVideoAttached();
        } else {
            RichViewUtils.setVisibility(videoContainer, View.INVISIBLE);
            detachVideo();
        }

        // 设置监听
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23909, new Class[0], Void.TYPE).isSupported) {
            // clickListener is read here, so setClickListener must run before bind or the comment
            // button and row get a null listener.
            footer.setOnClickListener(new FooterClickListener(this));
            // The key Integer.MAX_VALUE carries the same floor, title and article id string on the
            // comment button and on the comment row.
            commentButton.setTag(Integer.MAX_VALUE, "floor=" + detail.floor + "#title=" + detail.title + "#articleId=" + detail.articleId);
            bindCommentButton(commentButton, detail.commentUrl, 8, clickListener);
            commentRow.setTag(Integer.MIN_VALUE, detail.commentTag);
            commentRow.setTag(Integer.MAX_VALUE, "floor=" + detail.floor + "#title=" + detail.title + "#articleId=" + detail.articleId);
            // The plain tag 8 matches the 8 passed to bindCommentButton; clickComment later hands
            // this same row, with its tags, to the listener.
            commentRow.setTag(8);
            commentRow.setOnClickListener(this.clickListener);
            likeView.setOnClickListener(new LikeClickListener(this));
            playIcon.setOnClickListener(new PlayClickListener(this));
        }
    }

    public final void startCollect(String articleId, String tag) {
        if (PatchProxy.proxy(new Object[]{articleId, tag}, this, changeQuickRedirect, false, 23910, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The steps run in order: stop if the activity is finishing, send a logged-out user to
        // login, and only then send the collect request.
        if (activityRef.get().isFinishing()) {
            return;
        }
        if (!LoginHelper.isLoggedIn(activityRef.get())) {
            // The collect is not retried here after login; the result comes back to the activity
            // under loginRequestCode.
            UrlDispatcher.getInstance().build(activityRef.get(), "login://").startForResult(loginRequestCode);
            return;
        }

        // The request runs with no loading indicator and no error toast; CollectCallback receives
        // both this holder and the task.
        CollectTask task = new CollectTask(activityRef.get(), articleId, tag);
        task.setShowLoading(false);
        task.setShowErrorToast(false);
        task.request(new CollectCallback(this, task));
    }

    public final void toggleLike() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23912, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // likeFlag "1" means this tap likes and "0" means it unlikes; each branch flips the flag.
        // collectCount must be empty (counted as 0) or parse as an integer here, e.g. "4" becomes
        // "5" on like. Unliking from "1" shows the "收藏" label but stores "0".
        if (TextUtils.isEmpty(detail.collectCount)) {
            detail.collectCount = "0";
        }
        // likeFlag must be non-null and collectCount must parse as an integer, or this throws; a
        // flag other than "1" or "0" changes nothing above the rebind.
        if (detail.likeFlag.equals("1")) {
            likeView.setIconColor(Color.parseColor("#FF7676"));
            likeView.setIconText(Html.fromHtml("&#xe630;"));
            likeView.setContentText((CharSequence) ("" + (Integer.parseInt(detail.collectCount) + 1)));
            detail.likeFlag = "0";
            detail.liked = true;
            detail.collectCount = "" + (Integer.parseInt(detail.collectCount) + 1);
        } else {
            if (detail.likeFlag.equals("0")) {
                likeView.setIconColor(Color.parseColor("#B2B2B2"));
                likeView.setIconText(Html.fromHtml("&#xe631;"));
                if (detail.collectCount.equals("1")) {
                    likeView.setContentText((CharSequence) "收藏");
                } else {
                    likeView.setContentText((CharSequence) ("" + (Integer.parseInt(detail.collectCount) - 1)));
                }
                detail.likeFlag = "1";
                detail.liked = false;
                detail.collectCount = "" + (Integer.parseInt(detail.collectCount) - 1);
            }
        }
        // When the shared video view belongs to this item it is always rebound to the updated
        // detail. When it belongs to another item it is rebound only if not playing; with no tag
        // nothing happens.
        if (videoView != null && videoView.getTag() != null) {
            if (videoView.getTag() == item) {
                videoView.bind(detail, this);
            } else {
                if (!videoView.isPlaying()) {
                    videoView.bind(detail, this);
                }
            }
        }
    }


    // apply the given height and width
    private void applySize(RelativeLayout.LayoutParams params, View view, int height, int width) {
        // Writes the height, then the width, into the given params and sets them back on the view,
        // so the new size is applied at the next layout.
        if (PatchProxy.proxy(new Object[]{params, view, Integer.valueOf(height), Integer.valueOf(width)}, this, changeQuickRedirect, false, 23913, new Class[]{RelativeLayout.LayoutParams.class, View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Stored for bind and clickComment; replacing it after bind does not change listeners
        // already attached.
        this.clickListener = clickListener;
    }

    @Override
    public final void clickComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23914, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The video is detached first, saving its position and pausing it if this item owns it,
        // before the listener acts on the comment row.
        detachVideo();
        if (clickListener != null && commentRow != null) {
            clickListener.onClick(commentRow);
        }
    }

    @Override
    public final void setPlaybackPosition(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 23915, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Below Lollipop the call is ignored entirely, including the position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detail.playPosition = position;
            if (item.videoActive) {
                RichViewUtils.setVisibility(videoContainer, View.VISIBLE);
                attachVideo();
                markVideoAttached();
            }
        }
    }

    // 将 videoView 插入当前视频的容器中
    // 1、将 videoView 与 videoContainer 相关联
    // 2、videoView bind 需要播放的 detail
    // 3、设置起步播放的位置.
    final void attachVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23916, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Nothing happens unless bind or setPlaybackPosition made the container visible first.
        if (videoView == null || (videoContainer.getVisibility() != View.VISIBLE)) {
            return;
        }
        AppLogger.trackEvent(activityRef.get(), 2106, 7133, "", "", 0, "floor=" + detail.floor + "#title=" + detail.floorTitle + "#articleId=" + detail.articleId + "#" + detail.extraInfo, "");
        // If another item owns the view, its position is saved into that item's detail and it is
        // marked inactive, so its own card shows no video and can resume later.
        if (videoView.getTag() != null && videoView.getTag() != item) {
            ((RichDiscoveryItem) videoView.getTag()).detail.playPosition = videoView.getPosition();
            ((RichDiscoveryItem) videoView.getTag()).videoActive = false;
        }
        // Called on the shared view before it is set up with this item's ratio and video URL.
        videoView.onPlaybackComplete();

        // 配置当前视频的某些参数
        videoView.setAspectRatio(detail.aspectRatio, detail.videoUrl);

        if (videoView.getTag() != null) {
            // If the owner's video is already playing with the same articleId, the method returns
            // here and skips the re-parent, bind and seek, so playback is not restarted.
            if (videoView.isPlaying() && (item.detail.articleId == (((RichDiscoveryItem) videoView.getTag()).detail.articleId))) {
                return;
            }
            // The view is removed from whatever container holds it, which may be another card's;
            // any exception is printed and ignored.
            try {
                // 清空原有的绑定
                RichViewUtils.removeFromParent(videoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clearing the container first keeps at most one child in it before the shared view is
        // added.
        if (videoContainer != null) {
            try {
                // 进行原有绑定的清除
                videoContainer.removeAllViews();
                // 进行当前的绑定
                videoContainer.addView(videoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        videoView.bind(detail, this);

        // Only saved positions of 5000 or more are resumed: 12000 seeks to 12000, while 3200
        // restarts at 0.
        if (detail.playPosition >= 5000) {
            videoView.setSeekPosition(detail.playPosition);
        } else {
            videoView.setSeekPosition(0);
        }
    }

    final void markVideoAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView == null) {
            return;
        }
        // This seeks to startPosition unless attachVideo has already set a seek from a saved
        // playPosition of 5000 or more.
        if (detail.playPosition < 5000) {
            videoView.setSeekPosition(detail.startPosition);
        }
        // The tag must be set after attachVideo, which reads the old tag to save the previous
        // owner's position.
        videoView.setTag(item);
        item.videoActive = true;
    }

    @Override
    public final void detachVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The video is left alone when it has no parent or is fullscreen; the container, though,
        // is cleared even when the view's parent is another card's container.
        if (videoView != null && videoView.getParent() != null && !videoView.isFullscreen()) {
            if (videoContainer != null) {
                try {
                    videoContainer.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The view is paused only if it is playing and this item owns it.
            if (videoView.isPlaying() && videoView.getTag() == item) {
                videoView.onPause();
            }
            // The position goes to the tagged owner's detail, which may be another item's.
            if (videoView.getTag() != null) {
                ((RichDiscoveryItem) videoView.getTag()).detail.playPosition = videoView.getPosition();
            }
        }
        // This item is marked inactive in every case, so the next bind hides its container.
        item.videoActive = false;
    }

    @Override
    public final void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23919, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (videoView != null && videoView.getTag() != null && videoView.getTag() == item) {
            videoView.isPlaying();
        }
    }

    @Override
    public final void setAuthor(String author) {
        if (PatchProxy.proxy(new Object[]{author}, this, changeQuickRedirect, false, 23920, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new author is kept in the detail and flagged as edited, so a later bind shows it
        // again.
        authorView.setText(author);
        detail.author = author;
        detail.authorEdited = true;
    }

    /**
     * 是否为快速点击：
     * 如果当前点击时间与上次点击时间差小于快速点击间隔，则为快速点击
     */
    public final boolean isRapidClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23921, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        long now = System.currentTimeMillis();
        long diff = Math.abs(now - lastClickTime);
        // Example: with lastClickTime 1000, a tap at 1300 gives diff 300 and is rapid;
        // lastClickTime is not updated, so a tap at 1450 gives 450 and is accepted. A diff of 0
        // (same millisecond) is not rapid, and abs covers a clock that moved back.
        if (0 < diff && diff < 400) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
