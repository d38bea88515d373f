/*
 * Coordinates one DDVideoView with a VideoControl backend. setVideoPath or the playVideoIn methods
 * choose the backend: the shared DDProgressManager instance for VIDEOPROGRESS, or a
 * ViewVideoControl over the view for MAINPROGRESS. Playback calls such as start, pauseVideo,
 * seekTo and onRelease are then forwarded to that backend and do nothing while none is set. Player
 * events arrive through the VideoPlayerListener methods; size, info, prepared, completion, error
 * and layout events are wrapped in Runnable tasks that are given this manager and posted to
 * BackgroundExecutor. The usual order is setmIDDVideoCallback, setVideoPath, start, then
 * pauseVideo or onRelease. Most methods first ask PatchProxy and return its result unchanged when
 * it reports the call as supported.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.dangdang.buy2.widget.videoview.ijkplayer.render.VideoSurfaceHolder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDVideoManager implements VideoManager {

    private static final String TAG = "DDVideoManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after release(). checkContext, creatVideoView and the view-backed controller paths all
     * test it before use.
     */
    public Context mContext;
    /**
     * 当前播放进度
     */
    private int videoProgress = 0;
    /**
     * Play-type value passed to setVideoPath to select the shared DDProgressManager. The
     * constructors and setCurrentAspectRatio also pass it to the inner view as its render type.
     */
    public static final int VIDEOPROGRESS = 1;
    /**
     * Play-type value that selects a ViewVideoControl driving the DDVideoView directly.
     */
    public static final int MAINPROGRESS = 2;
    /**
     * Null when the manager is built with the context-only constructor, until getVideoView creates
     * a view.
     */
    public DDVideoView videoView;
    /**
     * Set by onPrepared and cleared by onRelease.
     */
    boolean isReady = false; //是否ready
    boolean isLoop = false;//是否循环
    /**
     * Duration received in onPrepared. updateSeekProgress scales seek-bar positions by it, so it
     * stays 0 before preparation.
     */
    private long duration;
    /**
     * The posted tasks read this field directly, and every report is skipped while it is null.
     */
    DDVideoCallback mIDDVideoCallback;
    /**
     * Active backend. It is null until a play method or setVideoPath assigns one, and becomes null
     * again after onRelease.
     */
    VideoControl mIVideoControl;

    /**
     * Created once with this manager and handed out unchanged by getOnSeekBarChangeListener.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBarListener(this);

    /**
     * Leaves videoView null; getVideoView builds a view on its first call.
     */
    public DDVideoManager(Context context) {
        this.mContext = context;
    }

    /**
     * Unlike creatVideoView, this constructor does not call setVideoManager on the given view. The
     * view must be non-null, because getVideoView is called on it immediately.
     */
    public DDVideoManager(Context context, DDVideoView videoView) {
        this.mContext = context;
        if (videoView.getVideoView() != null) {
            videoView.getVideoView().setRenderType(VIDEOPROGRESS);
        }
        this.videoView = videoView;
    }

    /**
     * 主进程播放
     */
    public void playVideoInMainProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27062, new Class[0], void.class).isSupported) {
            return;
        }
        if (mContext != null) {
            // Only assigns the controller; no path is set and nothing is started.
            mIVideoControl = ViewVideoControl.create(mContext,videoView);
        }
    }

    public void playVideoInVideoProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27063, new Class[0], void.class).isSupported) {
            return;
        }
        // Switches to the shared DDProgressManager instance without touching the view.
        mIVideoControl = DDProgressManager.obtainInstance();
    }


    /**
     * Fallback used by progressPlayeError. It replaces the controller with a view-backed one and
     * plays url directly on the inner view. It is skipped when there is no inner view or the
     * context has been cleared.
     */
    private void playVideoInMainProgress(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 27064, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (checkVideoPlayer() && mContext != null) {
            mIVideoControl = ViewVideoControl.create(mContext,videoView);
            videoView.getVideoView().setVideoPath(url);
            videoView.getVideoView().start();
        }
    }


    /**
     * 播放状态
     */
    @Override
    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27065, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reports false when no backend is set.
        if (mIVideoControl != null) {
            return mIVideoControl.isPlaying2();
        }
        return false;
    }

    @Override
    public void setVolume(float volume) {
        if (PatchProxy.proxy(new Object[]{volume}, this, changeQuickRedirect, false, 27066, new Class[]{float.class},
                void.class).isSupported) {
            return;
        }
        if (mIVideoControl != null) {
            // Applies the same level to both channels.
            mIVideoControl.setVolume(volume, volume);
        }
    }

    /**
     * 获取videoview，为空时新建
     */
    @Override
    public DDVideoView getVideoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27067, new Class[0],
                DDVideoView.class);
        if (result.isSupported) {
            return (DDVideoView) result.result;
        }
        // Builds the view lazily; it stays null if mContext has already been cleared.
        if (videoView == null) {
            creatVideoView();
        }
        return videoView;
    }

    /**
     * 创建一个新的videoView
     */
    public void creatVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27068, new Class[0], void.class).isSupported) {
            return;
        }
        // Nothing is created after release(), so getVideoView then returns null.
        if (mContext == null) {
            return;
        }
        videoView = new DDVideoView(mContext);
        if (videoView.getVideoView() != null) {
            videoView.getVideoView().setRenderType(VIDEOPROGRESS);
        }
        // Links the view back to this manager; the view has run its own initView in its
        // constructor.
        videoView.setVideoManager(this);
    }


    /**
     * 释放播放器
     */
    @Override
    public void onRelease(boolean isFullScreen) {
        if (PatchProxy.proxy(new Object[]{isFullScreen ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 27069,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "onRelease");
        // Listeners hear STOP before the backend is released, even when no backend is set.
        changeVideoStatus(DDVideoView.PlaybackState.STOP);
        if (mIVideoControl != null) {
            mIVideoControl.releasePlayer(isFullScreen, this);
            // Dropping the controller makes later forwarding calls no-ops until a new backend is
            // chosen.
            mIVideoControl = null;
        }
        isReady = false;
    }

    /**
     * 设置当前视频比例
     */
    @Override
    public void setCurrentAspectRatio(int currentAspectRatio) {
        if (PatchProxy.proxy(new Object[]{currentAspectRatio}, this, changeQuickRedirect, false, 27070, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "setCurrentAspectRatio");
        // Ignored when there is no inner view; invalidate asks the view to redraw at the new
        // ratio.
        if (checkVideoPlayer()) {
            videoView.getVideoView().setAspectRatio(currentAspectRatio);
            videoView.getVideoView().setRenderType(VIDEOPROGRESS);
            videoView.invalidate();
        }
    }

    /**
     * 重置播放器以及其相关属性
     */

    @Override
    public void resetPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27071, new Class[0], void.class).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "resetPlay");
        // Unlike onRelease, this keeps mIVideoControl and isReady and only resets the backend.
        changeVideoStatus(DDVideoView.PlaybackState.STOP);
        if (mIVideoControl != null) {
            mIVideoControl.reset();
        }
    }

    /**
     * 判断播放器是否初始化
     */
    final boolean checkVideoPlayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27072, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (videoView == null) {
            return false;
        }
        if (videoView.getVideoView() != null) {
            return true;
        }
        return false;
    }

    /**
     * 播放出错时改在主进程播放
     */
    @Override
    public void progressPlayeError(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 27073, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Switches to view-backed playback of the same url on the main process.
        playVideoInMainProgress(url);
    }


    /**
     * 设置videoview的大小
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        if (PatchProxy.proxy(new Object[]{width, height, sarNum, sarDen}, this, changeQuickRedirect, false, 27074,
                new Class[]{int.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        // A zero dimension is ignored, so no task is posted for it.
        if (width == 0 || height == 0) {
            return;
        }
        // The values are captured in the task, which rechecks the context and view when it runs.
        BackgroundExecutor.getInstance().post(new VideoSizeChangeTask(this,width,height,sarNum,sarDen));
    }


    /**
     * what为3时取消封面
     */
    @Override
    public void onInfo(int what) {
        if (PatchProxy.proxy(new Object[]{what}, this, changeQuickRedirect, false, 27075, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // Other info codes are ignored.
        if (what == 3) {
            BackgroundExecutor.getInstance().post(new DismissCoverTask(this));
        }
    }


    /**
     * 检查Context
     */
    final boolean checkContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27076, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mContext == null) {
            return false;
        }
        // A finishing Activity counts as unusable, so tasks that run while it closes report
        // nothing.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * ready
     */
    @Override
    public void onPrepared(long duration) {
        if (PatchProxy.proxy(new Object[]{duration}, this, changeQuickRedirect, false, 27077,
                new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        // Stored before posting, so updateSeekProgress can use the duration at once.
        isReady = true;
        this.duration = duration;
        BackgroundExecutor.getInstance().post(new PreparedTask(this,duration));
    }

    /**
     * 播放完成
     */
    @Override
    public void onCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27078, new Class[0], void.class).isSupported) {
            return;
        }
        // getVideoProgress returns 0 from here until a later pause stores a new position.
        videoProgress = 0;
        BackgroundExecutor.getInstance().post(new CompletionTask(this));
    }


    @Override
    public void onBufferingUpdate(int i) {

    }

    @Override
    public void onError(int what, int extra) {
        if (PatchProxy.proxy(new Object[]{what, extra}, this, changeQuickRedirect, false, 27079,
                new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // The task receives only this manager, not what or extra.
        BackgroundExecutor.getInstance().post(new ErrorTask(this));
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void refreshLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27080, new Class[0], void.class).isSupported) {
            return;
        }
        // The layout refresh runs later, as a task that is given this manager.
        BackgroundExecutor.getInstance().post(new VideoLayoutTask(this));
    }


    @Override
    public void setmIDDVideoCallback(DDVideoCallback mIDDVideoCallback) {
        // Not routed through PatchProxy; it replaces any earlier callback.
        this.mIDDVideoCallback = mIDDVideoCallback;
    }

    /**
     * 根据拖动进度刷新播放时间
     */

    final void updateSeekProgress(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 27081, new Class[]{SeekBar.class},
                void.class).isSupported) {
            return;
        }
        // A zero max would divide by zero, so nothing is reported.
        if (seekBar.getMax() == 0) {
            return;
        }
        // Maps the bar position onto the duration using long arithmetic. For example, duration
        // 60000 with progress 25 of max 100 gives 60000*25/100 = 15000. Before onPrepared the
        // duration is 0, so the result is 0.
        long progressTime = duration * seekBar.getProgress() / seekBar.getMax();
        if (mIDDVideoCallback != null) {
            // The raw bar value is passed as progress, widened to float.
            mIDDVideoCallback.refreshPlayTime(progressTime, seekBar.getProgress());
        }
    }

    @Override
    public SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener() {
        return onSeekBarChangeListener;
    }

    @Override
    public long getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27082, new Class[0],
                long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (mIVideoControl != null) {
            // Returns 0 when no backend is set.
            return mIVideoControl.getCurrentPosition();
        }
        return 0;
    }

    public void setLooping(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    public int getVideoProgress() {
        return this.videoProgress;
    }

    /**
     * 暂停播放器
     */
    @Override
    public void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27083, new Class[0], void.class).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "pauseVideo" + getCurrentPosition());
        // The status goes out first, then the position is saved, then the backend is paused. The
        // saved long is cast to int, so positions beyond Integer.MAX_VALUE would wrap.
        changeVideoStatus(DDVideoView.PlaybackState.PAUSE);
        videoProgress = (int) getCurrentPosition();
        if (mIVideoControl != null) {
            mIVideoControl.pause3(this);
        }
    }


    public void changeVideoStatus(DDVideoView.PlaybackState videoStatus) {
        if (PatchProxy.proxy(new Object[]{videoStatus}, this, changeQuickRedirect, false, 27084,
                new Class[]{DDVideoView.PlaybackState.class}, void.class).isSupported) {
            return;
        }
        if (mIDDVideoCallback != null) {
            mIDDVideoCallback.onVideoStatusChange(videoStatus);
        }
    }

    @Override
    public void seekTo(int progressTime) {
        if (PatchProxy.proxy(new Object[]{progressTime}, this, changeQuickRedirect, false, 27085, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "seekTo" + progressTime);
        if (mIVideoControl != null) {
            mIVideoControl.seekTo2(progressTime);
        }
    }

    @Override
    public void onSurfaceCreated(@NonNull VideoSurfaceHolder holder, int width, int height) {
        if (PatchProxy.proxy(new Object[]{holder, width, height}, this, changeQuickRedirect, false, 27086,
                new Class[]{VideoSurfaceHolder.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        if (mIVideoControl != null) {
            AppLogger.debug(TAG, "onSurfaceCreated");
            // Only a non-null Surface is passed on; width and height are not forwarded.
            if (holder.getSurfaceHolder() != null && holder.getSurfaceHolder().getSurface() != null) {
                mIVideoControl.setSurface(holder.getSurfaceHolder().getSurface());
            }

        }

    }


    @Override
    public void onSurfaceChanged(@NonNull Surface v, boolean isOnLayout, int format, int width, int height) {
        if (PatchProxy.proxy(new Object[]{v, isOnLayout ? (byte) 1 : (byte) 0, format, width, height}, this, changeQuickRedirect,
                false, 27087, new Class[]{Surface.class, boolean.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        if (mIVideoControl != null) {
            AppLogger.debug(TAG, "onSurfaceChanged");
            // Forwards all five values, in order, into updateSurface's parameters.
            mIVideoControl.updateSurface(v, isOnLayout, format, width, height);
        }

    }

    /**
     * Overload without layout data, forwarded to changeSurface.
     */
    public void onSurfaceChanged(@NonNull Surface holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 27088, new Class[]{Surface.class},
                void.class).isSupported) {
            return;
        }
        if (mIVideoControl != null) {
            AppLogger.debug(TAG, "onSurfaceChanged");
            mIVideoControl.changeSurface(holder);
        }

    }

    @Override
    public void onSurfaceDestroyed(@NonNull VideoSurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 27089,
                new Class[]{VideoSurfaceHolder.class}, void.class).isSupported) {
            return;
        }
        // Returns before touching the backend when the manager has no view.
        if (videoView == null) {
            return;
        }
        if (mIVideoControl != null) {

            AppLogger.debug(TAG, "onSurfaceDestroyed");
            mIVideoControl.releaseSurface(holder);
        }
    }

    @Override
    public void setVideoPath(String url, int playType) {
        if (PatchProxy.proxy(new Object[]{url, playType}, this, changeQuickRedirect, false, 27090,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "setVideoPath");
        // Any other playType keeps the current controller, so the path goes to whatever backend
        // was set before, or nowhere if none was.
        if (playType == VIDEOPROGRESS) {
            mIVideoControl = DDProgressManager.obtainInstance();
        } else if (playType == MAINPROGRESS) {
            // With a cleared context, the previous controller is kept.
            if (mContext != null) {
                mIVideoControl = ViewVideoControl.create(mContext,videoView);
            }

        }

        if (mIVideoControl != null) {
            // This manager is passed in as the VideoPlayerListener.
            mIVideoControl.setDataSource(url, videoView, this);
        }


    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27091, new Class[0], void.class).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "start");
        if (mIVideoControl != null) {
            // Call after setVideoPath; without a backend this does nothing.
            mIVideoControl.start3();
        }
    }

    @Override
    public void release() {
        // Only clears the context; the view and controller are kept, so onRelease is the call that
        // releases the backend.
        if (mContext!=null){
            mContext = null;
        }
    }


}
