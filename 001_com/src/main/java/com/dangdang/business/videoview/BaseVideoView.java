/*
 * Frame view that inflates a layout holding an IjkVideoView and paints a black background. It
 * wires up prepared, error, completion and player listeners, plus a global layout listener, each
 * as a separate object holding this view. Shared state lives in package-private fields such as
 * handler, progressTask, duration, seekPosition and controller, which those helper objects and the
 * static helpers read and write. Progress is driven by posting progressTask on handler, and
 * resumeFromSeekPosition cancels any pending post before seeking to seekPosition and restarting.
 */
package com.dangdang.business.videoview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkPlayerListener;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView;
import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BaseVideoView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    IjkVideoView videoView;
    PlaybackCallback controller;

    Handler handler = new Handler();
    long duration;
    private String source = null;
    int seekPosition = 0;

    boolean prepared;

    Runnable progressTask = new PlaybackUpdateTask(this);

    Context context;

    /**
     * Field initializers run after super() returns and before the constructor body, so every
     * listener below exists by the time inflateLayout calls bindListeners.
     */
    IjkPlayerListener playerListener = new VideoViewStateListener(this);

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarProgressListener(this);

    IMediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);

    IMediaPlayer.OnErrorListener errorListener = new VideoErrorListener(this);

    IMediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ParentRestoreListener(this);

    public enum PlayState {
        NONE,
        PLAYING,
        PAUSE,
        STOP,
        ERROR,
        READY;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 根据进度条位置换算播放位置
     */
    static void seekToProgress(BaseVideoView view, SeekBar bar) {
        // Maps the bar's progress onto the media duration. With duration 60000, progress 30 and
        // max 100, the position is 60000 * 30 / 100 = 18000. A max of 0 is skipped to avoid
        // dividing by zero, and multiplying first keeps precision in long arithmetic.
        if (!PatchProxy.proxy(new Object[]{bar}, view, changeQuickRedirect, false, 2587, new Class[]{SeekBar.class}, Void.TYPE).isSupported
                && bar.getMax() != 0) {
            long position = view.duration * bar.getProgress() / bar.getMax();
            if (view.controller != null) {
                TimeUtils.formatTime((long) (int) position);
            }
        }
    }

    /**
     * 从记录的位置继续播放
     */
    static void resumeFromSeekPosition(BaseVideoView view) {
        // Drops any pending progressTask, seeks to the stored seekPosition, starts playback and
        // records PLAYING, in that order.
        if (!PatchProxy.proxy(new Object[0], view, changeQuickRedirect, false, 2580, new Class[0], Void.TYPE).isSupported) {
            view.handler.removeCallbacks(view.progressTask);
            view.videoView.seekTo(view.seekPosition);
            view.videoView.start();
            view.setPlayState(PlayState.PLAYING);
        }
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2568, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // attachToRoot is true, so the layout's children become children of this view and
        // findViews can reach the player.
        LayoutInflater.from(context).inflate(R.layout.dd_video_view, this, true);
        findViews();
        bindListeners();
    }

    private void findViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setBackgroundColor(Color.BLACK);
        videoView = (IjkVideoView) findViewById(R.id.ijk_player);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setPlayerListener(playerListener);
        // Registered once per view and not removed here, so it fires on every global layout pass
        // of this view's tree.
        this.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void setPlayState(PlayState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 2574, new Class[]{PlayState.class}, Void.TYPE).isSupported) {
            return;
        }
    }
}
