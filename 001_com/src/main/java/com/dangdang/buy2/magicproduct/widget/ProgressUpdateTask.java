/*
 * A self-rescheduling tick that copies the playback position into the video view's seek bar and
 * time label every 100ms until the bar reaches its maximum.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressUpdateTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVideoView videoView;


    ProgressUpdateTask(MagicVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // At or past max, the bar is pinned to max and seeking is set, but only if playback had
        // started. Pending ticks are then removed, which ends the loop.
        if (videoView.seekBar.getProgress() >= videoView.seekBar.getMax()) {
            if (videoView.playStarted) {
                videoView.seekBar.setProgress(videoView.seekBar.getMax());
                videoView.seeking = true;
            }
            videoView.handler.removeCallbacks(videoView.progressTask);
        } else {
            // With no videoManager nothing is posted, so the loop also stops. The position is read
            // twice, so the bar and the label can differ slightly.
            if (videoView.videoManager != null) {
                videoView.seekBar.setProgress((int) videoView.videoManager.getCurrentPosition());
                videoView.handler.postDelayed(videoView.progressTask, 100L);
                videoView.currentTimeText.setText(TimeUtils.formatMmSs(videoView.videoManager.getCurrentPosition()));
            }
        }
    }
}
