/*
 * Keeps the activity's seek bar in step with playback. It reads the player position in
 * milliseconds and writes whole seconds. It reposts itself on the activity's handler every 100 ms
 * until the bar reaches its max.
 */
package com.dangdang.buy2.palyvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressUpdater implements Runnable {

    public static ChangeQuickRedirect changeRedirect;

    final PlayVideoActivity activity;

    ProgressUpdater(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20460, new Class[0], Void.TYPE).isSupported)
            return;

        // At max, the bar is pinned to the end and any pending repost is cancelled, which ends the
        // loop. If the player was released, nothing is reposted, so the loop also stops.
        if (activity.seekBar.getProgress() >= activity.seekBar.getMax()) {
            activity.seekBar.setProgress(activity.seekBar.getMax());
            activity.handler.removeCallbacks(activity.progressTask);
        } else {
            if (activity.player != null) {
                activity.seekBar.setProgress(activity.player.getCurrentPosition() / 1000);
                activity.handler.postDelayed(activity.progressTask, 100);
            }
        }
    }

}
