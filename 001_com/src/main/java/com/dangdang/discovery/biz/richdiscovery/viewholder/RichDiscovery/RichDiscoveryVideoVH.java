/*
 * Binds one video floor: an author header with avatar, name, release time, auth icon, follow and
 * close buttons, a title, and a card that holds a video view plus an interactive overlay. The
 * constructor gets the video view from the IRichVideoLogic, takes its manager and wires the
 * overlay's seek bar and cover to it, then initView looks up the child views. onBind copies sizes
 * and texts from the RichVideoFloorModel, puts the overlay in the card, registers click handlers
 * and then calls startPlay or stopPlay according to the model's play flag. The video view's plain
 * tag records which model it last played, so startPlay and stopPlay use it to save that model's
 * progress and clear its play flag. Volume is the static PlayerGlobals.globalValue, read on bind
 * and start and toggled by the volume icon.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dangdang.business.videoview.DiscoveryInteractiveView;
import com.dangdang.business.videoview.PlayerGlobals;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichVideoFloorModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichDiscoveryVideoVH extends DDCommonVH<RichVideoFloorModel> implements View.OnClickListener {
    /**
     * Static hook that PatchProxy checks at the start of each method; when it reports the call
     * handled, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mView;
    Context mContext;
    private CircleImageView ivHead;//头像
    EasyTextView tvAttention;
    private TextView tvHeadName;//姓名
    private TextView tvHeadTitle;
    private EasyTextView etvClose;//关闭
    private CardView flRichVideo;//视频容器
    private DDVideoView videoView;
    private VideoManager mDDVideoManager;
    /**
     * Model from the latest onBind; startPlay, stopPlay, onClick and attention all read it, so
     * they expect a bind to have run first.
     */
    RichVideoFloorModel richVideoFloorModel;
    private DiscoveryInteractiveView discoveryInteractiveView;
    /**
     * The card's LinearLayout params, cached once in initView; onBind changes the height on this
     * same object.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Cover image params, captured once in the constructor; onBind resets only the width on each
     * bind.
     */
    private FrameLayout.LayoutParams params;
    private TextView tvVideoTitle;//标题
    private ImageView ivAuth;//认证图标

    public RichDiscoveryVideoVH(Context context, View itemView, IRichVideoLogic iRichLogic) {
        super(context, itemView);
        mContext = context;
        this.mView = itemView;
        // The manager, seek bar listener and overlay binding all come from this view, so
        // getNewVideoView must return a non-null view.
        videoView = iRichLogic.getNewVideoView();
        mDDVideoManager = videoView.getVideoManager();
        discoveryInteractiveView = new DiscoveryInteractiveView(mContext);
        discoveryInteractiveView.setSeekBarListener(mDDVideoManager.getOnSeekBarChangeListener());
        discoveryInteractiveView.bindVideoView(videoView);
        // The cast requires the cover image to sit in a FrameLayout; any other parent type throws
        // ClassCastException here.
        params = (FrameLayout.LayoutParams) discoveryInteractiveView.coverImage.getLayoutParams();
        initView();
    }

    private void initView() {
        // With no item view, all child view fields stay null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33009, new Class[0], Void.TYPE).isSupported || this.mView == null) {
            return;
        }

        // Header views are looked up inside the il_head_view include, while the title and the card
        // are looked up on the item root.
        View view = this.mView.findViewById(R.id.il_head_view);
        this.ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
        this.tvAttention = (EasyTextView) view.findViewById(R.id.tv_attention);
        this.tvHeadName = (TextView) view.findViewById(R.id.tv_head_name);
        this.tvHeadTitle = (TextView) view.findViewById(R.id.tv_head_title);
        this.etvClose = (EasyTextView) view.findViewById(R.id.etv_close);
        this.ivAuth=(ImageView) view.findViewById(R.id.iv_auth);

        this.tvVideoTitle = (TextView) mView.findViewById(R.id.tv_video_title);
        this.flRichVideo = (CardView) mView.findViewById(R.id.fl_rich_video);

        // The cast requires the card's parent to be a LinearLayout.
        this.layoutParams = (LinearLayout.LayoutParams) this.flRichVideo.getLayoutParams();
    }


    @Override
    public void onBind(int position, RichVideoFloorModel richVideoFloorModel) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), richVideoFloorModel}, this, changeQuickRedirect, false, 33010, new Class[]{Integer.TYPE, RichVideoFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }

        if (richVideoFloorModel == null) {
            return;
        }
        // Exposure log; for example floorType 5, floorTitle "A", position 2, floorContentId 77 and
        // pointInfo "x" give "floor=5#title=A#position=2#articleId=77#x".
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0, "floor=" + richVideoFloorModel.floorType + "#title=" + richVideoFloorModel.floorTitle + "#position=" + position + "#articleId=" + richVideoFloorModel.floorContentId + "#" + richVideoFloorModel.pointInfo, "");

        this.richVideoFloorModel = richVideoFloorModel;
        // The container height comes from the model, and setLayoutParams is called again so the
        // changed params are applied.
        layoutParams.height = this.richVideoFloorModel.vesselHeight;
        flRichVideo.setLayoutParams(layoutParams);//视频容器

        discoveryInteractiveView.setTag(Integer.valueOf(position));

        // A global value of 1 shows the volume icon; any other value shows the silenced icon.
        discoveryInteractiveView.volumeIcon.setImageResource(PlayerGlobals.globalValue == 1 ? R.drawable.video_volume : R.drawable.video_silence);
        discoveryInteractiveView.coverImage.setCornerRadius(this.richVideoFloorModel.videoCoverRadius);
        discoveryInteractiveView.loadCover(richVideoFloorModel.videoImgUrl);

        // Only the width is taken from the model; the cover keeps whatever height its params
        // already had.
        params.width = this.richVideoFloorModel.videoCoverWidth;
        discoveryInteractiveView.coverImage.setLayoutParams(params);

        // The overlay may still be attached to an earlier container, and addView on a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        ViewUtils.removeFromParent(discoveryInteractiveView);
        flRichVideo.addView(discoveryInteractiveView);

        // Read floors get the lighter #999999 title, unread ones #333333; the click handlers
        // switch to #999999 as soon as the floor is opened.
        tvVideoTitle.setTextColor(Color.parseColor(richVideoFloorModel.isReaded?"#999999":"#333333"));

        ImageLoader.getInstance().load(mContext, this.richVideoFloorModel.authorAvatar, this.ivHead);//头像
        // The follow button is hidden once the user already follows the author.
        ViewUtils.setVisibility(this.tvAttention, richVideoFloorModel.isAttention ? View.GONE : View.VISIBLE);//关注
        ViewUtils.setTextWithVisibility(this.tvHeadName, richVideoFloorModel.authorName, View.GONE);//姓名
        ViewUtils.setTextWithVisibility(this.tvHeadTitle, richVideoFloorModel.releaseTime, View.GONE);
        ViewUtils.setTextWithVisibility(this.tvVideoTitle, richVideoFloorModel.title, View.GONE);//标题
        ViewUtils.setImageWithVisibility(this.ivAuth,richVideoFloorModel.authorAuthIcon,View.GONE);
        ViewUtils.setVisibility(this.etvClose, richVideoFloorModel.isCanClose ? View.VISIBLE : View.GONE);

        // Must run after richVideoFloorModel is assigned, since initEvent returns early on null
        // and stores the model on the close button.
        initEvent(position);

        // The play flag lives on the model and is set by startPlay and cleared by stopPlay, so a
        // rebound floor resumes the state it had.
        if (richVideoFloorModel.isPlay()) {
            startPlay();
        } else {
            stopPlay();
        }
    }


    /**
     * 暂停播放
     */
    public void stopPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is detached or saved unless the video view is attached somewhere.
        if (this.videoView != null && this.videoView.getParent() != null) {
            if (this.flRichVideo != null) {
                try {
                    this.flRichVideo.removeView(this.videoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Playback is reset only if it is running for this holder's own model, but the current
            // progress is saved into whichever model the tag holds, so a later startPlay for it
            // can resume.
            if (this.videoView.getTag() != null && (this.videoView.getTag() instanceof RichVideoFloorModel)) {
                if (mDDVideoManager.isPlaying() && this.videoView.getTag() == richVideoFloorModel) {
                    mDDVideoManager.resetPlay();
                }
                ((RichVideoFloorModel) this.videoView.getTag()).setVideoProgress(mDDVideoManager.getVideoProgress());
            }
        }
        // The flag is cleared even when the video view was not attached, so the next bind of this
        // floor will not start playback.
        if (this.richVideoFloorModel != null) {
            this.richVideoFloorModel.setPlay(false);
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView == null) {
            return;
        }

        // Already playing this same model, so it returns without restarting the video or logging
        // again.
        if (mDDVideoManager.isPlaying() && videoView.getTag() != null && (videoView.getTag() instanceof RichVideoFloorModel) && videoView.getTag() == richVideoFloorModel) {
            return;
        }
        AppLogger.logEvent(mContext, 2106, 7133, "", "", 0, "floor=" + richVideoFloorModel.floorType + "#title=" + richVideoFloorModel.floorTitle + "#articleId=" + richVideoFloorModel.videoId + "#" + richVideoFloorModel.pointInfo, "");
        // The video view last played another floor: that floor keeps its progress and loses its
        // play flag, so it shows as stopped when bound again.
        if (videoView.getTag() != null && (videoView.getTag() instanceof RichVideoFloorModel) && videoView.getTag() != richVideoFloorModel) {
            RichVideoFloorModel model = (RichVideoFloorModel) this.videoView.getTag();
            model.setVideoProgress(mDDVideoManager.getVideoProgress());
            model.setPlay(false);
        }
        mDDVideoManager.resetPlay();

        // The video view is detached from its current parent when the manager is not playing or
        // the video ids differ, so it can be added to this card below.
        if (videoView.getTag() != null)
            if ((videoView.getTag() instanceof RichVideoFloorModel))
                if (!mDDVideoManager.isPlaying() || richVideoFloorModel.videoId != ((RichVideoFloorModel) videoView.getTag()).videoId) {
                    try {
                        ViewUtils.removeFromParent(videoView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

        if (flRichVideo != null) {
            try {
                // Index 0 puts the video beneath the overlay that onBind added, so the cover and
                // controls stay drawn on top.
                this.flRichVideo.addView(videoView, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        discoveryInteractiveView.playButton.setImageResource(R.drawable.rich_play);

        // Keyed tag Integer.MIN_VALUE carries the model's pos alongside the video.
        videoView.setTag(Integer.MIN_VALUE, richVideoFloorModel.pos);
        mDDVideoManager.setmIDDVideoCallback(this.discoveryInteractiveView);
        mDDVideoManager.setCurrentAspectRatio(richVideoFloorModel.showMode);
        mDDVideoManager.setVolume(PlayerGlobals.globalValue);
        // Callback, aspect ratio, global volume and path are all set before start so the new video
        // begins with this floor's settings.
        mDDVideoManager.setVideoPath(richVideoFloorModel.videoUrl, 1);


        mDDVideoManager.start();//开始播放
        // Keyed tag Integer.MAX_VALUE holds the resume offset: a saved progress of 12000 is kept,
        // while 3200 is below 5000 and becomes 0, so playback starts from the beginning.
        videoView.setTag(Integer.MAX_VALUE, richVideoFloorModel.videoProgress >= 5000 ? richVideoFloorModel.videoProgress : 0);
        // The plain tag marks this model as the owner, which stopPlay and the next startPlay
        // compare against.
        videoView.setTag(richVideoFloorModel);
        richVideoFloorModel.setPlay(true);
    }

    private void initEvent(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 33013, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (richVideoFloorModel == null) {
            return;
        }
        // The close button carries tag 30, the model under Integer.MIN_VALUE and the position
        // under rich_position, and is handled by the inherited onClickListener instead of this
        // class.
        this.etvClose.setTag(30);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
            this.etvClose.setTag(Integer.MIN_VALUE, this.richVideoFloorModel);
            this.etvClose.setTag(R.id.rich_position, position);
        }
        this.etvClose.setOnClickListener(this.onClickListener);

        // The item root, overlay, volume icon, play button and follow button all go to this
        // class's onClick.
        mView.setOnClickListener(this);
        discoveryInteractiveView.setOnClickListener(this);
        discoveryInteractiveView.volumeIcon.setOnClickListener(this);
        discoveryInteractiveView.playButton.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
    }

    private void attention() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33014, new Class[0], Void.TYPE).isSupported || checkActivity()) {
            return;
        }
        // The request gets the author id and the current follow state from the model.
        final RichDiscoveryAttentionOperate operate = new RichDiscoveryAttentionOperate(mContext, richVideoFloorModel.authorId, this.richVideoFloorModel.isAttention);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                // The response arrives later, so the activity is checked again before the views
                // are touched.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33018, new Class[0], Void.TYPE).isSupported || checkActivity()) {
                    return;
                }
                if (operate.getErrorCode() == 0) {
                    // Only errorCode 0 counts: the follow state flips, setAttentionText recomputes
                    // texts and color, and the button shows them; the toast appears only when the
                    // user now follows.
                    richVideoFloorModel.isAttention = !richVideoFloorModel.isAttention;
                    richVideoFloorModel.setAttentionText(mContext);
                    tvAttention.setCenterText((CharSequence) richVideoFloorModel.attentionTextString);
                    tvAttention.setLeftText((CharSequence) richVideoFloorModel.attentionLeftTextString);
                    tvAttention.setCenterTextColor(richVideoFloorModel.attentionTextColor);
                    tvAttention.setLeftTextColor(richVideoFloorModel.attentionTextColor);
                    if (richVideoFloorModel.isAttention) {
                        ToastManager.getInstance(mContext).show("关注成功");
                    }
                }
            }
        });
    }

    /**
     * Returns true when there is no context or the context is a finishing Activity; a context that
     * is not an Activity always gives false.
     */
    final boolean checkActivity() {
        boolean isFinishing = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33015, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (mContext == null) {
            return true;
        }
        if (mContext == null) {
            return true;
        }
        if ((mContext instanceof Activity) && ((Activity) mContext).isFinishing()) {
            isFinishing = true;
        }
        return isFinishing;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33016, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // A tap on the item root marks the floor read and hands it to the inherited listener with
        // tag 34 and, under Integer.MIN_VALUE, the jump URL with rate and progress appended; for
        // example "u?id=1", rate 2 and progress 4000 give "u?id=1&videoRate=2&videoProgress=4000".
        if (view == mView) {
            this.richVideoFloorModel.isReaded=true;
            tvVideoTitle.setTextColor(Color.parseColor("#999999"));
            view.setTag(34);
            view.setTag(Integer.MIN_VALUE, richVideoFloorModel.contentJumpUrl + "&videoRate=" + richVideoFloorModel.videoRate + "&videoProgress=" + (videoView != null ? this.mDDVideoManager.getVideoProgress() : 0));
            this.onClickListener.onClick(view);
        } else if (view == discoveryInteractiveView) {
            this.richVideoFloorModel.isReaded=true;
            tvVideoTitle.setTextColor(Color.parseColor("#999999"));
            // Playback stops first, so its progress is saved into the model before the content
            // page opens.
            stopPlay();
            UrlDispatcher.getInstance().resolveAction(mContext, richVideoFloorModel.contentJumpUrl).setTrackInfo("floor=" + richVideoFloorModel.floorType + "#title=" + richVideoFloorModel.floorTitle + "#" + richVideoFloorModel.pointInfo).dispatch();

        } else if (view == discoveryInteractiveView.volumeIcon) {
            // Toggles 0 to 1 and any other value to 0; the value is static, so other video floors
            // pick it up at their next bind or start.
            if (PlayerGlobals.globalValue == 0) {
                PlayerGlobals.globalValue = 1;
            } else {
                PlayerGlobals.globalValue = 0;
            }
            this.mDDVideoManager.setVolume(PlayerGlobals.globalValue);
            discoveryInteractiveView.volumeIcon.setImageResource(PlayerGlobals.globalValue == 1 ? R.drawable.video_volume : R.drawable.video_silence);
        } else if (view == discoveryInteractiveView.playButton) {
            // The play button's integer tag under Integer.MIN_VALUE chooses the action: 0 logs and
            // starts playback, 1 marks the floor read, stops and opens the content, and a missing
            // or other tag does nothing.
            if (view.getTag(Integer.MIN_VALUE) != null && (view.getTag(Integer.MIN_VALUE) instanceof Integer)) {
                int intValue = ((Number) view.getTag(Integer.MIN_VALUE)).intValue();
                if (intValue == 0) {
                    AppLogger.logEvent(mContext, 2106, 7115, "", "", 0, "floor=" + richVideoFloorModel.floorType + "#title=" + richVideoFloorModel.title + "#" + richVideoFloorModel.pointInfo);
                    startPlay();
                } else if (intValue == 1) {
                    this.richVideoFloorModel.isReaded=true;
                    tvVideoTitle.setTextColor(Color.parseColor("#999999"));
                    stopPlay();
                    UrlDispatcher.getInstance().resolveAction(mContext, richVideoFloorModel.contentJumpUrl).setTrackInfo("floor=" + richVideoFloorModel.floorType + "#title=" + richVideoFloorModel.floorTitle + "#" + richVideoFloorModel.pointInfo).dispatch();
                }
            }
        } else if (view == discoveryInteractiveView.placeholderView) {
            // Resetting the saved progress to 0 makes the next start begin from the beginning.
            richVideoFloorModel.setVideoProgress(0);
        }else if(view==tvAttention){
            attention();
        }
        // These exit and tracking calls run after every branch, matching the early return above.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onUnBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onUnBind();
        // Stopping after the base unbind saves progress and detaches the video when this holder is
        // recycled.
        stopPlay();
    }
}
