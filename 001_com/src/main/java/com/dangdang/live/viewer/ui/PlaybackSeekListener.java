/*
 * Drives playback seeking from a SeekBar whose progress and max are treated as seconds. While the
 * thumb moves, it refreshes the activity's elapsed/total time label. On release, it seeks the
 * player and records lastSeekTime. The activity's seeking flag is set when a touch starts and
 * cleared only after the seek has been issued.
 */
package com.dangdang.live.viewer.ui;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerDetailsActivity activity;

    PlaybackSeekListener(ViewerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), fromUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 35833, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if(activity.timeText != null) {
            // Both values are split into hours, minutes and seconds; for example, progress 3725
            // with max 7200 gives 01:02:05 / 02:00:00.
            activity.timeText.setText(String.format(Locale.CHINA, "%02d:%02d:%02d / %02d:%02d:%02d", progress / 3600, progress % 3600 / 60, progress % 3600 % 60, seekBar.getMax() / 3600, seekBar.getMax() % 3600 / 60, seekBar.getMax() % 3600 % 60));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if(PatchProxy.proxy(new Object[]{seekBar}, this, patchRedirect, false, 35834, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.seeking = true;
    }

    @Override
    @SensorsDataInstrumented
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if(PatchProxy.proxy(new Object[]{seekBar}, this, patchRedirect, false, 35835, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            return;
        }
        // The seek is issued before seeking is cleared, so the flag stays true until the player
        // has been given the new position.
        activity.player.seek(seekBar.getProgress());
        activity.lastSeekTime = System.currentTimeMillis();
        activity.seeking = false;
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
