/*
 * Polls the playback position into the owner's seek bar every 100 ms. onPlayingStarted posts it
 * first through the owner's handler, and each run reposts itself until the bar is full, the player
 * is missing or the view is no longer bound.
 */
package com.dangdang.business.videoview;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final InteractiveView owner;

    ProgressUpdater(InteractiveView interactiveView) {
        this.owner = interactiveView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1639, new Class[0], Void.TYPE).isSupported) {
            InteractiveView interactiveView = this.owner;
            SeekBar seekBar = this.owner.seekBar;
            // Keeps polling the playback position until the seek bar reaches its max
            if (!PatchProxy.proxy(new Object[]{seekBar}, interactiveView, InteractiveView.changeQuickRedirect, false, 1634, new Class[]{SeekBar.class}, Void.TYPE).isSupported && interactiveView.isBoundToCurrentVideo()) {
                // This is the stop condition: for example, max 30000 with progress 30000 clamps
                // and removes any pending run, while progress 29950 instead reads the player
                // position and schedules another tick.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    seekBar.setProgress(seekBar.getMax());
                    interactiveView.handler.removeCallbacks(interactiveView.progressRunnable);
                } else if (interactiveView.player != null) {
                    seekBar.setProgress((int) interactiveView.player.getCurrentPosition());
                    interactiveView.handler.postDelayed(interactiveView.progressRunnable, 100);
                }
            }
        }
    }
}
