/*
 * Maps seek bar input onto the owning view's player, but only once the player is prepared. A
 * progress change computes a target time proportional to the bar position. Releasing the thumb
 * seeks the player to the raw progress value.
 */
package com.dangdang.business.videoview;

import android.widget.SeekBar;

import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseVideoView view;

    SeekBarListener(BaseVideoView view) {
        this.view = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.proxy(new Object[]{seekBar, progress, fromUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1612, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (!view.prepared) {
            return;
        }

        // A second patch hook, registered on BaseVideoView, can take over the rest of this
        // handling.
        if (PatchProxy.proxy(new Object[]{seekBar}, view, BaseVideoView.changeQuickRedirect, false, 1609, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }

        // A zero maximum would make the division below divide by zero.
        if (seekBar.getMax() == 0) {
            return;
        }

        int progreess = seekBar.getProgress();
        // Multiplies before dividing. Example: duration 60000, progress 25 and max 100 give 60000
        // * 25 / 100 = 15000.
        long toTime = (long) (view.duration * progreess / seekBar.getMax());
        if (view.controls != null) {
            TimeUtils.formatMmSs((long) (int) toTime);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 1613, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!view.prepared) {
            return;
        }
        // The progress value goes to seekTo directly, unlike the scaled time computed while
        // dragging.
        view.playerView.seekTo(seekBar.getProgress());
    }
}
