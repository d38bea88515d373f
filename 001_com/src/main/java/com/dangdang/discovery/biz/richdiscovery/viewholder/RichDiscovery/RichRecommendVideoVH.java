/*
 * Binds a RichVideoFloorModel to a list row that shows a video card with its cover, title, author
 * and read count, and plays the card's video inside the row. The constructor gets a DDVideoView
 * from the IRichVideoLogic and ties it to an interactive overlay. onBind then sizes the card,
 * fills the texts and starts or stops playback according to the model's play flag. The video
 * view's plain tag names the model it last played, and startPlay, stopPlay and their helpers read
 * that tag to save another model's progress and to avoid restarting a video already playing here.
 * Clicks reach onClick, and onUnBind stops playback and logs the watched duration.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.videoview.DiscoveryInteractiveView;
import com.dangdang.business.videoview.PlayerGlobals;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.RichBaseVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichVideoFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 视频列表首页推荐
 */
@NBSInstrumented
public class RichRecommendVideoVH extends DDCommonVH<RichVideoFloorModel> implements View.OnClickListener {
    private Context mContext;
    private View mView;
    /**
     * Static redirect that PatchProxy consults at the start of each method; when the proxy reports
     * the call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DDVideoView videoView; //视频播放视图
    /**
     * Overlay holding the cover image, play button and volume icon; onBind adds it to flRichVideo
     * on every bind.
     */
    private DiscoveryInteractiveView discoveryInteractiveView; //视频钱覆盖图

    /**
     * Layout params of flRichVideo, cast to LinearLayout.LayoutParams, so the card must sit in a
     * LinearLayout; onBind overwrites the height each time.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Params of the overlay's cover image, read once in the constructor; onBind overwrites the
     * width from the model on every bind.
     */
    private FrameLayout.LayoutParams params;
    /**
     * Same object as the constructor's logic argument, cast so the concrete playback methods are
     * reachable; a logic of another class fails the cast in the constructor.
     */
    private RichBaseVideoLogic richBaseVideoLogic;

    private EasyTextView etvClose; //关闭按钮控件
    private TextView tvTop, tvPtvReadTimeress, tvPress, tvFloorName, tvVideoTitle; //标签， 发布者，标题，浏览人数
    private CardView flRichVideo; //视频视图

    /**
     * Model of the current bind; it is null until the first onBind, and the play, click and volume
     * paths dereference it, so they rely on onBind having run.
     */
    private RichVideoFloorModel richVideoFloorModel;
    private static final String TAG = "RichRecommendVideoVH";
    //开播放时间
    private long startVideoTime;
    /**
     * Set on every stop, but only used when startVideoTime is non-zero.
     */
    private long stopVideoTime;

    /**
     * Order matters: the video view must exist before bindVideoView, and the cover params are
     * captured here before onBind mutates them.
     */
    public RichRecommendVideoVH(Context context, View itemView, IRichVideoLogic mRichVideoLogic) {
        super(context, itemView);
        mContext = context;
        mView = itemView;
        richBaseVideoLogic = (RichBaseVideoLogic) mRichVideoLogic;
        videoView = mRichVideoLogic.getNewVideoView();
        Log.e(TAG, "init");
        discoveryInteractiveView = new DiscoveryInteractiveView(mContext);
        discoveryInteractiveView.setSeekBarListener(richBaseVideoLogic.getOnSeekBarChangeListener());
        discoveryInteractiveView.bindVideoView(videoView); //绑定视频视图到覆盖图
        params = (FrameLayout.LayoutParams) discoveryInteractiveView.coverImage.getLayoutParams();
        initView();

    }

