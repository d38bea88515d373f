/*
 * Handles clicks on the play image and the reload icon. It chooses among pause, resume and play
 * from CommentVideoView's playerState and started flag. Other ids are ignored.
 */
package com.dangdang.buy2.comment.view;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoPlayClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final CommentVideoView videoView;

    VideoPlayClickListener(CommentVideoView commentVideoView) {
        videoView = commentVideoView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 11270, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        switch (paramView.getId()) {
            default:
                break;
            case R.id.etv_reload:
            case R.id.video_img_play:
                // A playing video is only paused; the break skips the resume and play checks
                // below.
                if (videoView.playerState == CommentVideoView.PlayerState.PLAYING) {
                    videoView.pause();
                    break;
                }
                // Resume is chosen only for a paused video that has already started. Every other
                // state, such as ERROR, an unstarted pause or an idle player, falls through to
                // play.
                if ((videoView.playerState == CommentVideoView.PlayerState.PAUSE) && (videoView.playerState != CommentVideoView.PlayerState.ERROR) && (videoView.started)) {
                    videoView.safeResume();
                    break;
                }
                videoView.play();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
