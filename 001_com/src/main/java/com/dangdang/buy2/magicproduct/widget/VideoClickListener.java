/*
 * Dispatches clicks from the video controls by view id to MagicVideoView actions: close, play or
 * reload, the play-pause toggle, full screen, taps on the video surface, mute and leaving the
 * small window. It reads and writes the view's fields directly (playState, playStarted, prepared,
 * seeking, muted), so it shares state with the view. Every path ends with the instrumentation exit
 * and tracking calls.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVideoView videoView;


    VideoClickListener(MagicVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19910, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        final int id = view.getId();
        if (id == R.id.etv_video_close || id == R.id.close_in_fullscreen) {
            videoView.stopPlayback();
        } else if (id == R.id.etv_reload || id == R.id.video_img_play) {
            // Resumes only when the state is PAUSE and playback had already started; any other
            // state starts playback from the beginning.
            if (videoView.playState == VideoPlayerController.PlayState.PAUSE && videoView.playState != VideoPlayerController.PlayState.ERROR && videoView.playStarted) {
                videoView.resumePlayback();
            } else {
                videoView.startPlayback();
                //非WiFi下播放提示
                if (!videoView.isWifiConnected() && !videoView.canUseMobileData()) {
                    ToastManager.getInstance(videoView.getContext()).show("当前非WIFI播放，注意流量消耗", 3000);
                }
            }
        } else if (id == R.id.iv_video_play) {
            // The video is prepared on demand the first time the toggle is pressed before
            // preparation.
            if (!videoView.prepared) {
                videoView.prepareVideo();
            }
            // Selection on playButton is flipped from the clicked view's current state, and the
            // branch below reads the clicked view's state. The two match when the clicked view is
            // playButton, so selected then means playing.
            videoView.playButton.setSelected(!view.isSelected());
            if (view.isSelected()) {
                if (videoView.seeking) {
                    videoView.seeking = false;
                }
                videoView.showPlaying();
            } else {
                videoView.showPaused();
            }
        } else if (id == R.id.iv_ful_screen) {
            videoView.toggleFullScreen();
        } else if (id == R.id.dv_product) {
            // A tap on the surface first reveals hidden controls; only a tap while they are
            // visible switches full screen.
            if (videoView.controllerLayout.getVisibility() != View.VISIBLE) {
                videoView.showControllerTemporarily();
            } else {
                videoView.toggleFullScreen();
            }
        }else if (id == R.id.window_mute|| id == R.id.mute) {
            // The field is flipped first, then the new value is pushed to the player.
            videoView.muted = !videoView.muted;
            videoView.setMuted(videoView.muted);
        } else if (id == R.id.exit) {
            // Exit acts only while the weak player reference is live. It hides the window
            // background, releases and stops playback, then tells the player to leave window mode.
            if (videoView.playerRef != null && videoView.playerRef.get() != null) {
                videoView.findViewById(R.id.window_bg_layout).setVisibility(View.GONE);
                videoView.releasePlayer();
                videoView.stopPlayback();
                videoView.playerRef.get().onExitWindow();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
