/*
 * Routes clicks from the product video view's controls to actions on ProductDetailVideoView,
 * choosing by view id: close and reset, play or pause, full-screen toggle, reload or resume, mute,
 * leaving the floating window, and taps on the video surface. The listener keeps no state of its
 * own. It reads and writes the video view's fields (prepared, seeking, playState, playing, muted,
 * callback, magicProductRef, controllerLayout) and calls its methods directly.
 */
package com.dangdang.business.product.widget;

import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoControlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductDetailVideoView videoView;

    VideoControlClickListener(ProductDetailVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The monitoring enter hook here, and the exit and click-tracking calls at the end, sit
        // outside the patch check, so they run for every click even when a patch replaces the
        // body.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2248, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            if (id == R.id.close_in_fullscreen || id == R.id.etv_video_close) {
                videoView.reset();
            } else if (id == R.id.iv_video_play) {
                // play() runs only while the view is not prepared, so the first tap sets up
                // playback before the selection state decides between starting and pausing.
                if (!videoView.prepared) {
                    videoView.play();
                }
                videoView.playIcon.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    if (videoView.seeking) {
                        videoView.seeking = false;
                    }
                    videoView.startPlayback();
                } else {
                    videoView.pausePlayback();
                }
            } else if (id == R.id.iv_ful_screen) {
                videoView.toggleFullScreen();
            } else if (id == R.id.etv_reload || id == R.id.video_img_play) {
                // The resume branch is taken only when playState is PAUSED and playing is true.
                // For example, PAUSED with playing false, or any other state, runs the full play
                // path instead.
                if (videoView.playState != ProductDetailVideoView.PlayState.PAUSED || videoView.playState == ProductDetailVideoView.PlayState.ERROR || !videoView.playing) {
                    if (videoView.callback != null) {
                        videoView.callback.onAction();
                    }
                    videoView.play();
                    // The warning toast lasts 3000 ms and appears only when Wi-Fi is off and
                    // mobile playback is not allowed.
                    if (!videoView.isWifiConnected() && !videoView.canUseMobileNetwork()) {
                        ToastManager.with(videoView.getContext()).show("当前非WIFI播放，注意流量消耗", 3000);
                    }
                } else {
                    videoView.resume();
                }
            } else if (id == R.id.window_mute || id == R.id.mute) {
                videoView.muted = !videoView.muted;
                videoView.setMuted(videoView.muted);
            } else if (id == R.id.exit) {
                if (videoView.magicProductRef != null && videoView.magicProductRef.get() != null) {
                    videoView.findViewById(R.id.window_bg_layout).setVisibility(View.GONE);
                    videoView.pausePlayback();
                    videoView.reset();
                    videoView.magicProductRef.get().onExitWindow();
                }
            } else if (id == R.id.dv_product) {
                // A tap on hidden controls only reveals them; a tap while they
                // show toggles full screen.
                if (videoView.controllerLayout.getVisibility() != View.VISIBLE) {
                    videoView.showControls();
                } else {
                    videoView.toggleFullScreen();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
