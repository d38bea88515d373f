/*
 * Binds one recommended-content list item from its list of floor models: a title, an author header
 * with a follow button, up to two comment previews, a tools bar with praise, comment, collect and
 * share controls, and a video area. The constructor takes a video view from DangduVideoLogic and
 * wraps it in a DiscoveryInteractiveView overlay, and onBind moves that overlay into this item's
 * video container. onBind then fills the views and hands clicks to this holder, to the inherited
 * onClickListener, or to a RichDangduRecommendLogic built for that bind. Last, it starts or stops
 * playback from the item's isPlay flag. startPlay and stopPlay use the video view's tag to track
 * which VideoFloorModel it is playing, so progress is saved on the model that held it before.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.videoview.DiscoveryInteractiveView;
import com.dangdang.business.videoview.PlayerGlobals;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.DangduVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.RichDangduRecommendLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.CommentFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.HeadFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RecommendFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TitleFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.VideoFloorModel;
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
public class DangDuVideoVH extends DDCommonVH<RecommendFloorModel> implements View.OnClickListener {


    /**
     * Passed to every PatchProxy.proxy call here. When the returned result reports isSupported,
     * the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView ivAuth;
    private CircleImageView ivHead;
    private TextView tvHeadName;
    private TextView tvHeadTitle;
    EasyTextView tvAttention;
    /**
     * The container that holds the interactive overlay and, while playing, the video view itself
     * at child index 0.
     */
    private CardView flRichVideo;
    private DDVideoView videoView;
    private DiscoveryInteractiveView discoveryInteractiveView;

    /**
     * Layout params of flRichVideo, kept so that a video floor can set the container height from
     * vesselHeight.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Layout params of the overlay's cover image, kept so that a video floor can set the cover
     * width from videoCoverWidth.
     */
    private FrameLayout.LayoutParams params;
    private TextView tvComment1;
    private TextView tvComment2;
    private EasyTextView etvCpmmentNum;
    private CircleImageView myIconIv;
    private View rlReply;

    private EasyTextView etvDetailPraise;
    private EasyTextView etvDetailComment;
    private EasyTextView etvDetailCollect;
    private EasyTextView etvDetailShare;
    private TextView tvDetailCommentNum;
    private TextView tvDetailPraiseNum;
    private TextView tvDetailShareNum;
    private View rlCollect;

    /**
     * Null until a video floor (viewType 63) is bound. While it is null, onClick, startPlay and
     * stopPlay all return without doing anything.
     */
    private VideoFloorModel videoFloorModel;
    /**
     * The item being bound. Its isPlay flag decides playback at the end of onBind, and startPlay
     * and stopPlay write that flag back.
     */
    private RecommendFloorModel recommendFloorModel;
    private DangduVideoLogic mRichBaseVideoLogic;
    /**
     * Rebuilt on every bind and given this item's comment and tools views. Praise, collect, share
     * and reply clicks are then routed to it.
     */
    private RichDangduRecommendLogic iRichDangduRecommendLogic;

    public DangDuVideoVH(Context context, View itemView, DangduVideoLogic richBaseVideoLogic) {
        super(context, itemView);
        mRichBaseVideoLogic = richBaseVideoLogic;
        // The video view comes from the logic object, and that same object later drives playback,
        // volume and progress for it.
        videoView = mRichBaseVideoLogic.getNewVideoView();

        discoveryInteractiveView = new DiscoveryInteractiveView(context);
        discoveryInteractiveView.setSeekBarListener(mRichBaseVideoLogic.getOnSeekBarChangeListener());
        discoveryInteractiveView.bindVideoView(videoView);
        // Cast to FrameLayout params because the cover image sits in a FrameLayout, which onBind
        // relies on when it changes the width.
        params = (FrameLayout.LayoutParams) discoveryInteractiveView.coverImage.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) discoveryInteractiveView.seekBar.getLayoutParams();
        // Negative 10dp margins on the left and right let the seek bar reach beyond the overlay's
        // edges.
        layoutParams.setMargins(StringUtils.dip2px(context, -10), 0, StringUtils.dip2px(context, -10), 0);
        discoveryInteractiveView.seekBar.setLayoutParams(layoutParams);
        // initView reads child views from root, so it must run after the super constructor.
        initView();
    }

    /**
     * Looks up views inside three included layouts (head, comment, tools). Every later bind step
     * assumes these lookups found their views.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View ilHeadView = root.findViewById(R.id.il_head_view);
        ivHead = ilHeadView.findViewById(R.id.iv_head);
        tvAttention = ilHeadView.findViewById(R.id.tv_attention);
        tvHeadName = ilHeadView.findViewById(R.id.tv_head_name);
        tvHeadTitle = ilHeadView.findViewById(R.id.tv_head_title);
        ivAuth = ilHeadView.findViewById(R.id.iv_auth);

        flRichVideo = root.findViewById(R.id.fl_rich_video);
        // Cast to LinearLayout params, so flRichVideo must sit directly inside a LinearLayout.
        layoutParams = (LinearLayout.LayoutParams) flRichVideo.getLayoutParams();


        View llComment = root.findViewById(R.id.il_comment);
        tvComment1 = llComment.findViewById(R.id.tv_comment_1);
        tvComment2 = llComment.findViewById(R.id.tv_comment_2);
        etvCpmmentNum = llComment.findViewById(R.id.etv_cpmment_num);
        myIconIv = llComment.findViewById(R.id.my_icon_iv);
        rlReply = llComment.findViewById(R.id.rl_reply);


        View ll_tools = root.findViewById(R.id.ll_tools);
        etvDetailPraise = ll_tools.findViewById(R.id.etv_detail_praise);
        etvDetailComment = ll_tools.findViewById(R.id.etv_detail_comment);
        etvDetailCollect = ll_tools.findViewById(R.id.etv_detail_collect);
        etvDetailShare = ll_tools.findViewById(R.id.etv_detail_share);
        tvDetailCommentNum = ll_tools.findViewById(R.id.tv_detail_comment_num);
        tvDetailPraiseNum = ll_tools.findViewById(R.id.tv_detail_praise_num);
        tvDetailShareNum = ll_tools.findViewById(R.id.tv_detail_share_num);
        rlCollect = ll_tools.findViewById(R.id.rl_collect);

    }

    @Override
    public void onBind(final int i, RecommendFloorModel recommendFloorModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), recommendFloorModel}, this, changeQuickRedirect, false, 32858, new Class[]{Integer.TYPE, RecommendFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no model or no floor list, the holder keeps whatever it showed for its previous
        // item.
        if (recommendFloorModel == null || recommendFloorModel.richBaseDangDuFloorModels == null) {
            return;
        }
        this.recommendFloorModel = recommendFloorModel;

        iRichDangduRecommendLogic = new RichDangduRecommendLogic(context);

        if (iRichDangduRecommendLogic != null) {
            iRichDangduRecommendLogic.setTvComment1(tvComment1);
            iRichDangduRecommendLogic.setTvComment2(tvComment2);
            iRichDangduRecommendLogic.setEtvCpmmentNum(etvCpmmentNum);
            iRichDangduRecommendLogic.setRlReply(rlReply);
        }
        // The overlay is tagged with the adapter position passed in.
        discoveryInteractiveView.setTag(i);
        videoView.setOnClickListener(this);
        discoveryInteractiveView.setOnClickListener(this);
        discoveryInteractiveView.imageContainer.setOnClickListener(this);
        discoveryInteractiveView.playButton.setImageDrawable(context.getResources().getDrawable(com.dangdang.business.R.drawable.rich_play));
        // A global value of 1 shows the volume drawable; any other value shows the silence
        // drawable.
        discoveryInteractiveView.volumeIcon
                .setImageResource(PlayerGlobals.globalValue == 1 ? R.drawable.video_volume : R.drawable.video_silence);
        discoveryInteractiveView.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        discoveryInteractiveView.volumeIcon.setOnClickListener(this);
        // A View can have only one parent, and addView throws IllegalStateException when it
        // already has one, so the overlay is detached from any earlier container first.
        com.dangdang.business.util.ViewUtils.removeFromParent(discoveryInteractiveView);
        flRichVideo.addView(discoveryInteractiveView);
        // Each floor is cast to the model class that matches its viewType, so a mismatched
        // viewType would throw ClassCastException. Unknown viewTypes are skipped.
        for (RichBaseDangDuFloorModel floorModel : recommendFloorModel.richBaseDangDuFloorModels) {
            switch (floorModel.viewType) {
                case 51:
                    //标题
                    final TitleFloorModel floorModel1 = (TitleFloorModel) floorModel;
                    discoveryInteractiveView.titleText.setText(floorModel1.detailTitle);

                    break;
                case 52:
                    //作者
                    final HeadFloorModel headFloorModel = (HeadFloorModel) floorModel;
                    ImageLoader.getInstance().load(context, headFloorModel.authorAvatar, ivHead);
                    // The follow button shows only while the author is not yet followed.
                    ViewUtils.setVisibility(tvAttention, headFloorModel.isAttention ? View.GONE : View.VISIBLE);
                    ViewUtils.setTextOrVisibility(tvHeadName, headFloorModel.authorName, View.GONE);
                    // With no account category the subtitle is just the release time; otherwise it
                    // is, for example, releaseTime + " · " + accountCategory.
                    if (TextUtils.isEmpty(headFloorModel.accountCategory)) {
                        tvHeadTitle.setText(headFloorModel.releaseTime);
                    } else {
                        tvHeadTitle.setText(headFloorModel.releaseTime + " · " + headFloorModel.accountCategory);
                    }
                    ViewUtils.setImageOrVisibility(ivAuth, headFloorModel.authorAuthIcon, View.GONE);
                    // The image tag and the jump URL stored under key Integer.MIN_VALUE are read
                    // by the shared onClickListener.
                    ivHead.setTag(R.id.tag_rich_img, 2);
                    ivHead.setTag(Integer.MIN_VALUE, headFloorModel.authorJumpUrl);
                    ivHead.setOnClickListener(onClickListener);
                    // This listener captures this bind's headFloorModel, so a click updates the
                    // isAttention flag of the item that was bound.
                    tvAttention.setOnClickListener(new View.OnClickListener() {

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32865, new Class[]{View.class}, Void.TYPE).isSupported) {
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            attention(tvAttention, headFloorModel);

                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    break;

                case 61:
                    //评论
                    CommentFloorModel commentFloorModel = (CommentFloorModel) floorModel;

                    // The count must be non-empty and numeric before parseInt. For example "5"
                    // shows "共5条评论", while "2", "abc" or an empty value hide the count.
                    if (!StringUtils.isEmpty(commentFloorModel.moreComment) &&
                            StringUtils.isNumeric(commentFloorModel.moreComment) && Integer.parseInt(commentFloorModel.moreComment) > 2) {
                        ViewUtils.show(etvCpmmentNum);
                        etvCpmmentNum.setContentText((CharSequence) ("共" + commentFloorModel.moreComment + "条评论"));
                    } else {
                        ViewUtils.hide(etvCpmmentNum);
                    }

                    ImageLoader.getInstance().load(context, commentFloorModel.userIcon, myIconIv);


                    // The first comment preview needs at least one comment, and the second below
                    // needs at least two. Otherwise each preview is hidden.
                    if (commentFloorModel.commentModels != null && commentFloorModel.commentModels.size() > 0) {
                        ViewUtils.show(tvComment1);
                        tvComment1.setText(com.dangdang.business.util.ViewUtils.buildCommentSpan(commentFloorModel.commentModels.get(0)));
                    } else {
                        ViewUtils.hide(tvComment1);
                    }


                    if (commentFloorModel.commentModels != null && commentFloorModel.commentModels.size() > 1) {
                        ViewUtils.show(tvComment2);
                        tvComment2.setText(com.dangdang.business.util.ViewUtils.buildCommentSpan(commentFloorModel.commentModels.get(1)));
                    } else {
                        ViewUtils.hide(tvComment2);
                    }

                    // The jump URL stored under Integer.MIN_VALUE is what the shared
                    // onClickListener opens for the more-comments link.
                    etvCpmmentNum.setTag(2);
                    etvCpmmentNum.setTag(Integer.MIN_VALUE, commentFloorModel.moreCommentJump);
                    etvCpmmentNum.setOnClickListener(onClickListener);
                    // The reply area carries the whole comment floor model for the recommend
                    // logic's click handler.
                    rlReply.setTag(Integer.MIN_VALUE, floorModel);
                    rlReply.setOnClickListener(iRichDangduRecommendLogic);

                    break;

                case 60:
                    ToolsFloorModel toolsFloorModel = (ToolsFloorModel) floorModel;

                    //点赞
                    etvDetailPraise.setText(toolsFloorModel.isPraise ? context.getResources().getString(R.string.icon_font_646) :
                            context.getResources().getString(R.string.icon_font_647));
                    // Praised items use the red color and a different icon-font string; unpraised
                    // items use grey.
                    etvDetailPraise.setTextColor(Color.parseColor(toolsFloorModel.isPraise ? "#F85959" : "#6C6C6C"));
                    // Empty or "0" counts show as blank text. For example praiseNum "0" gives "",
                    // and "12" gives "12".
                    tvDetailPraiseNum.setText(StringUtils.isEmpty(toolsFloorModel.praiseNum) || toolsFloorModel.praiseNum.equals("0") ? "" : toolsFloorModel.praiseNum);

                    //评论
                    tvDetailCommentNum.setText(StringUtils.isEmpty(toolsFloorModel.commentNum) || toolsFloorModel.commentNum.equals("0") ? "" : toolsFloorModel.commentNum);

                    if (iRichDangduRecommendLogic != null) {
                        // The logic object receives the tools model and the comment-count view,
                        // which its click handlers use.
                        iRichDangduRecommendLogic.setmToolsFloorModel(toolsFloorModel);
                        iRichDangduRecommendLogic.setTvDetailCommentNum(tvDetailCommentNum);
                    }

                    //收藏
                    etvDetailCollect.setTextColor(Color.parseColor(toolsFloorModel.isCollect ? "#F85959" : "#6C6C6C"));

                    //分享
                    tvDetailShareNum.setText(StringUtils.isEmpty(toolsFloorModel.shareNum) || toolsFloorModel.shareNum.equals("0") ? "" : toolsFloorModel.shareNum);


                    etvDetailComment.setTag(2);
                    etvDetailComment.setTag(Integer.MIN_VALUE, toolsFloorModel.commentJump);
                    etvDetailComment.setOnClickListener(onClickListener);

                    // The praise and share buttons carry the tools model under Integer.MIN_VALUE
                    // and their count TextView under Integer.MAX_VALUE, so the handler can update
                    // both.
                    etvDetailPraise.setTag(Integer.MIN_VALUE, toolsFloorModel);
                    etvDetailPraise.setTag(Integer.MAX_VALUE, tvDetailPraiseNum);
                    etvDetailPraise.setOnClickListener(iRichDangduRecommendLogic);

                    rlCollect.setTag(Integer.MIN_VALUE, toolsFloorModel);
                    rlCollect.setOnClickListener(iRichDangduRecommendLogic);

                    etvDetailShare.setTag(Integer.MIN_VALUE, toolsFloorModel);
                    etvDetailShare.setTag(Integer.MAX_VALUE, tvDetailShareNum);
                    etvDetailShare.setOnClickListener(iRichDangduRecommendLogic);

                    break;
                case 63:
                    // 视频
                    videoFloorModel = (VideoFloorModel) floorModel;
                    // The cover width, the container height, the cover image and its corner radius
                    // all come from the video floor. Setting the params again makes the new sizes
                    // take effect.
                    params.width = videoFloorModel.videoCoverWidth;
                    discoveryInteractiveView.coverImage.setLayoutParams(params);
                    layoutParams.height = videoFloorModel.vesselHeight;
                    discoveryInteractiveView.loadCover(videoFloorModel.videoCover);
                    discoveryInteractiveView.coverImage.setCornerRadius(videoFloorModel.videoCoverRadius);
                    flRichVideo.setLayoutParams(layoutParams);
                    discoveryInteractiveView.setTitle(videoFloorModel.videoTitle);
                    break;
            }
        }

        // The play state is kept on the model, not the holder, so a recycled holder resumes or
        // stops according to the item it now shows.
        if (this.recommendFloorModel.isPlay) {
            startPlay();
        } else {
            stopPlay();
        }
    }

    /**
     * 关注
     */
    final void attention(final TextView tvAttention, final HeadFloorModel headFloorModel) {
        // Sends a follow or unfollow request using the author's current isAttention value, then
        // flips that value if the request succeeds.
        if (PatchProxy.proxy(new Object[]{tvAttention, headFloorModel}, this, changeQuickRedirect, false, 32859, new Class[]{TextView.class, HeadFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips the request when there is no context or the activity is finishing.
        if (checkActivity()) {
            return;
        }

        final RichDiscoveryAttentionOperate operate = new RichDiscoveryAttentionOperate(context, headFloorModel.authorId,
                headFloorModel.isAttention);
        // Loading indicators and toasts from the request itself are turned off; success is
        // reported by this callback.
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32866, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The callback may arrive after the screen has closed, so the activity is checked
                // again before touching views.
                if (checkActivity()) {
                    return;
                }
                // Only error code 0 counts as success. On any other code the model and the button
                // are left unchanged.
                if (operate.getErrorCode() == 0) {
                    // 关注 、取消关注

                    headFloorModel.isAttention = !headFloorModel.isAttention;

                    ViewUtils.setVisibility(tvAttention, headFloorModel.isAttention ? View.GONE : View.VISIBLE);
                    ToastManager.getInstance(context).showToast("关注成功");
                }
            }
        });
    }

    /**
     * Returns true when there is no context or the context is a finishing Activity. Callers treat
     * true as a reason to stop.
     */
    final boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32860,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // A non-Activity context always returns false here.
        return context == null ? true : (context instanceof Activity ? ((Activity) context).isFinishing() : false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path below calls the exit and trackViewOnClick pair that matches this enter
        // call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32861,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Every click target here needs the video floor, so clicks before one is bound are
        // ignored.
        if (videoFloorModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // For example, a contentJumpUrl of "u?id=1" becomes "u?id=1&videoRate=R&videoProgress=P".
        // P is 0 when there is no video view, so the detail page can resume from the current
        // position.
        if (v == root) {
            v.setTag(34);
            // 增加视频进度
            v.setTag(Integer.MIN_VALUE, videoFloorModel.contentJumpUrl + "&videoRate="
                    + videoFloorModel.videoRate + "&videoProgress=" + (videoView != null ? mRichBaseVideoLogic.getVideoProgress() : 0));
            onClickListener.onClick(v);
        } else if (v == discoveryInteractiveView.imageContainer) {
            stopPlay();
            UrlDispatcher
                    .getInstance()
                    .resolveAction(context, videoFloorModel.contentJumpUrl)
                    .appendParam("floor=" + videoFloorModel.floorType).start();
        } else if (v == discoveryInteractiveView.volumeIcon) {
            // Toggles the global setting between 0 and 1: 0 becomes 1, and any other value becomes
            // 0. The player and the icon are then updated to match.
            if (PlayerGlobals.globalValue == 0) {
                PlayerGlobals.globalValue = 1;
            } else {
                PlayerGlobals.globalValue = 0;
            }

            mRichBaseVideoLogic.setVolume(PlayerGlobals.globalValue);
            discoveryInteractiveView.volumeIcon
                    .setImageResource(PlayerGlobals.globalValue == 1 ? R.drawable.video_volume : R.drawable.video_silence);
        } else if (v == discoveryInteractiveView.playButton) {
            // The play button's state comes from its own tag under Integer.MIN_VALUE. A missing
            // tag or one that is not an Integer leaves the click with no effect.
            if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof Integer) {
                int state = (Integer) v.getTag(Integer.MIN_VALUE);
                // State 0 logs an event and starts playback here; state 1 stops it and opens the
                // content page. Other states do nothing.
                if (state == 0) {
                    // 播放
                    AppLogger.trackEvent(context, 2106, 7115, "", "", 0, "");
                    startPlay();
                } else if (state == 1) {
                    stopPlay();
                    UrlDispatcher
                            .getInstance()
                            .resolveAction(context, videoFloorModel.contentJumpUrl)
                            .start();
                }
            }
        } else if (v == discoveryInteractiveView.placeholderView) {
            // Clearing the saved progress makes the next startPlay seek to 0.
            videoFloorModel.videoProgress = 0;
        } else if (v == videoView) {

            // Tapping the playing video leaves inline playback and opens the full content page.
            stopPlay();
            UrlDispatcher
                    .getInstance()
                    .resolveAction(context, videoFloorModel.contentJumpUrl)
                    .start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Takes the video view out of this item's container, resets the player if it was playing this
     * item's model, saves progress on whichever model tagged the view, and clears isPlay.
     */
    private void stopPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoFloorModel == null) {
            return;
        }
        // A detached video view has no player state to save, but isPlay is still set to false
        // below.
        if (videoView != null && videoView.getParent() != null) {
            if (flRichVideo != null) {
                try {
                    flRichVideo.removeView(videoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (videoView.getTag() != null && (videoView.getTag() instanceof VideoFloorModel)) {
                // Identity comparison: the player is reset only when the view is playing this
                // exact model instance.
                if (mRichBaseVideoLogic.isPlaying() && videoView.getTag() == videoFloorModel) {
                    mRichBaseVideoLogic.resetPlay();
                }
                ((VideoFloorModel) videoView.getTag())
                        .setVideoProgress(mRichBaseVideoLogic.getVideoProgress());
            }
        }

        // This runs whenever a video floor is bound, even if the video view had no parent.
        recommendFloorModel.setPlay(false);
    }

    /**
     * Moves the video view into this item's container and plays videoFloorModel from its saved
     * progress, using the global volume.
     */
    private void startPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoFloorModel == null) {
            return;
        }
        if (videoView == null) {
            return;
        }
        // The event is logged before any checks of the previous owner, so it fires on every start
        // that gets past the null checks.
        AppLogger.logEvent(context, 2106, 7133, "", "", 0, "", "");

        // If another model owned the view, its progress is saved and its isPlay flag cleared
        // before the player is reset, so that item shows as stopped when it is bound again.
        if (videoView.getTag() != null && (videoView.getTag() instanceof VideoFloorModel)) {
            if (videoView.getTag() != videoFloorModel) {
                ((VideoFloorModel) videoView.getTag())
                        .setVideoProgress(mRichBaseVideoLogic.getVideoProgress());
                ((VideoFloorModel) videoView.getTag()).setPlay(false);
            }
        }
        // Reset happens before the parent checks below, so isPlaying() there reflects the state
        // after the reset.
        mRichBaseVideoLogic.resetPlay();
        // The view is detached from its current parent when nothing is playing or it was showing a
        // different video, so the addView below can accept it.
        if (videoView.getTag() != null && (videoView.getTag() instanceof VideoFloorModel)) {
            if (!mRichBaseVideoLogic.isPlaying()
                    || videoFloorModel.videoId != ((VideoFloorModel) videoView.getTag()).videoId) {
                try {
                    com.dangdang.business.util.ViewUtils.removeFromParent(videoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (flRichVideo != null) {
            try {
                // Index 0 puts the video below the overlay already in the container, so the
                // overlay's controls draw on top.
                flRichVideo.addView(videoView, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        discoveryInteractiveView.playButton.setImageResource(R.drawable.rich_play);
        videoView.setTag(Integer.MIN_VALUE, Integer.valueOf(recommendFloorModel.pos));
        mRichBaseVideoLogic.setmIDDVideoCallback(discoveryInteractiveView);
        mRichBaseVideoLogic.setCurrentAspectRatio(videoFloorModel.showMode);
        mRichBaseVideoLogic.setVideoPath(videoFloorModel.videoUrl, 1);
        // Saved progress under 5000 restarts from 0. For example 4000 seeks to 0, while 7000 seeks
        // to 7000.
        mRichBaseVideoLogic
                .seekTo(videoFloorModel.videoProgress >= 5000 ? videoFloorModel.videoProgress : 0);
        mRichBaseVideoLogic.start();
        mRichBaseVideoLogic.setVolume(PlayerGlobals.globalValue);

        // Tagging the view with this model is what later startPlay and stopPlay calls compare
        // against to find the current owner.
        videoView.setTag(videoFloorModel);
        videoView.setTag(R.id.rich_position, recommendFloorModel);

        // Marks the item as playing, so a later bind of this model starts playback again.
        recommendFloorModel.setPlay(true);
    }

    /**
     * Adds nothing to the parent's unbind apart from the PatchProxy check.
     */
    @Override
    public void onUnBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onUnBind();
    }
}
