/*
 * Ties the playback SeekBar to the ViewerDetailsActivity: it shows position and length as clock
 * text while the bar moves, raises isSeeking during a drag and, on release, seeks the player and
 * records when that happened.
 */
package com.dangdang.live.viewer.ui;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect redirectTarget;
    final ViewerDetailsActivity activity;

    ProgressSeekListener(ViewerDetailsActivity viewerDetailsActivity) {
        this.activity = viewerDetailsActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!PatchProxy.proxy(new Object[]{seekBar, Integer.valueOf(progress), Byte.valueOf(fromUser ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 31018, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            // timeText may be null, in which case the label update is skipped.
            if (this.activity.timeText != null) {
                // Progress and max are treated as whole seconds and split into hours, minutes and
                // seconds; for progress 3725 and max 7200 the text reads 01:02:05 / 02:00:00.
                this.activity.timeText.setText(String.format(Locale.CHINA, "%02d:%02d:%02d / %02d:%02d:%02d", new Object[]{Integer.valueOf(progress / 3600), Integer.valueOf((progress % 3600) / 60), Integer.valueOf((progress % 3600) % 60), Integer.valueOf(seekBar.getMax() / 3600), Integer.valueOf((seekBar.getMax() % 3600) / 60), Integer.valueOf((seekBar.getMax() % 3600) % 60)}));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (!PatchProxy.proxy(new Object[]{seekBar}, this, redirectTarget, false, 31019, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            this.activity.isSeeking = true;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (!PatchProxy.proxy(new Object[]{seekBar}, this, redirectTarget, false, 31020, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            // The seek uses the bar's final progress, and lastProgressTime is stamped before
            // isSeeking is cleared.
            this.activity.player.seek(seekBar.getProgress());
            this.activity.lastProgressTime = System.currentTimeMillis();
            this.activity.isSeeking = false;
        }
    }
}
