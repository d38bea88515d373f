/*
 * Shows one video item as a full page: a cover image and overlay, a player view, a controls panel
 * (seek bar and times) and a content panel. The item is passed in the arguments and handed to a
 * presenter, which drives the page by calling back show, play, hide, refresh and share. Playback
 * starts and stops with the visibility hint and lifecycle. Player callbacks swap between the cover
 * and the player view and start a 100 ms ticker that moves the seek bar and elapsed time. Two
 * handlers run the ticker and a 3 s restore of hidden content; clearRes cancels and nulls both,
 * and becoming visible again recreates them.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoCallback;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentPresenterImp;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder.IBindVideoDetail;
import com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder.VideoDetailContentHolder;
import com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder.VideoDetailControlHolder;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.DateUtils;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 类说明：视频内容视图
 */
@NBSInstrumented
public class VideoDetailFragment extends NormalFragment implements VideoDetailFragmentContract.V {
    /**
     * 是否可见
     * Whether it is visible to the user
     */
    private boolean mIsVisibleToUser;
    /**
     * Argument key under which newInstance stores the serialized item; onViewCreated and
     * setUserVisibleHint read it back to rebind the presenter.
     */
    private static final String DATA_KEY = "VideoDetailFragment";
    private static final String TAG = "VideoDetailFragment";
    /**
     * Trace unit for the performance instrumentation hooks called from the lifecycle methods.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Created in onViewCreated and replaced each time the page becomes visible again after setup,
     * so callers always see the current instance.
     */
    VideoDetailFragmentContract.P mP = null;

    //进度条更新  handler
    Handler handler = new Handler();
    /**
     * Progress ticker: each run calls setSeekBar, which posts this runnable again 100 ms later
     * until the bar reaches its maximum.
     */
    final Runnable runnable = new Runnable() {
        public void run() {
            setSeekBar(control.seekVideo);
        }
    };
    /**
     * Runs recoverRunnable 3 s after content is hidden; set to null by clearRes and recreated in
     * setUserVisibleHint.
     */
    private Handler recoverContent = new Handler();
    //延时后恢复被隐藏的内容
    //Restores the hidden content after a delay
    private final Runnable recoverRunnable = () -> {
        // Only toggles back if the presenter still reports the hidden state, so a content panel
        // the user already restored is not switched again.
        if (mP.isHide()) {
            mP.pageSwitch();
        }
    };
    /**
     * Spacer below the video; show makes it visible only for rates below 1.
     */
    private View bottomPlace;
    /**
     * 视频播放器
     * Video player
     */
    DDVideoView playRootView;
    /**
     * Cover image shown whenever the player view is hidden (stop, error, ready, completion,
     * leaving the page).
     */
    ImageView videoImage;
    ImageView layer;
    ImageView playButton;
    /**
     * 是否播放完毕
     * Whether playback has finished
     */
    boolean playDone = false;
    /**
     * 控制板
     * Control panel
     */
    VideoDetailControlHolder control;
    /**
     * 内容板
     * Content Board
     */
    private IBindVideoDetail content;
    /**
     * 主控画面
     * Main Control Screen
     */
    VideoManager iddVideoManager;
    /**
     * Set when the user pauses a playing video with the button; the next play(false) logs one
     * event and clears it.
     */
    private boolean isUserTouch;
    /**
     * True once onViewCreated has finished; until then setUserVisibleHint only records the flag,
     * because views and the player do not exist yet.
     */
    private boolean init = false;//是否onViewCreate

    /**
     * Notified at the start of show, before the page binds its data.
     */
    private ResultCallback2<Boolean> mLoadEnd;

