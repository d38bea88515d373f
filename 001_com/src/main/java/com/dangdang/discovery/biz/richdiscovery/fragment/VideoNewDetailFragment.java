/*
 * Shows one full-screen video entry with its author, counters and recommended products, and drives
 * playback through an IjkVideoView. newInstance packs the model into the arguments and starts
 * grabbing a first-frame bitmap on a background thread. onCreateView then reads the arguments,
 * finds the views and wires clicks, and onViewCreated sets up the player, binds data and starts
 * playback if the page is already visible. Visibility hints and lifecycle callbacks start, pause
 * and release the player. Two Handlers run a 100 ms progress loop through SeekBarRunnable and a 3
 * s auto-revert of the tap-toggled control overlay. Like, follow and share update the model in
 * place and refresh their views when their request or dialog reports success.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.VideoDetailRecommendProductAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.VideoDetailPraiseOperate;
import com.dangdang.image.ImageLoadListener;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Every method except onCreate and notfiLoadEnd begins with a PatchProxy check. When the proxy
 * reports the call as supported, that check returns early or returns the proxy's result. The
 * comments below describe the path taken when it does not.
 */
@NBSInstrumented
public class VideoNewDetailFragment extends NormalFragment implements View.OnClickListener {
    /**
     * Shared by every PatchProxy check in this class and in its lambdas.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    private static final String TAG = "DetailPlay===";
    private Context mContext;
    private View mView;
    /**
     * Holds the last value passed to setUserVisibleHint. onViewCreated, onResume and the prepared
     * listener start playback only when it is true. It is stored after setUserVisibleHint has
     * acted, so during that call it still holds the previous value.
     */
    private boolean mIsVisibleToUser;
    /**
     * Overlay that shows the first-frame bitmap above the player. start fades it out; pausePlay,
     * onStart and the error listener bring it back. It is package-private so ImageCallback can
     * read its visibility.
     */
    ImageView videoImage;
    private View like, commend, share;
    private TextView likeCount, commendCount, shareCount;
    public TextView useTime, totalTime;
    /**
     * Works in milliseconds. Its max is the video duration set by the prepared listener, and
     * SeekBarRunnable feeds it to setSeekBar every 100 ms.
     */
    public SeekBar seekVideo;
    private TextView follow;
    private EasyTextView likeIcon;
    private View bottomPlace;
    //close
    private EasyTextView close;
    public ImageView mute;
    private ImageView imgTitleUserCertified;
    //bottomlayer
    private ImageView bottomLayer;
    private ImageView layer;
    private ImageView playButton;
    private RoundedImageView shopIcon, auth;
    private TextView shopName;

    /**
     * hide() always gives these two opposite visibilities: the control panel shows while the
     * content panel is gone, and the reverse.
     */
    private View videoControl, videoContent;

    private static final String DATA_KEY = "VideoDetailFragment";
    private static final String INDEX = "Index";

    /**
     * Bound in initPlayer and null before onViewCreated. startPlay, pausePlay, mute, handlePlay,
     * setSeekBar and onStart check it for null first.
     */
    private IjkVideoView mPlayer;
    private TextView title;
    private RecyclerView recommendRy;

    private int mPos;
    /**
     * isHide is true while the control overlay and play button are shown. isRelease becomes true
     * once clearRes has released the player. After that, startPlay reloads the video path instead
     * of calling start, unless the player reports itself prepared.
     */
    private boolean isMute = false, isHide = false, isRelease = false;
    private String mVideoUrl;
    private VideoDetialListModel mVideoDetialListModel;
    private boolean playDone = false;
    /**
     * Becomes true in onViewCreated, once views and player exist. setUserVisibleHint and
     * videoRunnable check it before touching views, so hints delivered earlier only record
     * visibility.
     */
    private boolean init = false;

