/*
 * Polling task that keeps CommentVideoView's two seek bars, its current-time text and the
 * comment's saved playPosition in step with the video controller. It reschedules itself on the
 * view's handler while playback continues.
 */
package com.dangdang.buy2.comment.view;

import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoProgressUpdater implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final CommentVideoView videoView;

    VideoProgressUpdater(CommentVideoView commentVideoView) {
        videoView = commentVideoView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The end is detected from the bar's last set value, so it fires on the tick after the bar
        // reaches max. With max 15000 and the bar at 15000, this tick clamps both bars, resets
        // playPosition to 0, cancels pending ticks and calls onCompletion.
        if (videoView.videoSeekBar.getProgress() >= videoView.videoSeekBar.getMax()) {
            videoView.videoSeekBar.setProgress(videoView.videoSeekBar.getMax());
            videoView.seekBar.setProgress(videoView.videoSeekBar.getMax());
            if (videoView.comment != null) {
                videoView.comment.playPosition = 0;
            }
            videoView.handler.removeCallbacks(videoView.progressTask);
            videoView.onCompletion();
            return;
        }
        // With no controller the task neither updates nor reschedules, so polling stops.
        if (videoView.videoController != null) {
            videoView.videoSeekBar.setProgress((int) videoView.videoController.getCurrentPosition());
            videoView.seekBar.setProgress((int) videoView.videoController.getCurrentPosition());
            if (videoView.comment != null) {
                videoView.comment.playPosition = (int) videoView.videoController.getCurrentPosition();
            }
            // Poll the playback position again in 100 ms
            videoView.handler.postDelayed(videoView.progressTask, 100L);
            videoView.currentTimeText.setText(DateUtils.formatPlayTime(videoView.videoController.getCurrentPosition()));
        }
    }
}
