/*
 * Drives the seek bar and time label during playback. Each run copies the player's current
 * position into both and reposts itself on the view's handler after 100 ms, about ten updates a
 * second. Once the seek bar reaches its maximum, the loop cancels pending posts and stops
 * playback.
 */
package com.dangdang.buy2.video.ui;

import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoView videoView;

    ProgressRunnable(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Progress and max share the units of getCurrentPosition, since progress is set from it;
        // for example, with max 30000 a progress of 30000 ends the loop here.
        if (this.videoView.seekBar.getProgress() >= this.videoView.seekBar.getMax()) {
            this.videoView.seekBar.setProgress(this.videoView.seekBar.getMax());
            this.videoView.handler.removeCallbacks(this.videoView.progressRunnable);
            this.videoView.stopPlayback();
            return;
        }
        // With no player, the runnable neither updates nor reposts, so the loop ends quietly.
        if (this.videoView.player != null) {
            // The long position is cast to int to fit the seek bar's int progress.
            this.videoView.seekBar.setProgress((int) this.videoView.player.getCurrentPosition());
            this.videoView.handler.postDelayed(this.videoView.progressRunnable, 100L);
            this.videoView.timeText.setText(DateUtils.formatTime(this.videoView.player.getCurrentPosition()));
        }
    }
}
