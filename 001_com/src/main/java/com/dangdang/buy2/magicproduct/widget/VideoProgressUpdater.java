/*
 * Self-rescheduling Runnable that moves the seek bar and time label to the player's position every
 * 100 ms until the bar reaches its max.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 进度更新调度器。
 *
 */
public final class VideoProgressUpdater implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVideoView video;

    /**
     * 更新视频进度条进度。
     *
     * @param video 宿主视频播放视图。
     */
    VideoProgressUpdater(MagicVideoView video) {
        this.video = video;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // At or past max it stops rescheduling; if still playing, the bar is pinned at max and
        // seeking is set, which the play button clears before restarting.
        if (video.seekBar.getProgress() >= video.seekBar.getMax()) {
            if (video.playing) {
                video.seekBar.setProgress(video.seekBar.getMax());
                video.seeking = true;
            }
            video.handler.removeCallbacks(video.progressUpdater);
        } else {
            // Without a player nothing is updated and the task is not reposted, so the updates
            // stop.
            if (null != video.player) {
                video.seekBar.setProgress((int) video.player.getCurrentPosition());
                video.handler.postDelayed(video.progressUpdater, 100L);
                video.timeText.setText(TimeUtils.formatMmSs(video.player.getCurrentPosition()));
            }
        }
    }
}
