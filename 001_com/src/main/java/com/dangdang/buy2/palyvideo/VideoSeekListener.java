/*
 * Moves video playback when the user releases the seek bar thumb. Bar values are seconds and the
 * player takes milliseconds, so the release handler multiplies by 1000. In state "1", dropping the
 * thumb at the end is handled like a completion: the saved position is reset to 0, orientation
 * returns to portrait, and playback pauses once.
 */
package com.dangdang.buy2.palyvideo;

import android.content.pm.ActivityInfo;
import android.widget.SeekBar;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect changeRedirect;
    final PlayVideoActivity activity;

    VideoSeekListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int process, boolean fromUser) {
        if (PatchProxy.proxy(new Object[]{seekBar, new Integer(process), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 20461, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported)
            return;

        // Writes the bar's progress back to the activity's bar; the player itself is not moved
        // until the thumb is released.
        activity.seekBar.setProgress(seekBar.getProgress());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SensorsDataInstrumented
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Here the patch check wraps the body instead of returning early, so the click tracking
        // below runs in both cases.
        if (!PatchProxy.proxy(new Object[]{seekBar}, this, changeRedirect, false, 20462, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            // dragging to the end counts as a finished playback
            if (activity.seekBar.getProgress() >= activity.seekBar.getMax()) {
                if (activity.presenter.getState().equals("1")) {
                    PlayerConfigCache.getInstance().putValue(activity.presenter.getPlayId(), 0);
                    if (activity.landscape) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    // The completed flag keeps the pause steps from repeating when
                    // onPlayerCompleted already ran them.
                    if (!activity.completed) {
                        activity.completed = true;
                        activity.player.pause();
                        activity.presenter.pausePlayback();
                        activity.playButton.setText(R.string.icon_font_61b);
                    }
                }
            }
            // The bar holds seconds, so releasing at 42 seeks to 42,000 ms. This seek also runs
            // after the end-of-video handling above.
            activity.player.seekTo(activity.seekBar.getProgress() * 1000);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

}