    /**
     * 刷新进度条信息
     * Refresh progress bar information
     */
    @SuppressLint("SetTextI18n")
    final void setSeekBar(SeekBar seekBar) {
        // Progress and max are both in milliseconds (onPrepared sets max to the total duration),
        // so reaching max means the end; pin the bar and stop the ticker.
        if (seekBar.getProgress() >= seekBar.getMax()) {
            seekBar.setProgress(seekBar.getMax());
            handler.removeCallbacks(runnable);
            return;
        }
        if (iddVideoManager != null) {
            seekBar.setProgress((int) iddVideoManager.getCurrentPosition());
            String totalTime;
            // Elapsed time in ms, cut to whole seconds and then to seconds within the hour; e.g.
            // 125000 ms gives 125 s, so 2 min 5 s and the label "02:05". Hours are dropped by the
            // modulo.
            long total = (iddVideoManager.getCurrentPosition() / 1000) % 3600;
            final long totalM = total / 60;
            final long totalS = total % 60;
            totalTime = addZero(totalM) + ":" + addZero(totalS);
            control.useTime.setText(totalTime);
            // Reschedules itself, giving about ten updates per second while playing.
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * Stores the item as a Serializable argument so the fragment can rebuild its presenter data
     * from the arguments.
     */
    public static VideoDetailFragment newInstance(VideoDetialListModel data) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Instrumentation begin/end markers around the inflate.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoDetailFragment", container);
        View view = inflater.inflate(R.layout.video_detail_video_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoDetailFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View controlLayout = view.findViewById(R.id.videoControl);
        View videoContent = view.findViewById(R.id.videoContent);
        bottomPlace = view.findViewById(R.id.bottomPlace);
        // The player view must be found before setCallback, which registers on its manager.
        playRootView = view.findViewById(R.id.playView);
        //播放器前置准备
        //IDD player preparation
        iddVideoManager = playRootView.getVideoManager();
        // Control mode 0 and hidden built-in controls: this page uses its own control panel
        // instead of the player's.
        playRootView.getController().setControlMode(0);
        playRootView.getController().hideControls();
        setCallback();

        videoImage = view.findViewById(R.id.videoImage);
        layer = view.findViewById(R.id.layer);
        playButton = view.findViewById(R.id.playButton);
        // Hidden at first; hide(true) shows it when the content panel is hidden.
        playButton.setVisibility(View.GONE);
        //控制器和页面Holder初始化
        //Initialization of controller and page Holder
        control = new VideoDetailControlHolder();
        // Must be injected before the seek bar listener is attached below.
        control.inject(controlLayout);
        content = new VideoDetailContentHolder();
        content.inject(videoContent);

        //播放/停止 button
        playButton.setOnClickListener(click -> {
            // Marks only pauses started by the user, so the next play(false) logs the event.
            if (iddVideoManager != null && iddVideoManager.isPlaying())
                isUserTouch = true;
            // Toggles on the player's real state, not the presenter's, and swaps the icon to
            // match.
            if (mP != null && iddVideoManager != null) {
                if (iddVideoManager.isPlaying()) {
                    playButton.setImageResource(R.drawable.rich_play);
                    iddVideoManager.pauseVideo();

                } else {
                    playButton.setImageResource(R.drawable.rich_stop);
                    iddVideoManager.start();
                }
            }
        });
        //关闭按钮
        //Close button
        EasyTextView close = view.findViewById(R.id.close);
        // A tap anywhere on the page asks the presenter to switch between showing and hiding the
        // panels.
        view.setOnClickListener(click -> {
            //关闭切换页面
            //Turn off page switching
            mP.pageSwitch();
        });
        close.setOnClickListener(click -> {
            //关闭页面
            //Close the page
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        //Presenter绑定数据
        //Presenter binding data
        mP = new VideoDetailFragmentPresenterImp(getContext(), this);

        // Binding data makes the presenter call back into show, which needs the holders created
        // above.
        if (getArguments() != null)
            mP.bindData((VideoDetialListModel) getArguments().get(DATA_KEY));

        //seekBar拖动绑定iddVideoManager
        //Seek Bar Drag Binding iddVideoManager
        control.seekVideo.setOnSeekBarChangeListener(iddVideoManager.getOnSeekBarChangeListener());
        // Set only after views, holders and presenter are ready, so setUserVisibleHint can use
        // them from now on.
        init = true;

        //判断状态是否播放
        if (mIsVisibleToUser) {
            // If the page was made visible before its view existed, start playback now that the
            // player is ready.
            AppLogger.debug(TAG, "mIsVisibleToUser" + mP.getData().getInfo().getTitle());
            mP.play(true);
        }
    }

    /**
     * 字符串补零
     * String Complement Zero
     */
    final String addZero(long time) {
        // Pads single digits with a leading zero: 5 gives "05", 12 stays "12".
        String timeNew = String.valueOf(time);
        try {
            if (timeNew.length() == 1) {
                timeNew = 0 + String.valueOf(timeNew);
            }
        } catch (Exception e) {
            timeNew = "00";
        }
        return timeNew;
    }

    /**
     * destroy前保存状态
     * save state in DestroyView
     */
    @Override
    public void onDestroyView() {
        // Saves the player's progress through the presenter so playback can resume from it if the
        // view is created again.
        super.onDestroyView();
        if (iddVideoManager != null) {
            mP.savePrepared(iddVideoManager.getVideoProgress());
        }
    }

    /**
     * 清除资源
     * Clear Resources
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and cancels both handlers when the fragment itself is destroyed.
        AppLogger.debug(TAG, "onDestroy" + mP.getData().getInfo().getTitle());
        clearRes();
    }

    /**
     * 播放
     * play video
     */
    @Override
    public void play(boolean play) {
        // The icon follows the presenter's play flag, even when play is false and only the state
        // is being refreshed.
        if (mP.isPlay()) {
            playButton.setImageResource(R.drawable.rich_stop);

        } else {
            playButton.setImageResource(R.drawable.rich_play);
        }
        //刷新状态，不播放
        //Refresh state, do not play
        if (play) {
            //重播
            //replay
            if (playDone) {
                // After completion, error or leaving the page, playback restarts from a fresh path
                // load in replay mode instead of resuming.
                playDone = false;
                playRootView.getController().setReplay(true);
                iddVideoManager.setVideoPath(mP.getData().getInfo().getVideoUrl(), 1);
                AppLogger.debug(TAG, "playDone" + mP.getData().getInfo().getTitle());
                return;
            }
            // Normal start: loading the path leads to onPrepared, which starts the player and the
            // ticker.
            loadPlayUrl(mP.getData().getInfo().getVideoUrl());
            AppLogger.debug(TAG, "play" + mP.getData().getInfo().getTitle());
        } else {
            AppLogger.debug(TAG, "stopPlay" + mP.getData().getInfo().getTitle());
            // Saves the current position before pausing so a later play can pick up from it.
            mP.savePrepared(iddVideoManager.getCurrentPosition());
            iddVideoManager.pauseVideo();
            if (isUserTouch) {
                isUserTouch = false;
                // Logged only once per user pause, then the flag is cleared.
                AppLogger.logEvent(mContext, 2119, 7115, "", "", 0, "");
            }
        }
    }

    /**
     * 配置播放资源路径
     * Configuration Play Resource Path
     */
    @Override
    public void loadPlayUrl(String videoUrl) {
        // A new load is never treated as finished, so the replay branch of play is not taken for
        // it.
        playDone = false;
        if (iddVideoManager != null) {
            iddVideoManager.setVideoPath(videoUrl, 1);
        }
    }

    /**
     * 展示数据
     * Display data
     */
    @Override
    public void show(VideoDetialListModel data) {
        // Called before any binding, so the listener hears of the load even if parsing below
        // fails.
        if (mLoadEnd != null)
            mLoadEnd.callback(true, 0);

        try {
            // Rate 1 or more, e.g. "1.5": spacer hidden, button margin 0. Below 1, e.g. "0.56":
            // spacer shown, button lifted 100 dp. Unparsable or missing values throw and take the
            // catch path, which matches the rate-1-or-more layout.
            if (Float.parseFloat(data.getInfo().getVideoRate()) >= 1) {
                bottomPlace.setVisibility(View.GONE);
                if (getContext() != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playButton.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, CommonUtils.dip2px(getContext(), 0));
                    playButton.setLayoutParams(layoutParams);
                }
            } else {
                bottomPlace.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playButton.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, CommonUtils.dip2px(getContext(), 100));
                    playButton.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            if (getContext() != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playButton.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, CommonUtils.dip2px(getContext(), 0));
                playButton.setLayoutParams(layoutParams);
            }
            bottomPlace.setVisibility(View.GONE);
        }

        // Cover image is loaded only when an image URL is present; otherwise the view keeps what
        // it had.
        if (data != null && data.getInfo() != null && !CommonUtils.isEmpty(data.getInfo().getVideoImgUrl())) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), data.getInfo().getVideoImgUrl(), videoImage, mOptions, null);
        }
        // Both panels bind the presenter with the data so their own clicks can call back into it.
        control.bind(mP, data);
        content.bind(mP, data);
    }

    /**
     * 隐藏控制器和数据
     * Hide controllers and data
     */
    @Override
    public void hide(boolean hide) {
        // Hiding starts a 3 s countdown after which recoverRunnable may switch the page back.
        if (hide) {
            if (recoverContent != null) {
                recoverContent.postDelayed(recoverRunnable, 3000);
            }
        } else {
            if (recoverContent != null) {
                // Showing again cancels any pending restore.
                recoverContent.removeCallbacks(recoverRunnable);
            }
        }
        // The two panels are opposite: hiding content shows the controls, and the play button is
        // visible only while content is hidden.
        content.setHide(hide);
        control.setHide(!hide);
        playButton.setVisibility(!hide ? View.GONE : View.VISIBLE);
    }

    /**
     * 静音
     * mute state
     */
    @Override
    public void mute(boolean mute) {
        if (iddVideoManager != null) {
            // Volume 1 for sound, 0 for mute; nothing happens when there is no player manager.
            iddVideoManager.setVolume(mute ? 0 : 1);
        }
    }

    /**
     * 刷新内容
     * refresh content data
     */
    @Override
    public void refreshContent(VideoDetialListModel data) {
        // Rebinds only the content panel, e.g. after the share count changes.
        content.bind(mP, data);
    }

    /**
     * 刷新控制器
     * refresh control data
     */
    @Override
    public void refreshControl(VideoDetialListModel data) {
        control.bind(mP, data);
    }

    /**
     * 刷新计时
     * refresh timer
     */
    @Override
    public void resetTimer() {
        // Restarts the 3 s countdown so user activity keeps the panels hidden longer.
        if (recoverContent != null) {
            recoverContent.removeCallbacks(recoverRunnable);
            recoverContent.postDelayed(recoverRunnable, 3000);
        }
    }

    /**
     * 通过协议跳转相关页面
     * Jump related pages by agreement
     */
    @Override
    public void jump(String type, String data) {
        // Type and data go through StringUtils.checkNull before the dispatcher resolves the
        // action.
        UrlDispatcher.getInstance()
                .resolveAction(getContext(), StringUtils.checkNull(type)).setData(StringUtils.checkNull(data)).dispatch();

    }

    /**
     * Pauses for the share dialog and restores the earlier play state when it closes.
     */
    @Override
    public void share(ShareInfo info) {
        //记录播放状态
        if (iddVideoManager != null)
            mP.savePlayStatus(iddVideoManager.isPlaying());

        // The playing flag is saved first because this call pauses the player.
        mP.play(false);
        MobaShareFragment shareFragment = MobaShareFragment.newInstance(info, false);
        shareFragment.show(getChildFragmentManager(), "moba_share");
        shareFragment.setSelectListener(channel -> {
            //刷新数据
            mP.getData().getShareInfo().setShareNum(mP.getData().getShareInfo().getShareNum() + 1);
            refreshContent(mP.getData());
        });
        // The finally block restores the saved play state even if dismissing the dialog throws.
        shareFragment.setCloseListener(() -> {
            try {
                shareFragment.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                //恢复播放状态
                mP.play(mP.getPlayStatus());
            }
        });
    }

    /**
     * 是否显示
     * is show
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated only the flag is recorded; onViewCreated uses it to start playback.
        if (init)
            if (isVisibleToUser) {
                // clearRes nulls both handlers when the page is hidden, so they are recreated here
                // before the ticker or countdown can be posted.
                handler = new Handler();
                recoverContent = new Handler();
                mP = new VideoDetailFragmentPresenterImp(getContext(), this);

                if (getArguments() != null)
                    mP.bindData((VideoDetialListModel) getArguments().get(DATA_KEY));
                // Play state 1 on visible and 0 on hidden are passed to the player controller.
                playRootView.getController().setPlayState(1);
                mP.play(true);
            } else {
                // Marks playback finished so the next play(true) takes the replay branch with a
                // fresh load.
                playDone = true;
                mP.play(false);
                playRootView.getController().setPlayState(0);
                // Releases the player on leaving the page, then shows the cover and overlay again.
                clearRes();
                videoImage.setVisibility(View.VISIBLE);
                layer.setVisibility(View.VISIBLE);
            }
        mIsVisibleToUser = isVisibleToUser;
    }


    /**
     * 新页面后恢复playView位置
     * Restore playView position in new pages
     */
    final void reAddView() {
        // Moves the player view to child index 0 of its parent so it is drawn first, under the
        // cover, overlay and panels added after it.
        if (playRootView.getParent() != null && playRootView.getParent() instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) playRootView.getParent();
            ViewUtils.removeFromParent(playRootView);
            group.addView(playRootView, 0);
        }
    }

    //初始化回调
    //Initialization Callback
    private void setCallback() {
        iddVideoManager.setmIDDVideoCallback(new DDVideoCallback() {
            @Override
            public void onPrepared(Long totalTime) {
                // Starts as soon as the source is ready; the calls below set up the seek bar and
                // total time.
                iddVideoManager.start();
                AppLogger.debug(TAG, "onPrepared" + mP.getData().getInfo().getTitle());
                // Same formatting as setSeekBar: e.g. 95000 ms gives 95 s, so "01:35".
                long total = (totalTime / 1000) % 3600;
                final long totalM = total / 60;
                final long totalS = total % 60;
                reAddView();
                // Max is the total duration in milliseconds, matching the position values used as
                // progress.
                control.seekVideo.setMax(Integer.parseInt(String.valueOf(totalTime)));
                control.seekVideo.setProgress((int) iddVideoManager.getCurrentPosition());
                control.totalTime.setText(addZero(totalM) + ":" + addZero(totalS));
                // The handler is null after clearRes, so the ticker is only started while the page
                // is active.
                if (handler != null) {
                    handler.postDelayed(runnable, 100);
                }

            }

            @Override
            public void onError() {
                AppLogger.debug(TAG, "onError" + mP.getData().getInfo().getTitle());

                // On error the page shows the cover and marks playback finished, so the next play
                // does a full reload.
                playButton.setImageResource(R.drawable.rich_play);
                mP.play(false);
                playDone = true;
                videoImage.setVisibility(View.VISIBLE);
                playRootView.setVisibility(View.GONE);
                layer.setVisibility(View.VISIBLE);
                control.seekVideo.setProgress(0);
            }

            @Override
            public void onCompletion() {
                AppLogger.debug(TAG, "onCompletion" + mP.getData().getInfo().getTitle());

                // On completion the stop icon is set and the presenter is asked to play; playDone
                // makes the later play(true) on this page load the video again in replay mode.
                playButton.setImageResource(R.drawable.rich_stop);
                mP.play(true);
                playDone = true;
                videoImage.setVisibility(View.VISIBLE);
                playRootView.setVisibility(View.GONE);
                layer.setVisibility(View.VISIBLE);
                control.seekVideo.setProgress(0);
            }

            @Override
            public void refreshPlayTime(long currentTime, float progress) {
                // The time is cut to an int before DateUtils formats it.
                control.useTime.setText(DateUtils.formatTime((long) (int) currentTime));
                control.seekVideo.setProgress((int) progress);

            }

            @Override
            public void onVideoStatusChange(DDVideoView.PlaybackState status) {
                AppLogger.debug(TAG, "onVideoStatusChange" + status + mP.getData().getInfo().getTitle());

                // The player view is shown only once playback runs; stop, error and ready bring
                // the cover back and reset the bar.
                if (status == DDVideoView.PlaybackState.PLAYING) {
                    playRootView.setVisibility(View.VISIBLE);
                } else if (status == DDVideoView.PlaybackState.STOP || status == DDVideoView.PlaybackState.ERROR || status == DDVideoView.PlaybackState.READY) {
                    videoImage.setVisibility(View.VISIBLE);
                    layer.setVisibility(View.VISIBLE);
                    playRootView.setVisibility(View.GONE);
                    control.seekVideo.setProgress(0);
                }
            }

            @Override
            public void dismissCover() {
                AppLogger.debug(TAG, "dismissCover" + mP.getData().getInfo().getTitle());
                // Hides the cover and overlay so the playing video can be seen.
                videoImage.setVisibility(View.GONE);
                layer.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

    }

    //清除相关资源
    //Clear related resources
    private void clearRes() {
        // Pauses only if playing, then releases the player, shows the content panel and stops both
        // handlers.
        AppLogger.debug(TAG, "clearRes" + mP.getData().getInfo().getTitle());

        if (iddVideoManager != null) {
            if (iddVideoManager.isPlaying())
                iddVideoManager.pauseVideo();
            AppLogger.debug("DDVideoManager", "clearRes" + mP.getData().getInfo().getTitle());

            iddVideoManager.onRelease(false);
        }
        // hide(false) also cancels the pending restore, before the handlers are cleared below.
        hide(false);
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }

        if (recoverContent != null) {
            recoverContent.removeCallbacks(recoverRunnable);
            recoverContent = null;
        }
    }

    /**
     * Transparent placeholder, error and fallback images, so nothing shows over the cover view
     * while loading or on failure.
     */
    private RequestBuilder mOptions = new RequestBuilder().setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent).setFallback(R.drawable.transparent);

    /**
     * Stores the listener that show calls with (true, 0).
     */
    public void notfiLoadEnd(ResultCallback2<Boolean> loadEnd) {
        this.mLoadEnd = loadEnd;
    }

    /**
     * 恢复播放状态
     * Restore play state
     */
    @Override
    public void onResume() {
        // Instrumentation markers bracket the resume work.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoDetailFragment");
        super.onResume();
        AppLogger.debug(TAG, "onResume" + mP.getData().getInfo().getTitle());
        // Resumes playback only for the page the user is currently shown.
        if (mIsVisibleToUser) {
            mP.play(true);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoDetailFragment");
    }

    /**
     * 视频停止
     * Video Stop
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
        AppLogger.debug(TAG, "onPause" + mP.getData().getInfo().getTitle());
        // Always pauses and saves the position through the presenter when the fragment pauses.
        mP.play(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // Instrumentation markers bracket the start callback.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoDetailFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.VideoDetailFragment");
    }
}
