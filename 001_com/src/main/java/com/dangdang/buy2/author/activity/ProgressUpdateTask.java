/*
 * Runnable behind AuthorVideoActivity's progress loop. Each run copies the player position onto
 * the seek bar and the current-time label, then reposts itself through the activity's
 * progressHandler after 100 ms. It stops once the bar reaches its maximum, which VideoPlayCallback
 * sets to the duration.
 */
package com.dangdang.buy2.author.activity;

import android.widget.SeekBar;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressUpdateTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final AuthorVideoActivity activity;

    ProgressUpdateTask(AuthorVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SeekBar seekBar = this.activity.seekBar;
        // The activity's patch hook for the seek-bar update may take over. In that case this run
        // does nothing and is not reposted.
        if (!PatchProxy.proxy(new Object[]{seekBar}, this.activity, AuthorVideoActivity.patchRedirect, false, 7898, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            // At or past the end, the bar is clamped to the maximum and pending runs are removed,
            // which ends the loop.
            if (seekBar.getProgress() >= seekBar.getMax()) {
                seekBar.setProgress(seekBar.getMax());
                this.activity.progressHandler.removeCallbacks(this.activity.progressTask);
                return;
            } else if (this.activity.player != null) {
                seekBar.setProgress((int) this.activity.player.getCurrentPosition());
                // The position is in milliseconds and hours are dropped. For example, 65400 ms
                // gives 65 s, so minute 1 and second 5.
                long videoTotalTime = this.activity.player.getCurrentPosition() / 1000;
                long minute = (videoTotalTime % 3600) / 60;
                long seconds = (videoTotalTime % 3600) % 60;

                this.activity.currentTimeView.setText(StringUtils.formatTwoDigits(minute) + ":" + StringUtils.formatTwoDigits(seconds));
                // With a null player nothing is reposted, so the loop also ends there.
                this.activity.progressHandler.postDelayed(this.activity.progressTask, 100);
            }
        }
    }
}
