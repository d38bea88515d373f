/*
 * Handles clicks on the video player's controls, telling buttons apart by view id and working
 * through MagicVideoView's fields and static helpers. The branches cover toggling fullscreen,
 * closing, starting or resuming, play and pause, showing the controllers, leaving the floating
 * window, and muting. The instrumentation enter and exit calls bracket every path.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.main.MagicVideoControl;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 控制条点击监听播放停止按钮点击监听。
 *
 */
@NBSInstrumented
public final class VideoControlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVideoView videoView;

    /**
     * 构造器。
     *
     * @param videoView 播放器本身。
     */
    VideoControlClickListener(MagicVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16775, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_ful_screen:
                MagicVideoView.toggleFullscreen(videoView);
                break;
            // The close button in fullscreen and the close icon both reset the player.
            case R.id.close_in_fullscreen:
                videoView.resetPlayer();
                break;
            case R.id.video_img_play:
            case R.id.etv_reload:
                // Resumes only in the PAUSE state with playing still set; any other state starts
                // the player anew.
                boolean triggerRestoration = (videoView.playState == MagicVideoView.PlayState.PAUSE && videoView.playState != MagicVideoView.PlayState.ERROR && videoView.playing);
                if (triggerRestoration) {
                    videoView.resumeIfReady();
                } else {
                    videoView.startPlayer();
                    // The three-second toast shows only when both isWifiConnected and
                    // isMobileConnected return false.
                    if (!MagicVideoView.isWifiConnected(videoView) && !MagicVideoView.isMobileConnected(videoView)) {
                        ToastManager.getInstance(videoView.getContext()).showWithDuration("当前非WIFI播放，注意流量消耗", 3000);
                    }

                }
                break;
            case R.id.etv_video_close:
                videoView.resetPlayer();
                break;
            case R.id.iv_video_play:
                // Once prepared, playButton is set to the inverse of v's selected state, and v's
                // state then picks start or pause; starting also clears seeking, which
                // VideoProgressUpdater sets at the end. Before preparation the tap only prepares.
                if (videoView.prepared) {
                    videoView.playButton.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        if (videoView.seeking) {
                            videoView.seeking = false;
                        }
                        videoView.startPlayback();
                    } else {
                        videoView.pausePlayback();
                    }
                } else {
                    MagicVideoView.prepareForPlayback(videoView);
                }
                break;
            case R.id.dv_product:
                // A tap on the video toggles fullscreen when the controllers are visible, and
                // otherwise only shows them.
                if (videoView.controllerLayout.getVisibility() == View.VISIBLE) {
                    MagicVideoView.toggleFullscreen(videoView);
                } else {
                    videoView.showControllers();
                }
                break;
            case R.id.exit:
                // Leaving the floating window needs a host from parentCallbackRef: the window
                // background is hidden, state is saved and the player stopped before the host
                // releases the video. Without a host the tap does nothing.
                if (null != videoView.parentCallbackRef && null != videoView.parentCallbackRef.get()) {
                    MagicVideoControl host = videoView.parentCallbackRef.get();
                    videoView.findViewById(R.id.window_bg_layout).setVisibility(View.GONE);
                    MagicVideoView.saveState(videoView);
                    MagicVideoView.stopPlayer(videoView);
                    host.releaseVideo();
                }
                break;
            case R.id.mute:
            case R.id.window_mute: {
                // Both mute buttons flip the same flag and apply it.
                videoView.muted = !videoView.muted;
                videoView.setMuted(videoView.muted);
            }
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