    /**
     * The footer widgets are looked up inside il_foot_view, so the item layout must include that
     * view or the lookups fail; a null item view leaves every widget field null.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33057, new Class[0], Void.TYPE).isSupported || mView == null) {
            return;
        }
        //自定义的底部VIEW
        View ilBottomView = mView.findViewById(R.id.il_foot_view);
        etvClose = (EasyTextView) ilBottomView.findViewById(R.id.etv_close);
        tvTop = (TextView) ilBottomView.findViewById(R.id.tv_top);
        tvPtvReadTimeress = (TextView) ilBottomView.findViewById(R.id.tv_read_time);
        tvPress = (TextView) ilBottomView.findViewById(R.id.tv_press);
        tvFloorName = (TextView) ilBottomView.findViewById(R.id.tv_floor_name);
        tvVideoTitle = (TextView) mView.findViewById(R.id.tv_video_title);
        flRichVideo = (CardView) mView.findViewById(R.id.fl_rich_video);
        layoutParams = (LinearLayout.LayoutParams) flRichVideo.getLayoutParams();
    }

    /**
     * Applies the model in a fixed order: event log, sizing, texts, listeners, then playback. The
     * play flag chooses between startPlay and stopPlay, so rebinding with the same model keeps its
     * playing state.
     */
    @Override
    public void onBind(int position, RichVideoFloorModel richVideoFloorModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), richVideoFloorModel}, this, changeQuickRedirect, false, 33058, new Class[]{Integer.TYPE, RichVideoFloorModel.class}, Void.TYPE).isSupported
                || richVideoFloorModel == null) {
            return;
        }
        // Logs an exposure event on every bind, so a scrolled-back row is logged again.
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0, "floor=" + richVideoFloorModel.floorType + "#title=" + richVideoFloorModel.floorTitle
                + "#position=" + position + "#articleId=" + richVideoFloorModel.floorContentId + "#" + richVideoFloorModel.pointInfo, "");
        this.richVideoFloorModel = richVideoFloorModel;
        Log.e(TAG, "onBind");
        // Stores the adapter position on the overlay so click handling can tell which row was
        // tapped.
        discoveryInteractiveView.setTag(Integer.valueOf(position));
        discoveryInteractiveView.setOnClickListener(this);
        discoveryInteractiveView.volumeIcon.setImageResource(PlayerGlobals.globalValue == 1 ? R.drawable.video_volume : R.drawable.video_silence);
        discoveryInteractiveView.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        params.width = this.richVideoFloorModel.videoCoverWidth;
        discoveryInteractiveView.coverImage.setLayoutParams(params); //  没有判断是否数据改变了 ，是否需要重新设置布局参数
        layoutParams.height = this.richVideoFloorModel.vesselHeight; //视频视图的高度
        discoveryInteractiveView.loadCover(richVideoFloorModel.videoImgUrl);  //加载视频预览图
        flRichVideo.setLayoutParams(layoutParams);
        // Gray marks a read title and dark marks an unread one; onClick and toVideoDetail switch
        // it to gray at once when the title is read.
        tvVideoTitle.setTextColor(Color.parseColor(richVideoFloorModel.isReaded ? "#999999" : "#333333"));
        discoveryInteractiveView.coverImage.setCornerRadius(this.richVideoFloorModel.videoCoverRadius);
        // A View can have only one parent, and addView on a view that still has a parent throws
        // IllegalStateException, so the overlay is detached from whatever row held it before.
        ViewUtils.removeFromParent(discoveryInteractiveView);
        flRichVideo.addView(discoveryInteractiveView);

        ViewUtils.setVisibility(tvTop, richVideoFloorModel.isSetTop ? View.VISIBLE : View.GONE);
        ViewUtils.hide(tvFloorName);
        // The author line is shown only when authorName is non-empty; a followed author gets the
        // "已关注 · " prefix.
        ViewUtils.setVisibility(tvPress, StringUtils.isEmpty(richVideoFloorModel.authorName) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(richVideoFloorModel.authorName)) {
            tvPress.setText(richVideoFloorModel.isAttention ? "已关注 · " + richVideoFloorModel.authorName : richVideoFloorModel.authorName);
        }
        // setTextOrHide hides the read count and the title with GONE when their text is missing.
        ViewUtils.setTextOrHide(tvPtvReadTimeress, richVideoFloorModel.readNum, View.GONE);
        ViewUtils.setTextOrHide(tvVideoTitle, richVideoFloorModel.title, View.GONE);
        ViewUtils.setVisibility(etvClose, richVideoFloorModel.isCanClose ? View.VISIBLE : View.GONE);
        // Listeners are set again on each bind because the close button's tags must point at the
        // new model and position.
        initEvent(position);
        if (richVideoFloorModel.isPlay()) {
            startPlay();
        } else {
            stopPlay();
        }
    }

    /**
     * Pauses first, then detaches and resets the video view only while it is attached somewhere,
     * and finally clears this model's play flag so later binds stay stopped.
     */
    private void stopPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        richBaseVideoLogic.pauseVideo();
        if (videoView != null && videoView.getParent() != null) {
            removeVideoView();
            resetVideoView();
        }
        richVideoFloorModel.setPlay(false);
        stopVideoTime = System.currentTimeMillis();
        // startVideoTime stays 0 until the first startPlay, so a stop before any start logs
        // nothing. It is cleared after logging, so each start is logged by one stop only.
        if(startVideoTime > 0){
            // Duration is whole seconds by integer division: a start at 10,000 ms and a stop at
            // 73,500 ms log 63,500 / 1000 = 63.
            AppLogger.logEvent(mContext, 2106, 7158, "duration=" + ((stopVideoTime - startVideoTime)/1000) + "#videoId=" + richVideoFloorModel.videoId);
            startVideoTime = 0;
        }
    }
    /**
     * 从视频容器中移除视频
     */
    private void removeVideoView() {
        // Failures from removeView are printed and swallowed, so stopPlay continues either way.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33060, new Class[0], Void.TYPE).isSupported
                || this.flRichVideo == null) {
            return;
        }
        try {
            this.flRichVideo.removeView(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置视图
     */
    private void resetVideoView() {
        // Saves the current position into whichever model the video view is tagged with, which may
        // be another row's. The player is reset only if it is still playing this row's own model.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // checkVideoView guards the cast of the tag to RichVideoFloorModel below.
        if (!checkVideoView()) {
            return;
        }
        ((RichVideoFloorModel) videoView.getTag()).setVideoProgress((int) richBaseVideoLogic.getCurrentPosition());
        Log.e(TAG, "" + richBaseVideoLogic.getCurrentPosition());
        // The identity comparison means a different model object for the same video does not reset
        // the player.
        if (richBaseVideoLogic.isPlaying() && videoView.getTag() == richVideoFloorModel) {
            richBaseVideoLogic.resetPlay();
        }
    }

    /**
     * 判断视频视图是否存在且带有楼层数据
     */
    private boolean checkVideoView() {
        // True only for a non-null video view whose plain tag is a RichVideoFloorModel; startPlay
        // and the helpers use it before casting that tag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33062, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (videoView == null) {
            return false;
        } else {
            if (videoView.getTag() == null) {
                return false;
            }
            if (videoView.getTag() instanceof RichVideoFloorModel) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns early when this exact model is already playing in the video view, so repeated binds
     * don't restart it. The steps below save the old video's state, reset, move the view, then
     * configure and start.
     */
    private void startPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33063, new Class[0], Void.TYPE).isSupported || videoView == null
                || (richBaseVideoLogic.isPlaying() && checkVideoView() && videoView.getTag() == richVideoFloorModel)) {
            return;
        }
        Log.e(TAG, "startPlay" + richVideoFloorModel.videoProgress);
        AppLogger.logEvent(mContext, 2106, 7133, "", "", 0, "floor=" + richVideoFloorModel.floorType + "#title=" + richVideoFloorModel.floorTitle
                + "#articleId=" + richVideoFloorModel.videoId + "#videoUrl=" + richVideoFloorModel.videoUrl + "#" + richVideoFloorModel.pointInfo, "");
        // Must run before resetPlay so getCurrentPosition still reports the previous video's
        // position.
        recordLastVideoStatus();

        richBaseVideoLogic.resetPlay();

        removeVideoViewFromLastParent();
        // Detaching first is required because the view cannot be added while it has another
        // parent.
        addVideoView();
        discoveryInteractiveView.playButton.setImageResource(R.drawable.rich_play);

        // Keyed tag that carries the model's list position alongside the video view.
        videoView.setTag(Integer.MIN_VALUE, Integer.valueOf(richVideoFloorModel.pos));

        richBaseVideoLogic.setmIDDVideoCallback(discoveryInteractiveView);

        richBaseVideoLogic.setCurrentAspectRatio(richVideoFloorModel.showMode);

        richBaseVideoLogic.setVideoPath(richVideoFloorModel.videoUrl, 1);

        richBaseVideoLogic.start();
        // Resume offset under a keyed tag: progress below 5000 becomes 0, so 3200 starts from the
        // beginning while 12000 is kept as 12000.
        videoView.setTag(Integer.MAX_VALUE, Integer.valueOf(richVideoFloorModel.videoProgress >= 5000 ? richVideoFloorModel.videoProgress : 0));
        // The plain tag is set after start; from here on checkVideoView, resetVideoView and
        // recordLastVideoStatus treat this model as the one in the view.
        videoView.setTag(richVideoFloorModel);
        richVideoFloorModel.setPlay(true);
        // Marks the start that the next stopPlay turns into a logged duration.
        startVideoTime = System.currentTimeMillis();
    }

    /**
     * 容器内填充播放视图
     */
    private void addVideoView() {
        // Inserting at index 0 draws the video beneath the overlay's later children. Errors are
        // printed and swallowed.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33064, new Class[0], Void.TYPE).isSupported
                || this.flRichVideo == null) {
            return;
        }
        try {
            Log.e(TAG, "addVideoView");
            flRichVideo.addView(videoView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the view carries no model. It also keeps the view in place while it plays
     * a model with the same videoId, which covers a different model object for the same video.
     */
    private void removeVideoViewFromLastParent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33065, new Class[0], Void.TYPE).isSupported || !checkVideoView()) {
            return;
        }
        if (richBaseVideoLogic.isPlaying() && this.richVideoFloorModel.videoId == ((RichVideoFloorModel) videoView.getTag()).videoId) {
            return;
        }
        try {
            Log.e(TAG, "removeVideoViewFromLastParent");
            ViewUtils.removeFromParent(this.videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when the video view is tagged with a different model. It stores that model's
     * current position and clears its play flag before this row takes the player.
     */
    private void recordLastVideoStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33066, new Class[0], Void.TYPE).isSupported || !checkVideoView() || videoView.getTag() == richVideoFloorModel) {
            return;
        }
        Log.e(TAG, "recordLastVideoStatus" + richBaseVideoLogic.getCurrentPosition());
        RichVideoFloorModel richVideoFloorModel = (RichVideoFloorModel) videoView.getTag();
        richVideoFloorModel.setVideoProgress((int) richBaseVideoLogic.getCurrentPosition());
        richVideoFloorModel.setPlay(false);
    }

    /**
     * The close button carries tag 30, this model under key Integer.MIN_VALUE and the position
     * under rich_position, and is handed to the inherited onClickListener.
     */
    private void initEvent(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33067, new Class[]{Integer.TYPE}, Void.TYPE).isSupported
                || this.richVideoFloorModel == null) {
            return;
        }
        Log.e(TAG, "initEvent");
        etvClose.setTag(Integer.valueOf(30));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
            etvClose.setTag(Integer.MIN_VALUE, this.richVideoFloorModel);
            etvClose.setTag(R.id.rich_position, Integer.valueOf(position));
        }

        etvClose.setOnClickListener(onClickListener);
        // The row, overlay, volume icon and play button all route to this class's onClick.
        mView.setOnClickListener(this);
        discoveryInteractiveView.setOnClickListener(this);
        discoveryInteractiveView.volumeIcon.setOnClickListener(this);
        discoveryInteractiveView.playButton.setOnClickListener(this);
    }

    /**
     * Each exit path, including the early return, calls onClickEventExit and trackViewOnClick, so
     * the enter and exit calls stay paired.
     */
    @Override
    @TargetApi(4)
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33068, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A row tap marks the title read, tags the view with 34, and appends the rate and progress
        // with "&" to contentJumpUrl. For example "a?id=1" with rate 1 and progress 2000 gives
        // "a?id=1&videoRate=1&videoProgress=2000". The inherited onClickListener handles the jump.
        if (view == mView) {  //跳转到视频播放相关的详情页
            this.richVideoFloorModel.isReaded = true;
            tvVideoTitle.setTextColor(Color.parseColor("#999999"));
            view.setTag(Integer.valueOf(34));
            view.setTag(Integer.MIN_VALUE, this.richVideoFloorModel.contentJumpUrl + "&videoRate=" +
                    this.richVideoFloorModel.videoRate
                    + "&videoProgress=" + (videoView != null ? richBaseVideoLogic.getVideoProgress() : 0));
            onClickListener.onClick(view);
        } else if (view == this.discoveryInteractiveView) {
            toVideoDetail();
        } else if (view == discoveryInteractiveView.volumeIcon) {
            handleVolume();
        } else if (view == discoveryInteractiveView.playButton) {
            handlePlay(view);
        } else if (view == discoveryInteractiveView.placeholderView) {
            richVideoFloorModel.setVideoProgress(0);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Playback stops before dispatch, so the video is paused and its duration is logged before the
     * detail page opens.
     */
    private void toVideoDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        richVideoFloorModel.isReaded = true;
        this.tvVideoTitle.setTextColor(Color.parseColor("#999999"));
        stopPlay();
        UrlDispatcher.getInstance().resolveAction(mContext, richVideoFloorModel.contentJumpUrl)
                .setTrackInfo("floor=" + richVideoFloorModel.floorType + "#title=" + richVideoFloorModel.floorTitle + "#" + richVideoFloorModel.pointInfo)
                .dispatch();
    }

    /**
     * The play button's state comes from its keyed tag Integer.MIN_VALUE: 0 logs and starts
     * playback, 1 opens the detail page, and any other value or a missing tag does nothing.
     */
    private void handlePlay(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33070, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        if (view.getTag(Integer.MIN_VALUE) == null || !(view.getTag(Integer.MIN_VALUE) instanceof Integer)) {
            return;
        }
        if (((Integer) view.getTag(Integer.MIN_VALUE)).intValue() == 0) {
            AppLogger.logEvent(mContext, 2106, 7115, "", "", 0, "floor=" + this.richVideoFloorModel.floorType + "#title="
                    + this.richVideoFloorModel.title + "#" + this.richVideoFloorModel.pointInfo);
            startPlay();
        } else if (((Integer) view.getTag(Integer.MIN_VALUE)).intValue() == 1) {
            toVideoDetail();
        }
    }

    /**
     * 切换静音与音量状态
     */
    private void handleVolume() {
        // PlayerGlobals.globalValue is static, so the toggle applies to every row; 0 becomes 1 and
        // any other value becomes 0, and onBind reads it to choose the volume icon.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PlayerGlobals.globalValue = PlayerGlobals.globalValue == 0 ? 1 : 0;
        AppLogger.logEvent(mContext, 2106, 7148, "", "", 0, "floor=" + this.richVideoFloorModel.floorType + "#"
                + this.richVideoFloorModel.pointInfo + "#articleId=" + this.richVideoFloorModel.floorContentId + "#volume=" + (PlayerGlobals.globalValue == 0 ? "静音" : "音量"), "");
        richBaseVideoLogic.setVolume(PlayerGlobals.globalValue);
        discoveryInteractiveView.volumeIcon.setImageResource(PlayerGlobals.globalValue == 1 ? R.drawable.video_volume : R.drawable.video_silence);
    }

    @Override
    public void onUnBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onUnBind();
        Log.e(TAG, "onUnBind");
        stopPlay();
    }
}
