/*
 * Binds a FloorVideo item into a home-page video row and moves the DDVideoView taken from the
 * VideoManager in and out of this row. onBind keeps the item in floorData, fills the cover, theme,
 * footer, comment button, tags and header, and then plays when the item is pinned and stops
 * otherwise. Playing saves the previous item's position and unpins it, moves the video view into
 * this row, requests video details until the item is marked expanded, and starts from the saved
 * offset. Stopping detaches the view, saves progress and clears pinned.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dangdang.discovery.biz.richdiscovery.request.RecordingVideoRequest;
import com.dangdang.business.util.ViewUtils;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.videoview.DiscoveryInteractiveView;
import com.dangdang.business.videoview.PlayerGlobals;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorVideo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class HomePageVideoViewVH extends DDCommonVH implements View.OnClickListener {
    /**
     * Consulted by PatchProxy at the top of each method; a supported patch makes the method return
     * early.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView releaseTimeView;
    private TextView wonderfulView;//精彩评论标识
    private TextView checkoutView;//审核状态
    private View lineView;
    private TextView titleView;
    private View footView;
    private EasyTextView commentButton;
    private EasyTextView collectButton;
    private CardView richVideoContainer;
    /**
     * Overlay created once per holder; it carries the cover, play button, volume icon and loading
     * bar, and routes its own clicks to onClick.
     */
    private DiscoveryInteractiveView interactiveView;
    /**
     * View obtained from videoPlayer; its plain tag records the FloorVideo it last played, so
     * releaseVideoView and saveVideoCurrentPosition can write progress back to that item.
     */
    private DDVideoView videoView;
    private VideoManager videoPlayer;
    /**
     * Item of the current bind; package-private so VideoRequestCallback can set its expanded flag.
     */
    FloorVideo floorData;

    /**
     * Both layout params are captured once and mutated on each bind, so the cover width and
     * container height follow the current item.
     */
    private LinearLayout.LayoutParams containerLayoutParams;
    private FrameLayout.LayoutParams coverLayoutParams;

    /**
     * binding data to itemView
     *
     * @param position
     * @param item
     */
    @Override
    public void onBind(int position, Object item) {
        FloorVideo data = (FloorVideo) item;
        if (PatchProxy.proxy(new Object[]{position, data}, this, patchRedirect, false, 15060, new Class[]{int.class, FloorVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        floorData = data;
        bindVideoLayout(position);
        bindTheme();
        bindFootData();
        bindCommentData();
        bindTags(root, data.getVideoJumpUrl());
        bindHeadData();

        if (data.pinned) {
            playVideo();
        } else {
            stopVideo();
        }
    }

    /**
     * videoView and videoPlayer must be set before initVideoView, which hooks the overlay to the
     * player's seek-bar listener and binds it to videoView.
     */
    public HomePageVideoViewVH(Context context, View itemView, VideoManager videoPlayer) {
        super(context, itemView);
        this.videoView = videoPlayer.getVideoView();
        this.videoPlayer = videoPlayer;
        initVideoView(context);
        initView(itemView);
    }

    private void initVideoView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 15058, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        interactiveView = new DiscoveryInteractiveView(context);
        interactiveView.setSeekBarListener(videoPlayer.getOnSeekBarChangeListener());
        interactiveView.bindVideoView(videoView);
        interactiveView.setOnClickListener(this);
        // The cast requires the cover image to hold FrameLayout.LayoutParams; any other params
        // type would throw here.
        coverLayoutParams = (FrameLayout.LayoutParams) interactiveView.coverImage.getLayoutParams();
    }

    private void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, patchRedirect, false, 15059, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        releaseTimeView = (TextView) itemView.findViewById(R.id.tv_release_time);
        wonderfulView = (TextView) itemView.findViewById(R.id.tv_wonderful);
        checkoutView = (TextView) itemView.findViewById(R.id.tv_checkout);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        lineView = root.findViewById(R.id.v_line);
        footView = root.findViewById(R.id.il_foot_view);
        commentButton = (EasyTextView) footView.findViewById(R.id.etv_booklist_comment);
        collectButton = (EasyTextView) footView.findViewById(R.id.etv_booklist_collect);
        richVideoContainer = (CardView) root.findViewById(R.id.fl_rich_video);

        // White is the default; bindTheme switches to the floor drawable for selected items.
        root.setBackgroundColor(Color.parseColor("#FFFFFF"));

        containerLayoutParams = (LinearLayout.LayoutParams) richVideoContainer.getLayoutParams();
    }

    /**
     * The int argument is the adapter position, stored as the overlay's tag.
     */
    private void bindVideoLayout(int data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 15066, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        interactiveView.setTag(data);
        // globalValue 1 shows the volume icon and any other value the silence icon, matching the
        // toggle in switchGlobalVolume.
        interactiveView.volumeIcon.setImageResource(PlayerGlobals.globalValue == 1 ? R.drawable.video_volume : R.drawable.video_silence);
        interactiveView.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Cover width comes from textWidth and, further down, the corner radius from paddingTop.
        coverLayoutParams.width = floorData.textWidth;
        interactiveView.coverImage.setLayoutParams(coverLayoutParams);
        interactiveView.volumeIcon.setOnClickListener(this);
        interactiveView.loadCover(floorData.getVideoImageUrl());
        interactiveView.coverImage.setCornerRadius(floorData.paddingTop);
        // An Android view may have only one parent, so the overlay is detached from whichever
        // container held it before being added here; addView would otherwise throw.
        ViewUtils.removeFromParent(interactiveView);
        richVideoContainer.addView(interactiveView);
    }

    private void bindTheme() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (floorData.selected) {
            root.setBackgroundResource(R.drawable.home_page_floor_bg);
        } else {
            root.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    private void bindFootData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Praised items get icon_font_646 in red, others icon_font_647 in grey; the count comes
        // from getPraiseNum.
        collectButton.setCountText(floorData.getPraiseNum())
                .setIconText(context.getResources().getString(floorData.isPraised() ? R.string.icon_font_646 : R.string.icon_font_647))
                .setIconColor(Color.parseColor(floorData.isPraised() ? "#F85959" : "#B2B2B2"))
                .apply();
    }

    private void bindCommentData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        commentButton.setContentText(floorData.getCommentNum());
        // The comment button carries its own jump URL but the same tracking string and audit check
        // as the root.
        bindTags(commentButton, floorData.getCommentJumpUrl());
    }

    private void bindTags(View view, String jumpUrl) {
        if (PatchProxy.proxy(new Object[]{view, jumpUrl}, this, patchRedirect, false, 15062, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setTag(Integer.valueOf(3));
        // With floorIndex 2, floorTitle "Video" and floorContentId 88 the tag is
        // "floor=2#floorTitle=Video#floorContentId=88".
        view.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorIndex + "#floorTitle=" + floorData.floorTitle + "#floorContentId=" + floorData.floorContentId);
        view.setTag(Integer.MIN_VALUE, jumpUrl);

        // While the status equals the audit string, clicks only show a toast through
        // VideoAuditClickListener; otherwise the inherited onClickListener handles them.
        if (!TextUtils.isEmpty(floorData.checkStatusDesc) && "审核中".equals(floorData.checkStatusDesc)) {
            view.setOnClickListener(new VideoAuditClickListener(this));
        } else {
            view.setOnClickListener(onClickListener);
        }
    }

    private void bindHeadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the container height is set per item; its width stays as laid out.
        containerLayoutParams.height = floorData.imageHeight;
        richVideoContainer.setLayoutParams(containerLayoutParams);
        releaseTimeView.setText(floorData.getReleaseTime());
        // INVISIBLE rather than GONE keeps the separator's space for selected rows.
        lineView.setVisibility(floorData.selected ? View.INVISIBLE : View.VISIBLE);
        titleView.setText(floorData.getVideoTitle());
        wonderfulView.setVisibility(floorData.wonderful ? View.VISIBLE : View.GONE);
        checkoutView.setText(floorData.checkStatusDesc);
    }

    /**
     * The order matters: the previous item's state is saved while videoView's tag still points to
     * it, the old playback is reset, the view is moved into this container, and only then is the
     * new path set and started.
     */
    private void playVideo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView == null) {
            return;
        }
        AppLogger.logEvent(context, 1892, 7133, "", "", 0, "floor=" + floorData.floorIndex + "#title=" + floorData.floorTitle + "#articleId=" + floorData.floorContentId, "");
        //最新播放的视频可以继续播放
        //只能有一个对象持有videoView
        releaseVideoView();

        //停止上次播放的状态
        videoPlayer.resetPlay();

        removeVideoView();
        addVideoView();

        //显示播放的状态
        interactiveView.playButton.setImageResource(R.drawable.rich_play);
        // The content id goes under key Integer.MIN_VALUE, while the plain tag, set at the end,
        // holds the item itself.
        videoView.setTag(Integer.MIN_VALUE, floorData.floorContentId);

        //设置回调
        videoPlayer.setmIDDVideoCallback(interactiveView);

        //设置视频比例
        videoPlayer.setCurrentAspectRatio(floorData.ratioLayout);

        //尚未请求成功时请求评论详情
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15071, new Class[0], Void.TYPE).isSupported && !floorData.expanded) {
            RecordingVideoRequest commentDetailsRequest = new RecordingVideoRequest(context, floorData.floorContentId, "homepage");
            // Runs silently: no loading indicator and no toast.
            commentDetailsRequest.setShowLoading(false);
            commentDetailsRequest.setShowToast(false);
            commentDetailsRequest.asyncJsonRequest(new VideoRequestCallback(this, commentDetailsRequest));
        }

        //开始播放视频
        videoPlayer.setVideoPath(floorData.getVideoUrl(), 1);
        // Saved offsets below 5000 restart from 0: an offsetTop of 3200 seeks to 0, one of 12000
        // seeks to 12000.
        videoPlayer.seekTo(floorData.offsetTop >= 5000 ? floorData.offsetTop : 0);
        videoPlayer.start();

        // Set last so a later releaseVideoView or saveVideoCurrentPosition treats this item as the
        // one last played; pinned makes a rebind of this item call playVideo again.
        videoView.setTag(floorData);
        floorData.pinned = true;
    }

    private void releaseVideoView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //记录上次播放的偏移值和播放状态
        if (videoView.getTag() != null && videoView.getTag() instanceof FloorVideo && videoView.getTag() != floorData) {
            FloorVideo prevData = (FloorVideo) videoView.getTag();
            prevData.offsetTop = videoPlayer.getVideoProgress();
            prevData.pinned = false;
        }
    }

    private void removeVideoView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView.getTag() != null && videoView.getTag() instanceof FloorVideo) {
            // The view stays where it is only while it is playing the same floorContentId; in
            // every other case it is removed from its current parent, and any exception is printed
            // and ignored.
            if (!videoPlayer.isPlaying() || floorData.floorContentId != ((FloorVideo) videoView.getTag()).floorContentId) {
                try {
                    ViewUtils.removeFromParent(videoView);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    private void addVideoView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (richVideoContainer != null) {
            try {
                // Index 0 puts the video beneath the overlay added in bindVideoLayout. Exceptions,
                // such as the one addView throws when the view still has a parent, are printed and
                // ignored.
                richVideoContainer.addView(videoView, 0);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private void stopVideo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loading bar is hidden even when videoView is null, and pinned is cleared in both
        // cases.
        com.dangdang.core.utils.ViewUtils.hide(interactiveView.loadingBar);
        if (videoView != null) {
            detachVideoView();
            saveVideoCurrentPosition();
        }
        floorData.pinned = false;
    }

    private void detachVideoView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (richVideoContainer != null) {
            try {
                richVideoContainer.removeView(videoView);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private void saveVideoCurrentPosition() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //保存视频播放的偏移值
        if (videoView.getTag() != null && videoView.getTag() instanceof FloorVideo) {
            //释放上次播放的资源
            if (videoPlayer.isPlaying() && videoView.getTag() == floorData) {
                // Playback is reset only when the view is playing this very item; the progress is
                // then written to whichever FloorVideo the tag holds, which may belong to another
                // row.
                videoPlayer.resetPlay();
            }
            ((FloorVideo) videoView.getTag()).offsetTop = videoPlayer.getVideoProgress();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each return path calls onClickEventExit and trackViewOnClick, so every onClickEventEnter
        // is paired with them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15075, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The overlay itself is tested before its children, so a click on the overlay body opens
        // the detail page while the volume icon, play button and placeholder have their own
        // branches.
        if (v == interactiveView || v == root) {
            //跳转
            jumpToVideoDetail();

        } else if (v == interactiveView.volumeIcon) {
            //全局控制音量
            switchGlobalVolume();

        } else if (v == interactiveView.playButton) {
            //进行播放
            playCurrentVideo(v);

        } else if (v == interactiveView.placeholderView) {
            //重置播放进度
            floorData.offsetTop = 0;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void jumpToVideoDetail() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping first saves the position and detaches the video view before the page changes.
        stopVideo();
        UrlDispatcher.getInstance()
                .resolveAction(context, floorData.getVideoJumpUrl())
                .setTrackParams("floor=" + floorData.floorIndex + "#title=" + floorData.floorTitle)
                .launch();
    }

    private void playCurrentVideo(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15076, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // An item under audit gets a toast instead of playback. Otherwise the clicked view must
        // carry an Integer under key Integer.MIN_VALUE; without it the click does nothing.
        if (!TextUtils.isEmpty(floorData.checkStatusDesc) && "审核中".equals(floorData.checkStatusDesc)) {
            ToastManager.showToast("视频正在审核中");
        } else if (v != null && v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof Integer) {
            //显示loading图标
            com.dangdang.core.utils.ViewUtils.show(interactiveView.loadingBar);

            // The loading bar replaces the play button; stopVideo hides the loading bar again.
            com.dangdang.core.utils.ViewUtils.hide(interactiveView.playButton);

            playVideo();
        }
    }

    private void switchGlobalVolume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Toggles 0 to 1 and 1 to 0, and any value other than 0 becomes 0; the new value then sets
        // the player volume and the icon.
        PlayerGlobals.globalValue = (PlayerGlobals.globalValue == 0 ? 1 : 0);
        videoPlayer.setVolume(PlayerGlobals.globalValue);
        interactiveView.volumeIcon.setImageResource(PlayerGlobals.globalValue == 1 ? R.drawable.video_volume : R.drawable.video_silence);
    }

    @Override
    public void onUnBind() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onUnBind();
        if (interactiveView != null) {
            // Resets the overlay after the base unbind so a recycled row starts in the stopped
            // state.
            interactiveView.showStoppedState();
        }
    }

}
