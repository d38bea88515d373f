/*
 * Handles clicks on the video player's control views and turns each one into an action on the
 * shared VideoView. The play button pauses, resumes or reloads. The full-screen button hands the
 * video back through the view's callback, the mute button toggles sound, and the reload and
 * mobile-data buttons load videoPath again. Clicks on any other id fall through the switch and are
 * only tracked.
 */
package com.dangdang.buy2.video.ui;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.video.callback.VideoCallback;
import com.dangdang.buy2.video.model.VideoInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ControlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoView videoView;

    ControlClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, the method returns early but still calls
        // onClickEventExit and tracks the click, so the instrumentation enter and exit stay paired
        // on both paths.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24355, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.video_img_play:
                // If the player is playing, pause. Otherwise call playOrLoad when isPaused()
                // holds, else load again from videoPath.
                if (this.videoView.isPlayerPlaying()) {
                    this.videoView.pausePlayback();
                    break;
                } else if (this.videoView.isPaused()) {
                    this.videoView.playOrLoad();
                    break;
                } else {
                    this.videoView.loadVideo(this.videoView.videoPath);
                    break;
                }
            case R.id.video_img_full_screen:
                // Both the reference and its target are checked, and when either is null the click
                // does nothing. The view's tag is cast to VideoInfo, so it must hold one or be
                // null.
                if (this.videoView.callbackRef != null && this.videoView.callbackRef.get() != null) {
                    this.videoView.callbackRef.get().unbindVideo((VideoInfo) this.videoView.getTag());
                    break;
                }
                break;
            case R.id.video_img_mute:
                // The field is flipped first and then passed to setMuted, so the field and the
                // player agree, and two clicks return to the starting state.
                this.videoView.muted = !this.videoView.muted;
                this.videoView.setMuted(this.videoView.muted);
                break;
            case R.id.etv_reload:
                this.videoView.loadVideo(this.videoView.videoPath);
                break;
            case R.id.etv_use_4g:
                // Unlike the reload button, this first calls showVideoLayout and then loads the
                // same videoPath.
                this.videoView.showVideoLayout();
                this.videoView.loadVideo(this.videoView.videoPath);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
