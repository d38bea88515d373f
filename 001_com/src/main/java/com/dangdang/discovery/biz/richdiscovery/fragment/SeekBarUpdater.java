/*
 * Runnable that moves the video seek bar to the player's current position and shows the elapsed
 * time. It reposts the fragment's progress updater every 100 ms until the bar reaches its maximum.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeekBarUpdater implements Runnable {
    public static ChangeQuickRedirect redirectTarget;
    final VideoDetailFragment owner;

    SeekBarUpdater(VideoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 27735, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SeekBar seekBar = owner.controlHolder.progressBar;
        if (!PatchProxy.proxy(new Object[]{seekBar}, owner, VideoDetailFragment.redirectTarget, false, 27712, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            // Once progress reaches the maximum, the bar is pinned there and pending updater runs
            // are removed, which ends the polling loop.
            if (seekBar.getProgress() >= seekBar.getMax()) {
                seekBar.setProgress(seekBar.getMax());
                owner.progressHandler.removeCallbacks(owner.progressUpdater);
                return;
            }
            // With no video manager, nothing is reposted, so updates stop.
            if (owner.videoManager != null) {
            seekBar.setProgress((int) owner.videoManager.getCurrentPosition());
                // For example, 3725000 ms is 3725 s, and % 3600 leaves 125 s, shown as 2 and 5;
                // whole hours are dropped.
                long video_left = (owner.videoManager.getCurrentPosition()) / 1000 % 3600;
                long left_miuite = video_left / 60;
                long left_second = video_left % 60;
                owner.controlHolder.durationText.setText(owner.formatTime(left_miuite) + ":" + owner.formatTime(left_second));
            owner.progressHandler.postDelayed(owner.progressUpdater, 100);
        }
    }
    }
}
