/*
 * Binds a video card in the feed to its header, footer and cover views, and moves one player view
 * from a factory into this card when the item is marked as playing. The player's tag holds the
 * RichDiscoveryItem it last played. playVideo saves that item's position and clears its playing
 * flag before taking the player over, and release writes the position back when the card stops
 * playing. bind chooses between playVideo and release from item.playing, and setPlayPosition
 * replays only while the item is still playing. Clicks on the header, like and play buttons open
 * an action dialog, open a comment dialog or start playback.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundAngleFrameLayout;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.DiscoveryResource.DiscoveryDrawables;
import com.dangdang.discovery.DiscoveryResource.DiscoveryIds;
import com.dangdang.discovery.biz.richdiscovery.dialog.ActionDialog;
import com.dangdang.discovery.biz.richdiscovery.dialog.CommentDialog;
import com.dangdang.discovery.biz.richdiscovery.factory.VideoViewFactory;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.discovery.biz.richdiscovery.util.RichViewUtils;
import com.dangdang.discovery.biz.richdiscovery.widget.RichDiscoveryNewVideoView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class RichDiscoveryVideoThirdVH extends RichDiscoveryVideoVH implements View.OnClickListener {
    /**
     * Hot-patch redirect passed to each PatchProxy.proxy call below. When the proxy result reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once in the constructor from the factory. Its tag names the item it last played, which
     * playVideo and release compare against item.
     */
    RichDiscoveryNewVideoView videoView;
    private CircleImageView avatarView;
    EasyTextView nameView;
    private TextView titleView;
    private TextView subtitleView;
    EasyTextView actionView;
    EasyTextView likeButton;
    private TextView countView;
    private EasyTextView moreButton;
    private EasyTextView badgeView;
    private TextView descView;
    RoundedImageView coverImage;
    private ImageView playButton;
    private TextView dateView;
    private View rootView;
    private View coverContainer;
    private RoundAngleFrameLayout videoContainer;
    /**
     * Cached by the constructor and changed in bind, so each recycled card gets the height of its
     * own item.
     */
    private LinearLayout.LayoutParams containerParams;
    private RelativeLayout.LayoutParams coverParams;
    /**
     * Detail of the item bound last. The click handlers and the playback methods read it.
     */
    FloorDetail videoData;
    WeakReference<Activity> activityRef;
    private RichDiscoveryItem item;

    @Override
    public final void bind(int position, Object data) {
        // The cast throws if data is not a RichDiscoveryItem. Null data, or a call the patch
        // handles, returns before any view changes.
        RichDiscoveryItem richDiscoveryItem = (RichDiscoveryItem) data;
        if (PatchProxy.proxy(new Object[]{position, richDiscoveryItem}, this, patchRedirect, false, 23929, new Class[]{Integer.TYPE, RichDiscoveryItem.class}, Void.TYPE).isSupported || richDiscoveryItem == null) {
            return;
        }
        // Exposure event with '#'-joined fields, for example
        // "floor=3#title=T#position=5#articleId=A#" followed by statExtra.
        AppLogger.trackEvent(this.activityRef.get(), 2106, 6403, "", "", 0, "floor=" + richDiscoveryItem.detail.floor + "#title=" + richDiscoveryItem.detail.title + "#position=" + position + "#articleId=" + richDiscoveryItem.detail.articleId + "#" + richDiscoveryItem.detail.statExtra, "");
        this.item = richDiscoveryItem;
        this.videoData = this.item.detail;
        if (this.videoData == null) {
            return;
        }
        // The container height and the cover width come from the model, so a reused card is
        // resized for each item.
        this.containerParams.height = this.videoData.coverContainerHeight;
        this.coverContainer.setLayoutParams(this.containerParams);
        this.coverImage.a(this.videoData.coverCornerRadius);
        ImageLoader.getInstance().loadImage(this.activityRef.get(), this.videoData.avatarUrl, this.avatarView);
        // FIT_XY stretches the cover to the width set just below.
        this.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.coverParams.width = this.videoData.coverWidth;
        this.coverImage.setLayoutParams(this.coverParams);
        ImageLoader.getInstance().loadImageWithListener(this.activityRef.get(), this.videoData.coverUrl, this.coverImage, new VideoThirdCoverLoadListener(this));
        this.nameView.iconText(this.videoData.headerIconText).text(this.videoData.headerText).iconColor(this.videoData.headerColor).textColor(this.videoData.headerColor).apply();
        this.likeButton.text(this.videoData.likeText).iconText(this.videoData.likeIconText).iconColor(this.videoData.likeColor).apply();
        this.actionView.text((CharSequence) this.videoData.actionText);
        this.titleView.setText(this.videoData.headerTitle);
        this.subtitleView.setText(this.videoData.headerSubtitle);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden badge takes no footer space.
        this.badgeView.setVisibility(this.videoData.showBadge ? 0 : 8);
        this.countView.setText(this.videoData.countText);
        this.descView.setText(this.videoData.videoTitle);
        this.dateView.setText(this.videoData.dateText);
        // A playing item takes over the player. Otherwise the container is made INVISIBLE (4),
        // which keeps its layout space, and release detaches the player.
        if (richDiscoveryItem.playing) {
            playVideo();
        } else {
            RichViewUtils.setVisibility(this.videoContainer, 4);
            release();
        }
        // This wiring sits behind a second patch hook. The more button and the avatar go to the
        // inherited clickListener, with a click type, a payload under Integer.MIN_VALUE and, for
        // the more button, the position.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 23933, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.videoData != null) {
            this.moreButton.setTag(30);
            this.moreButton.setTag(Integer.MIN_VALUE, this.videoData);
            this.moreButton.setTag(DiscoveryIds.tagPosition, Integer.valueOf(position));
            this.moreButton.setOnClickListener(this.clickListener);
            this.avatarView.setTag(DiscoveryIds.tagClickType, 26);
            this.avatarView.setTag(Integer.MIN_VALUE, this.videoData.authorId);
            this.avatarView.setOnClickListener(this.clickListener);
            // The name, like and play views are handled by onClick here. The action text and the
            // whole card get their own listener objects.
            this.nameView.setOnClickListener(this);
            this.likeButton.setOnClickListener(this);
            this.actionView.setOnClickListener(new VideoThirdActionClickListener(this));
            this.playButton.setOnClickListener(this);
            this.rootView.setOnClickListener(new VideoThirdRootClickListener(this));
        }
    }

    /**
     * The player is fetched before the patch check, so videoView is set even when the view lookups
     * are skipped.
     */
    public RichDiscoveryVideoThirdVH(WeakReference<Activity> weakReference, View view, VideoViewFactory videoViewFactory) {
        super(weakReference, view);
        this.activityRef = weakReference;
        this.rootView = view;
        this.videoView = videoViewFactory.getVideoView();
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23928, new Class[0], Void.TYPE).isSupported || this.rootView == null) {
            return;
        }
        // Header and footer children are searched inside their containers. The layout must hold
        // these ids, or the chained lookups throw.
        View findViewById = this.rootView.findViewById(DiscoveryIds.headerLayout);
        this.avatarView = (CircleImageView) findViewById.findViewById(DiscoveryIds.avatarImage);
        this.nameView = (EasyTextView) findViewById.findViewById(DiscoveryIds.headerButton);
        this.titleView = (TextView) findViewById.findViewById(DiscoveryIds.headerTitle);
        this.subtitleView = (TextView) findViewById.findViewById(DiscoveryIds.headerSubtitle);
        View findViewById2 = this.rootView.findViewById(DiscoveryIds.footerLayout);
        this.actionView = (EasyTextView) findViewById2.findViewById(DiscoveryIds.footerActionText);
        this.likeButton = (EasyTextView) findViewById2.findViewById(DiscoveryIds.footerLikeText);
        this.countView = (TextView) findViewById2.findViewById(DiscoveryIds.footerCountText);
        this.moreButton = (EasyTextView) findViewById2.findViewById(DiscoveryIds.moreButton);
        this.badgeView = (EasyTextView) findViewById2.findViewById(DiscoveryIds.badgeText);
        this.descView = (TextView) this.rootView.findViewById(DiscoveryIds.descText);
        this.coverImage = (RoundedImageView) this.rootView.findViewById(DiscoveryIds.coverImage);
        this.dateView = (TextView) this.rootView.findViewById(DiscoveryIds.dateText);
        this.coverContainer = this.rootView.findViewById(DiscoveryIds.coverContainer);
        this.videoContainer = (RoundAngleFrameLayout) this.rootView.findViewById(DiscoveryIds.videoContainer);
        this.playButton = (ImageView) this.rootView.findViewById(DiscoveryIds.playButton);
        // These casts need the cover container inside a LinearLayout and the cover image inside a
        // RelativeLayout.
        this.containerParams = (LinearLayout.LayoutParams) this.coverContainer.getLayoutParams();
        this.coverParams = (RelativeLayout.LayoutParams) this.coverImage.getLayoutParams();
    }

    /**
     * Detaches the player only when it is attached, not full screen and not null. It pauses
     * playback only if the player is playing this card's item. item.playing is cleared whenever
     * the patch does not take the call.
     */
    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.videoView != null && this.videoView.getParent() != null && !this.videoView.isFullScreenMode()) {
            if (this.videoContainer != null) {
                try {
                    // Any exception from removing child views is printed and ignored, so release
                    // goes on.
                    this.videoContainer.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The position is saved into whichever item the tag names, which may belong to another
            // card. That card can then resume from it.
            if (this.videoView.getTag() != null && (this.videoView.getTag() instanceof RichDiscoveryItem)) {
                if (this.videoView.isVideoPlaying() && this.videoView.getTag() == this.item) {
                    this.videoView.pausePlayback();
                }
                ((RichDiscoveryItem) this.videoView.getTag()).detail.playPosition = this.videoView.getPlayPosition();
            }
        }
        this.item.playing = false;
    }

    /**
     * Takes the shared player for this card. It saves the state of any previous owner, resets and
     * resizes the player, moves it into videoContainer, then sets the URL and marks this item as
     * the owner.
     */
    private void playVideo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23931, new Class[0], Void.TYPE).isSupported || this.videoView == null) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23932, new Class[0], Void.TYPE).isSupported && this.videoView != null) {
            RichViewUtils.setVisibility(this.videoContainer, 0);
            AppLogger.trackEvent(this.activityRef.get(), 2106, 7133, "", "", 0, "floor=" + this.videoData.floor + "#title=" + this.videoData.title + "#articleId=" + this.videoData.videoArticleId + "#" + this.videoData.statExtra, "");
            // When the player last played a different item, that item keeps its position and loses
            // its playing flag, so its card will not try to resume.
            if (this.videoView.getTag() != null && (this.videoView.getTag() instanceof RichDiscoveryItem) && this.videoView.getTag() != this.item) {
                RichDiscoveryItem richDiscoveryItem = (RichDiscoveryItem) this.videoView.getTag();
                richDiscoveryItem.detail.playPosition = this.videoView.getPlayPosition();
                richDiscoveryItem.playing = false;
            }
            this.videoView.onPlaybackComplete();
            // The aspect ratio comes from the model's video width and height.
            this.videoView.setAspectRatio(this.videoData.videoWidth, this.videoData.videoHeight);
            if (this.videoView.getTag() != null && (this.videoView.getTag() instanceof RichDiscoveryItem)) {
                // The player is pulled from its current parent unless it is already playing an
                // item with the same videoArticleId.
                if (!this.videoView.isVideoPlaying() || this.item.detail.videoArticleId != ((RichDiscoveryItem) this.videoView.getTag()).detail.videoArticleId) {
                    try {
                        RichViewUtils.removeFromParent(this.videoView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The container is emptied first, so it holds only the player.
            if (this.videoContainer != null) {
                try {
                    this.videoContainer.removeAllViews();
                    this.videoContainer.addView(this.videoView);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Passes this holder along with the data to the player.
            this.videoView.bind(this.videoData, this);
            // resume from the saved position only when at least 5 seconds were watched
            this.videoView.setSeekPosition(this.videoData.playPosition >= 5000 ? this.videoData.playPosition : 0);
        }
        this.playButton.setImageResource(DiscoveryDrawables.videoPlayingIcon);
        this.videoView.setVideoUrl(this.videoData.videoUrl);
        // Tagging the player with item makes this card its owner for later release and playVideo
        // checks. The playing flag lets bind and setPlayPosition restart playback.
        this.videoView.setTag(this.item);
        this.item.playing = true;
    }

    /**
     * Calls release before leaving, so the play position is saved and the player detached. Then it
     * opens linkUrl with a floor/title/statExtra stat string.
     */
    @Override
    public final void openDetail() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        release();
        UrlDispatcher.getInstance().open(this.activityRef.get(), this.videoData.linkUrl).setStatInfo("floor=" + this.item.detail.floor + "#title=" + this.item.detail.title + "#" + this.videoData.statExtra).start();
    }

    @Override
    public final void setPlayPosition(int i) {
        // Does nothing below API 21.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 23937, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || Build.VERSION.SDK_INT < 21) {
            return;
        }
        // The new position is stored on the model. playVideo then seeks there if it is at least
        // 5000 ms; otherwise it starts from 0.
        this.videoData.playPosition = i;
        if (this.item.playing) {
            playVideo();
        }
    }

    @Override
    public final void onVideoEnd(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 23938, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only flags the model. str is not read.
        this.videoData.videoEnded = true;
    }

    /**
     * True when the activity reference or its referent is null, or when the activity is finishing.
     * The dialogs in onClick are skipped in that case.
     */
    final boolean isActivityGone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23939, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.activityRef == null || this.activityRef.get() == null) {
            return true;
        }
        if (this.activityRef.get() instanceof Activity) {
            return this.activityRef.get().isFinishing();
        }
        return false;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Both instrumentation hooks run before the patch check. onClickEventExit is called on the
        // early return too, so enter and exit stay paired.
        com.bytedance.applog.tracker.Tracker.onClick(view);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23940, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        // Dispatch is by view id. The header button opens an ActionDialog for the model's target
        // id and type. The dialog does not dismiss itself or cancel on an outside touch; its
        // listener gets the dialog to close it.
        if (id == DiscoveryIds.headerButton) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23935, new Class[0], Void.TYPE).isSupported && !isActivityGone()) {
                ActionDialog actionDialog = new ActionDialog(this.activityRef.get(), this.videoData.actionTargetId, this.videoData.actionType);
                actionDialog.setAutoDismiss(false);
                actionDialog.setOutsideCancelable(false);
                actionDialog.showWithCallback(new VideoThirdActionDialogListener(this, actionDialog));
            }
        } else if (id == DiscoveryIds.footerLikeText) {
            // The like button opens a CommentDialog for articleId with an empty string argument,
            // set up the same way.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23934, new Class[0], Void.TYPE).isSupported && !isActivityGone()) {
                CommentDialog commentDialog = new CommentDialog(this.activityRef.get(), this.videoData.articleId, "");
                commentDialog.setAutoDismiss(false);
                commentDialog.setOutsideCancelable(false);
                commentDialog.showWithCallback(new VideoThirdCommentDialogListener(this, commentDialog));
            }
        } else if (id == DiscoveryIds.playButton) {
            // Logs the click with floor, videoTitle and statExtra before starting playback.
            AppLogger.trackClick(this.activityRef.get(), 2106, 7115, "", "", 0, "floor=" + this.videoData.floor + "#title=" + this.videoData.videoTitle + "#" + this.videoData.statExtra);
            playVideo();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
