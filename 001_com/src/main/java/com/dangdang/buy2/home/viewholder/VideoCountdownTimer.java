/*
 * Runs a periodic timer that rewrites the video's remaining-time label from the player's current
 * position. The label is set only when the label view, the player and a video item with a nonzero
 * length are all present. Below ten seconds it uses a fixed "00:0N" form, and from ten seconds up
 * it uses zero-padded minutes and seconds.
 */
package com.dangdang.buy2.home.viewholder;

import android.os.CountDownTimer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Refreshes the remaining-time label of the home video every 100 ms.
 */
public final class VideoCountdownTimer extends CountDownTimer {

    public static ChangeQuickRedirect patchRedirect;
    final HomeVideoImageVH viewHolder;

    VideoCountdownTimer(HomeVideoImageVH viewHolder) {
        // The total length is Integer.MAX_VALUE milliseconds, so the timer keeps ticking until it
        // is cancelled rather than finishing on its own.
        super(2147483647L, 100L);
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // If a hot patch handles the tick, the label is left unchanged.
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, patchRedirect, false, 14906, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.viewHolder.videoLengthView != null && this.viewHolder.videoView.getVideoView() != null && this.viewHolder.videoItem != null && this.viewHolder.videoItem.videoLength != 0) {
            // This is in whole seconds, truncated. For example, videoLength 30 and position 25400
            // give 25, remaining 5, and the label "00:05".
            long currentPosition = (long) (this.viewHolder.videoView.getVideoView().getCurrentPosition() / 1000);
            long remaining = this.viewHolder.videoItem.videoLength - currentPosition;
            // For remaining values of 1 to 9 the label is "00:0N"; zero or a negative value, as
            // when playback runs past videoLength, shows "00:00".
            if (remaining < 10) {
                if (remaining > 0) {
                    this.viewHolder.videoLengthView.setText("00:0" + remaining);
                    return;
                }
                this.viewHolder.videoLengthView.setText("00:00");
                return;
            }
            // For example, remaining 125 gives 2 minutes and 5 seconds, shown as "02:05"; 45 gives
            // "00:45".
            long minutes = remaining / 60;
            long seconds = remaining % 60;
            this.viewHolder.videoLengthView.setText((minutes < 10 ? "0" : "") + minutes + (seconds < 10 ? ":0" : ":") + seconds);
        }
    }
}
