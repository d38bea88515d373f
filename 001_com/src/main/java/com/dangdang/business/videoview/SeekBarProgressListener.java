/*
 * Ties a seek bar to a BaseVideoView's playback. A progress change refreshes the view through
 * updateSeekProgress, and letting go of the thumb seeks the player to the bar's progress. Both
 * steps are skipped until the view's prepared flag is true.
 */
package com.dangdang.business.videoview;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 视频播放进度控制监听器
 */
public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseVideoView videoView;

    SeekBarProgressListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The fromUser flag is not checked, so this runs for user drags and for setProgress calls
        // made in code.
        if (PatchProxy.proxy(new Object[]{seekBar, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2590, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported || !this.videoView.prepared) {
            return;
        }
        BaseVideoView.updateSeekProgress(this.videoView, seekBar);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SensorsDataInstrumented
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The progress goes to seekTo unchanged, so the bar's max must use the same units as the
        // player's position.
        if (!PatchProxy.proxy(new Object[]{seekBar}, this, patchRedirect, false, 2591, new Class[]{SeekBar.class}, Void.TYPE).isSupported && this.videoView.prepared) {
            this.videoView.videoView.seekTo(seekBar.getProgress());
        }
        // Tracking runs even when a patch handled the call or the player was not prepared.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