    /**
     * Uses a transparent drawable for the placeholder, error and fallback, so a pending or failed
     * load leaves videoImage showing nothing.
     */
    private RequestBuilder mOptions =
            new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);
    /**
     * Set to true when the user pauses with the play button.
     */
    private boolean isUserTouch;

    /**
     * SeekBarRunnable calls this on each tick. Once progress reaches max, it pins the bar at max
     * and stops the loop. Otherwise it copies the player position into the bar, writes the elapsed
     * mm:ss label and reposts the runnable 100 ms later. If mPlayer is null nothing is reposted,
     * so the loop ends.
     */
    @SuppressLint("SetTextI18n")
    final void setSeekBar(SeekBar seek) {
        if (PatchProxy.proxy(new Object[]{seek}, this, changeQuickRedirect, false, 32257, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        if (seek.getProgress() >= seek.getMax()) {
            seek.setProgress(seek.getMax());
            handler.removeCallbacks(runnable);
        } else {
            if (mPlayer != null) {
                seek.setProgress(mPlayer.getCurrentPosition());
                // Converts milliseconds to seconds and keeps only the part below an hour. 125,000
                // ms gives 125 s, shown as 02:05; 3,725,000 ms gives 3725 s, which wraps to the
                // same 02:05.
                long totalSecond = mPlayer.getCurrentPosition() / 1000 % 3600;
                long fen = totalSecond / 60;
                long miao = totalSecond % 60;
                useTime.setText(addZero(fen) + ":" + addZero(miao));
                // 1000 / 10 is a 100 ms delay, so the label refreshes about ten times a second.
                handler.postDelayed(runnable, 1000 / 10);
            }
        }
    }

    /**
     * Runs the progress loop. clearRes removes its callbacks and sets it to null, and startPlay
     * creates a fresh Handler when it finds null.
     */
    private Handler handler = new Handler();
    /**
     * Posted on handler. Each run calls setSeekBar, which reposts this same instance while
     * playback continues.
     */
    private final Runnable runnable = new SeekBarRunnable(this);
    private VideoDetailRecommendProductAdapter mAdapter;

    /**
     * Stores the model and position in the arguments under DATA_KEY and INDEX, which initData
     * reads back. It then immediately queues first-frame extraction from the model's video URL, so
     * the bitmap can be ready before the view is built. The model and its info must be non-null
     * here.
     */
    public static VideoNewDetailFragment newInstance(VideoDetialListModel model, int position) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{model, position}, null, changeQuickRedirect, true, 32258, new Class[]{VideoDetialListModel.class, Integer.TYPE},
                        VideoNewDetailFragment.class);
        if (proxyResult.isSupported) {
            return (VideoNewDetailFragment) proxyResult.result;
        }
        VideoNewDetailFragment fragment = new VideoNewDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, model);
        args.putInt(INDEX, position);
        fragment.setArguments(args);
        // Runs on a background executor. mFirstFrame stays null until FirstFrameTask finishes, and
        // stays null if extraction fails.
        fragment.getFirstFrame(model.getInfo().getVideoUrl());
        AppLogger.debug("VideoNewDetailFragment===", "newInstance()");
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment",
                container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32259,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment");
            return view;
        }
        AppLogger.debug("VideoNewDetailFragment===", "onCreateView()");
        mView = inflater.inflate(R.layout.video_new_detail_video_layout, container, false);
        // Must be set before initView, which builds the RecyclerView layout manager from mContext.
        mContext = getContext();
        initData();
        initView();
        initEvent();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment");
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 32260, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        AppLogger.debug("VideoNewDetailFragment===", "onViewCreated()");
        // Set before initPlayer and bindData, so visibility hints arriving from now on start or
        // pause the player.
        init = true;
        initPlayer();
        bindData();
        // Covers a page that became visible before its view existed. At that point the hint was
        // only recorded, so playback starts here instead.
        if (mIsVisibleToUser) {
            startPlay();
        }
    }

    /**
     * Hands the URL to FirstFrameTask on BackgroundExecutor. The task writes its result straight
     * into mFirstFrame from that thread.
     */
    private void getFirstFrame(String videoPath) {
        if (PatchProxy.proxy(new Object[]{videoPath}, this, changeQuickRedirect, false, 32261, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        BackgroundExecutor.getInstance().execute(new FirstFrameTask(this, videoPath));
    }

    /**
     * Restores the model and position from the arguments. With no arguments it returns and leaves
     * both unset. The INDEX value is unboxed, so it must have been stored as an int.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getArguments() == null) {
            return;
        }
        // Casts back the Serializable model that newInstance stored.
        mVideoDetialListModel = (VideoDetialListModel) getArguments().get(DATA_KEY);
        mPos = (int) getArguments().get(INDEX);
        AppLogger.debug(TAG, "initData" + mVideoDetialListModel.getInfo().getTitle());
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every listener is this fragment. onClick dispatches on the clicked view, and a tap on
        // the root view mView toggles the control overlay.
        playButton.setOnClickListener(this);
        close.setOnClickListener(this);
        mView.setOnClickListener(this);
        mute.setOnClickListener(this);
        like.setOnClickListener(this);
        follow.setOnClickListener(this);
        commend.setOnClickListener(this);
        share.setOnClickListener(this);
        shopName.setOnClickListener(this);
        shopIcon.setOnClickListener(this);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoControl = mView.findViewById(R.id.videoControl);
        videoContent = mView.findViewById(R.id.videoContent);
        bottomPlace = mView.findViewById(R.id.bottomPlace);
        mute = mView.findViewById(R.id.mute);
        //use time
        useTime = mView.findViewById(R.id.useTime);
        //progress
        seekVideo = mView.findViewById(R.id.seek_video);
        //total time
        totalTime = mView.findViewById(R.id.totalTime);
        //first frame
        videoImage = mView.findViewById(R.id.videoImage);
        playButton = mView.findViewById(R.id.playButton);
        // Starts hidden and appears only while hide() has the control overlay shown.
        playButton.setVisibility(View.GONE);
        layer = mView.findViewById(R.id.layer);
        close = mView.findViewById(R.id.close);
        shopIcon = mView.findViewById(R.id.shopIcon);
        auth = mView.findViewById(R.id.auth);
        shopName = mView.findViewById(R.id.shopName);
        follow = mView.findViewById(R.id.follow);
        title = mView.findViewById(R.id.title);
        recommendRy = mView.findViewById(R.id.recommendRy);
        bottomLayer = mView.findViewById(R.id.bottomLayer);
        // Recommended products scroll horizontally in one row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRy.setLayoutManager(mLinearLayoutManager);
        mAdapter = new VideoDetailRecommendProductAdapter();
        recommendRy.setAdapter(mAdapter);

        like = mView.findViewById(R.id.like);
        likeIcon = mView.findViewById(R.id.likeIcon);
        likeCount = mView.findViewById(R.id.likeCount);
        commend = mView.findViewById(R.id.commend);
        commendCount = mView.findViewById(R.id.commendCount);
        share = mView.findViewById(R.id.share);
        shareCount = mView.findViewById(R.id.shareCount);
        imgTitleUserCertified = mView.findViewById(R.id.img_title_user_certified);
    }

    /**
     * Binds the IjkVideoView and installs the prepared, error and completion listeners. It must
     * run after initView, because the listeners touch seekVideo, totalTime, layer, playButton and
     * videoImage.
     */
    @SuppressLint("SetTextI18n")
    private void initPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPlayer = mView.findViewById(R.id.playView);
        AppLogger.debug(TAG, "initPlayer" + mPlayer + mVideoDetialListModel.getInfo().getTitle());
        mPlayer.setDisplayMode(0);
        mPlayer.setup();
        mPlayer.setOnPreparedListener(player -> {
            if (PatchProxy.proxy(new Object[]{player}, this, changeQuickRedirect, false, 32299, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
                return;
            }
            // Prepared playback starts only if the page is currently visible; otherwise a later
            // startPlay calls start.
            if (mIsVisibleToUser) {
                start();
            }
            AppLogger.debug(TAG, "onPrepared" + mVideoDetialListModel.getInfo().getTitle());
            AppLogger.debug(TAG, "onPrepared=videoImage" + (videoImage.getVisibility() == View.VISIBLE));
            long totalSecond = mPlayer.getDuration() / 1000 % 3600;
            long fen = totalSecond / 60;
            long miao = totalSecond % 60;
            // The duration in milliseconds becomes the bar max, matching the millisecond positions
            // setSeekBar writes. A 125,000 ms clip gives max 125000 and a total time of 02:05.
            seekVideo.setMax(Integer.parseInt(String.valueOf(mPlayer.getDuration())));
            seekVideo.setProgress(mPlayer.getCurrentPosition());
            totalTime.setText(addZero(fen) + ":" + addZero(miao));
            if (handler != null) {
                // Starts the 100 ms progress loop. handler is null after clearRes, hence the
                // check.
                handler.postDelayed(runnable, 1000 / 10);
            }
            // Hides layer once the video is prepared; the error listener shows it again.
            layer.setVisibility(View.GONE);
        });
        mPlayer.setOnErrorListener((player, what, extra) -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{player, what, extra}, this, changeQuickRedirect, false, 32298,
                    new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            AppLogger.debug(TAG, "onError" + mVideoDetialListModel.getInfo().getTitle());
            // On error the icon switches to the play image and playback pauses. The auto-hide
            // countdown restarts, the first-frame overlay and layer come back, and the bar resets
            // to 0.
            playButton.setImageResource(R.drawable.rich_play);
            pausePlay();
            resetTimer();
            playDone = true;
            videoImage.setVisibility(View.VISIBLE);
            layer.setVisibility(View.VISIBLE);
            seekVideo.setProgress(0);
            return false;
        });
        // On completion start() is called again, so the video loops. The icon shows the stop
        // image, the overlay countdown restarts and the bar goes back to 0.
        mPlayer.setOnCompletionListener(player -> {
            if (PatchProxy.proxy(new Object[]{player}, this, changeQuickRedirect, false, 32297, new Class[]{IMediaPlayer.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.debug(TAG, "onCompletion" + mVideoDetialListModel.getInfo().getTitle());
            playButton.setImageResource(R.drawable.rich_stop);
            start();
            resetTimer();
            playDone = true;
            seekVideo.setProgress(0);
        });
    }

    /**
     * Fades out the first-frame overlay with anim_alpha_out only when it is visible, so repeated
     * calls do not replay the animation. It then starts the player.
     */
    private void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoImage.getVisibility() == View.VISIBLE) {
            videoImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_alpha_out));
            videoImage.setVisibility(View.GONE);
        }
        mPlayer.start();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32267, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == mView) {
            hide();
        }
        if (view.getId() == R.id.playButton) {
            handlePlay();
        } else if (view.getId() == R.id.close) {
            // Finishes the hosting activity only when attached; when detached, nothing happens.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (view.getId() == R.id.mute) {
            // Flips isMute, swaps the icon and sets both audio channels to 0 or to full volume.
            isMute = !isMute;
            mute.setImageResource(isMute ? R.drawable.video_is_mute : R.drawable.video_no_mute);
            if (mPlayer != null) {
                mPlayer.setVolume(isMute ? 0 : 1.0f, isMute ? 0 : 1.0f);
            }
        } else if (view.getId() == R.id.like) {
            like();
        } else if (view.getId() == R.id.follow) {
            follow();
        } else if (view.getId() == R.id.commend) {
            // Commenting needs a logged-in user. Logged-in users follow the comment jump URL;
            // others are sent to the login action with request code 1.
            if (DataHelper.isUserLoggedIn(mContext)) {
                UrlDispatcher.getInstance().resolveAction(getContext(), StringUtils.toSafeString(mVideoDetialListModel.getInfo().getCommentJump())).dispatch();
            } else {
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").setRequestCode(1).dispatch();
            }
        } else if (view.getId() == R.id.share) {
            share();
        } else if (view.getId() == R.id.shopName || view.getId() == R.id.shopIcon) {
            // The author name and avatar share one branch, which opens the author jump URL.
            UrlDispatcher.getInstance().resolveAction(getContext(), StringUtils.toSafeString(mVideoDetialListModel.getInfo().getAuthorJumpUrl())).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logs the share event and builds a ShareInfo from the user's nickname and the model's share
     * content and H5 URL. It then shows the share sheet as a child fragment tagged moba_share. A
     * share click adds one to the model's share count and refreshes shareCount, so 7 becomes 8.
     * Closing the sheet dismisses it, and any exception from dismiss is only printed.
     */
    private void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(mContext, 2119, 6304, "", "", 0, "articleId=" + mVideoDetialListModel.getInfo().getVideoId());
        ShareInfo shareInfo = new ShareInfo();
        // The title wraps the logged-in user's nickname in a fixed phrase.
        shareInfo.title = "来自" + DataHelper.getUserNickname(mContext) + "的购物清单";
        shareInfo.content = mVideoDetialListModel.getShareInfo().getShareContent();
        shareInfo.url = mVideoDetialListModel.getShareInfo().getShareH5Url();
        MobaShareFragment fragment = MobaShareFragment.newInstance(shareInfo, false);
        fragment.show(getChildFragmentManager(), "moba_share");
        fragment.setShareClickListener(s -> {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32296, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            mVideoDetialListModel.getShareInfo().setShareNum(mVideoDetialListModel.getShareInfo().getShareNum() + 1);
            shareCount.setText(StringUtils.toSafeString(mVideoDetialListModel.getShareInfo().getShareNum() + ""));
        });
        fragment.setCloseListener(() -> {
            if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 32295, new Class[]{MobaShareFragment.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                fragment.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Sends an attention request with the author id and the current follow state; the request
     * itself shows no loading indicator or toast. On error code 0 it flips isAttention, sets the
     * matching button background and hides the button when now following, then shows its own
     * success toast. Other codes leave the model and views unchanged.
     */
    private void follow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(mContext, 2119, 7139, "", "", 0, "videoId=" + mVideoDetialListModel.getInfo().getVideoId());
        RichDiscoveryAttentionOperate operate = new RichDiscoveryAttentionOperate(mContext, mVideoDetialListModel.getInfo().getAuthorId(), mVideoDetialListModel.getInfo().isIsAttention());
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{operate}, this, changeQuickRedirect, false, 32294, new Class[]{RichDiscoveryAttentionOperate.class}, Void.TYPE).isSupported) {
                return;
            }
            if (operate.getErrorCode() == 0) {
                mVideoDetialListModel.getInfo().setIsAttention(!mVideoDetialListModel.getInfo().isIsAttention());
                follow.setBackgroundResource(mVideoDetialListModel.getInfo().isIsAttention() ? R.drawable.video_detail_yes_follow_bg : R.drawable.video_detail_follow_bg);
                follow.setVisibility(mVideoDetialListModel.getInfo().isIsAttention() ? View.GONE : View.VISIBLE);
                ToastManager.getInstance(mContext).show("关注成功");
            }
        });
    }

    /**
     * Sends a praise request for the video. On error code 0 it marks the video praised and adds
     * one to the count, so 41 becomes 42, then handleLike redraws the icon, colour and count.
     */
    private void like() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(mContext, 2119, 7123, "", "", 0, "articleId=" + mVideoDetialListModel.getInfo().getVideoId());
        VideoDetailPraiseOperate operate = new VideoDetailPraiseOperate(mContext, mVideoDetialListModel.getInfo().getVideoId());
        operate.setShowToast(false);
        operate.setShowLoading(false);
        operate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{operate}, this, changeQuickRedirect, false, 32293, new Class[]{VideoDetailPraiseOperate.class}, Void.TYPE).isSupported) {
                return;
            }
            if (operate.getErrorCode() == 0) {
                mVideoDetialListModel.getInfo().setIsPraise(true);
                mVideoDetialListModel.getInfo().setPraiseNum(mVideoDetialListModel.getInfo().getPraiseNum() + 1);
                handleLike();
            }
        });
    }

    /**
     * Schedules the 3 s auto-revert of the control overlay. clearRes removes its callback and sets
     * it to null, after which the null checks in hide() and resetTimer skip all scheduling.
     */
    private Handler recoverContent = new Handler();

    /**
     * Toggles the overlay. When isHide becomes true, the controls and play button appear, the
     * content panel hides and recoverRunnable is queued for 3000 ms; toggling back cancels it. A
     * tap therefore shows the controls, and they revert on their own after 3 s unless tapped
     * again.
     */
    private void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isHide = !isHide;
        if (isHide) {
            if (recoverContent != null) {
                recoverContent.postDelayed(recoverRunnable, 3000);
            }
        } else {
            if (recoverContent != null) {
                recoverContent.removeCallbacks(recoverRunnable);
            }
        }
        videoControl.setVisibility(isHide ? View.VISIBLE : View.GONE);
        videoContent.setVisibility(isHide ? View.GONE : View.VISIBLE);
        playButton.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks isHide so that a revert posted by resetTimer while the overlay is closed does not
     * open it.
     */
    private final Runnable recoverRunnable = () -> {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isHide) {
            hide();
        }
    };

    /**
     * Copies mFirstFrame into the overlay. The init flag and the null check keep it from touching
     * views before onViewCreated.
     */
    private final Runnable videoRunnable = () -> {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (init && videoImage != null) {
            videoImage.setImageBitmap(this.mFirstFrame);
        }
    };


    /**
     * Fills every view from the model. It returns early, changing nothing, when the model or its
     * info is null.
     */
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mVideoDetialListModel == null) {
            return;
        }
        if (mVideoDetialListModel.getInfo() == null) {
            return;
        }
        handleBottomPlace();
        if (mVideoDetialListModel != null && mVideoDetialListModel.getInfo() != null && !CommonUtils.isEmpty(mVideoDetialListModel.getInfo().getVideoUrl())) {
            // Loads the video URL into videoImage using the transparent options, with
            // ImageCallback as the listener.
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), mVideoDetialListModel.getInfo().getVideoUrl(), videoImage, mOptions, listener);
        }
        handelBottomLayer();
        handleLike();
        shareCount.setText(StringUtils.toSafeString(mVideoDetialListModel.getShareInfo().getShareNum() + ""));
        // A comment count above zero is shown as the number; zero or less shows a text label
        // instead.
        commendCount.setText(mVideoDetialListModel.getInfo().getCommentNum() > 0 ? mVideoDetialListModel.getInfo().getCommentNum() + "" : "评论");
        follow.setBackgroundResource(mVideoDetialListModel.getInfo().isIsAttention() ? R.drawable.video_detail_yes_follow_bg : R.drawable.video_detail_follow_bg);
        // Hides the follow button when already following, the same rule follow() applies after a
        // successful toggle.
        follow.setVisibility(mVideoDetialListModel.getInfo().isIsAttention() ? View.GONE : View.VISIBLE);
        shopName.setText(mVideoDetialListModel.getInfo().getAuthorName());
        title.setText(mVideoDetialListModel.getInfo().getTitle());
        // Corner radii of 18 dp for the avatar and 7 dp for auth, converted to pixels.
        shopIcon.setCornerRadius(CommonUtils.dp2px(mContext, 18));
        ImageLoader.getInstance().load(shopIcon.getContext(), mVideoDetialListModel.getInfo().getAuthorAvatar(), shopIcon);
        auth.setCornerRadius(CommonUtils.dp2px(mContext, 7));
        handlerRecommendRy();
        handelCertified();
    }

    /**
     * Certified authors get the title badge: type 0 loads the user icon, type 1 the company icon.
     * Any other type leaves the badge visible without loading an icon. For non-certified authors
     * the badge is hidden, and auth is handed to ViewUtils.showImageOrHide with the author auth
     * icon and View.GONE.
     */
    private void handelCertified() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imgTitleUserCertified.setVisibility(mVideoDetialListModel.getInfo().isCertified ? View.VISIBLE : View.GONE);
        if (mVideoDetialListModel.getInfo().isCertified) {
            int certifiedType = mVideoDetialListModel.getInfo().certifiedType;
            if (certifiedType == 0) {
                ImageLoader.getInstance().loadResource(mContext, R.drawable.user_certified_v_icon, imgTitleUserCertified);
            } else if (certifiedType == 1) {
                ImageLoader.getInstance().loadResource(mContext, R.drawable.company_certified_v_icon, imgTitleUserCertified);
            }
        } else {
            ViewUtils.showImageOrHide(auth, mVideoDetialListModel.getInfo().getAuthorAuthIcon(), View.GONE);
        }
    }

    /**
     * Hides the product row when the list is empty. Otherwise it passes the products and the video
     * id, as article id, to the adapter and refreshes the whole list.
     */
    private void handlerRecommendRy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(mVideoDetialListModel.getRecommendProducts())) {
            recommendRy.setVisibility(View.GONE);
        } else {
            recommendRy.setVisibility(View.VISIBLE);
            mAdapter.setRecommendProducts(mVideoDetialListModel.getRecommendProducts());
            mAdapter.setArticleId(mVideoDetialListModel.getInfo().getVideoId());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks one of two icon-font glyphs and a red or translucent grey colour from isIsPraise, and
     * prints the praise count. bindData calls it, and so does like() after a successful request.
     */
    private void handleLike() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        likeIcon.setText(mVideoDetialListModel.getInfo().isIsPraise() ? mContext.getResources().getString(R.string.icon_font_646) : mContext.getResources().getString(R.string.icon_font_647));
        likeIcon.setIconColor(Color.parseColor(mVideoDetialListModel.getInfo().isIsPraise() ? "#f66563" : "#592F2F2F"));
        likeCount.setText(StringUtils.toSafeString(mVideoDetialListModel.getInfo().getPraiseNum() + ""));
    }

    /**
     * Parses videoRate as a float. At 1 or above ("1.0"), bottomPlace hides and the play button
     * gets a 0 dp bottom margin. Below 1 ("0.56"), bottomPlace shows and the button is lifted by
     * 30 dp. A null rate returns with no changes. An unparseable rate takes the catch path, which
     * applies the 0 dp margin and hides bottomPlace.
     */
    private void handleBottomPlace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mVideoDetialListModel == null || mVideoDetialListModel.getInfo() == null || mVideoDetialListModel.getInfo().getVideoRate() == null) {
            return;
        }
        try {
            bottomPlace.setVisibility(Float.parseFloat(mVideoDetialListModel.getInfo().getVideoRate()) >= 1 ? View.GONE : View.VISIBLE);
            if (getContext() != null) {
                // The cast requires the play button's parent to be a FrameLayout. The params are
                // changed and then set back, so the new margin is applied.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) playButton.getLayoutParams();
                lp.setMargins(0, 0, 0,
                        CommonUtils.dp2px(getContext(),
                                Float.parseFloat(mVideoDetialListModel.getInfo().getVideoRate()) >= 1 ? 0 : 30));
                playButton.setLayoutParams(lp);
            }
        } catch (Exception E) {
            if (getContext() != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) playButton.getLayoutParams();
                lp.setMargins(0, 0, 0, CommonUtils.dp2px(getContext(), 0));
                playButton.setLayoutParams(lp);
            }
            bottomPlace.setVisibility(View.GONE);
        }
    }

    /**
     * Shows bottomLayer only for rates of 1 or more, the opposite test to bottomPlace. A null or
     * unparseable rate makes parseFloat throw, and the catch hides the layer.
     */
    private void handelBottomLayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            boolean isBottomLayerShow = Float.parseFloat(mVideoDetialListModel.getInfo().getVideoRate()) >= 1;
            bottomLayer.setVisibility(isBottomLayerShow ? View.VISIBLE : View.GONE);
        } catch (Exception E) {
            bottomLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Calls start at once when the player is prepared or has not been released. Only a released,
     * unprepared player reloads the video path, and the prepared listener then starts it if the
     * page is visible. Either way it recreates handler if clearRes set it to null, restarts the
     * 100 ms progress loop and resets the bar to 0.
     */
    public void startPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPlayer != null) {
            AppLogger.debug(TAG, "startPlay" + mPlayer);
            if (mPlayer.isPrepared() || !isRelease) {
                start();
            } else {
                // With a null model or info the reload is skipped, leaving the player as it is.
                if (mVideoDetialListModel != null && mVideoDetialListModel.getInfo() != null) {
                    mPlayer.setVideoPath(mVideoDetialListModel.getInfo().getVideoUrl());
                }
            }
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(runnable, 1000 / 10);
            seekVideo.setProgress(0);
        }
    }

    /**
     * Acts only while playing. It pauses and puts the first-frame overlay back, so the paused page
     * shows that bitmap. If extraction has not finished the bitmap is null and the overlay shows
     * no image.
     */
    public void pausePlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPlayer != null && mPlayer.isPlaying()) {
            AppLogger.debug(TAG, "pausePlay" + mPlayer);
            mPlayer.pause();
            videoImage.setVisibility(View.VISIBLE);
            videoImage.setImageBitmap(mFirstFrame);
        }
    }

    /**
     * Before init, only the flag is stored. After init, becoming visible calls startPlay. Becoming
     * hidden pauses the player, then releases it and the timers through clearRes, so a later
     * return may take startPlay's reload path.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32280, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (init) {
            if (isVisibleToUser) {
                AppLogger.debug(TAG, "setUserVisibleHint1");
                startPlay();
            } else {
                pausePlay();
                clearRes();
                AppLogger.debug(TAG, "setUserVisibleHint2");
            }
        }
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * Left-pads one-digit values, so 5 gives "05" and 12 stays "12". Used for both minutes and
     * seconds.
     */
    private String addZero(long time) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 32281, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String s = String.valueOf(time);
        try {
            if (s.length() == 1) {
                s = "0" + s;
            }
        } catch (Exception e) {
            s = "00";
        }
        return s;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        AppLogger.debug("VideoNewDetailFragment===", "onDestroyView()");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        AppLogger.debug(TAG, "onDestroy" + mVideoDetialListModel.getInfo().getTitle());
    }


    /**
     * Sets both audio channels to 0 or to full volume without touching isMute or the mute icon.
     * The toggle shown on screen can therefore differ from the real volume.
     */
    public void mute(boolean isMute) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32284, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.setVolume(isMute ? 0 : 1.0f, isMute ? 0 : 1.0f);
        }
    }

    /**
     * Restarts the 3 s countdown: any pending revert is removed before reposting, so the delay
     * counts from this call. Nothing is scheduled after clearRes has set recoverContent to null.
     */
    public void resetTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (recoverContent != null) {
            this.recoverContent.removeCallbacks(recoverRunnable);
            this.recoverContent.postDelayed(recoverRunnable, 3000);
        }
    }

    /**
     * Detaches the player and re-adds it to the same parent at index 0, the first child drawn, so
     * it sits beneath its siblings. Nothing happens when the parent is null or is not a ViewGroup.
     */
    private void reAddView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPlayer.getParent() != null && mPlayer.getParent() instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) mPlayer.getParent();
            ViewUtils.removeFromParent(mPlayer);
            p.addView(mPlayer, 0);
        }
    }

    /**
     * Releases the player with release(false) and sets isRelease, so startPlay reloads the path.
     * It also cancels both Handler callbacks and sets both Handlers to null. It is called when the
     * page becomes hidden and from onStop; mPlayer must already be bound by initPlayer.
     */
    private void clearRes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "clearRes" + mVideoDetialListModel.getInfo().getTitle());
        AppLogger.debug("DDVideoManager", "clearRes" + mVideoDetialListModel.getInfo().getTitle());
        mPlayer.release(false);
        isRelease = true;
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (recoverContent != null) {
            recoverContent.removeCallbacks(recoverRunnable);
            recoverContent = null;
        }
    }

    public void notfiLoadEnd(ResultCallback2<Boolean> callback) {
        this.mLoadEnd = callback;
    }

    /**
     * Restarts playback only for the visible page. onPause paused the player without bringing back
     * the overlay.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32288, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment");
            return;
        }
        super.onResume();
        AppLogger.debug(TAG, "onResume" + mVideoDetialListModel.getInfo().getTitle() + mIsVisibleToUser);
        if (mIsVisibleToUser) {
            startPlay();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment");
    }

    /**
     * Listener for bindData's load of the video URL into videoImage.
     */
    ImageLoadListener listener = new ImageCallback(this);

    /**
     * On each start it gives the player the video path again, since onStop's clearRes released it,
     * and shows the first-frame overlay above the player.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32289, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment");
            return;
        }
        super.onStart();
        AppLogger.debug(TAG, "onStart" + mVideoDetialListModel.getInfo().getTitle() + mIsVisibleToUser);
        if (mPlayer != null) {
            mPlayer.setVideoPath(mVideoDetialListModel.getInfo().getVideoUrl());
            videoImage.setVisibility(View.VISIBLE);
            videoImage.setImageBitmap(mFirstFrame);
        }
        AppLogger.debug(TAG, "onStart" + mVideoDetialListModel.getInfo().getTitle() + mPlayer);
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoNewDetailFragment");
    }

    /**
     * Releases the player and cancels both timers every time the fragment stops.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        clearRes();
        AppLogger.debug(TAG, "onStop" + mVideoDetialListModel.getInfo().getTitle() + mIsVisibleToUser);
    }

    /**
     * Only pauses; the overlay stays as it is, and the release waits for onStop.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (mPlayer != null) {
            mPlayer.pause();
        }
        AppLogger.debug(TAG, "onPause" + mVideoDetialListModel.getInfo().getTitle() + mIsVisibleToUser);
    }

    /**
     * Toggles playback from the play button. Pausing sets isUserTouch and shows the play icon.
     * Resuming shows the stop icon and goes through start(), so the overlay fades out.
     */
    private void handlePlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                isUserTouch = true;
                playButton.setImageResource(R.drawable.rich_play);
                mPlayer.pause();
            } else {
                playButton.setImageResource(R.drawable.rich_stop);
                start();
            }
        }
    }


    private ResultCallback2<Boolean> mLoadEnd;
    /**
     * Written by FirstFrameTask on a background thread. Read on the main thread by pausePlay,
     * onStart and videoRunnable. Null until extraction succeeds.
     */
    Bitmap mFirstFrame;

    /**
     * Only wraps super.onCreate in NBS tracing calls, with no PatchProxy check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }
}
