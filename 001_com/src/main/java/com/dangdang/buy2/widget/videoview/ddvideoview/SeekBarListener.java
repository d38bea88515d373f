/*
 * Connects a SeekBar to the manager: while the manager is ready, each progress change goes to
 * updateSeekProgress, and releasing the thumb notifies the callback and seeks the player to the
 * bar's final progress. Touch start is ignored.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect patchRedirect;  // redirect reference
    final DDVideoManager view;

    SeekBarListener(DDVideoManager view) {
        this.view = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The boolean is passed to the proxy boxed as a Byte of 1 or 0, while its declared type
        // stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress),
                Byte.valueOf(fromUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 27098,
                new Class[]{SeekBar.class, int.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Changes are ignored until isReady is true, whether made by the user or not.
        if (!view.isReady) {
            return;
        }

        view.updateSeekProgress(seekBar);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SensorsDataInstrumented
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // trackViewOnClick is called on every exit, including both early returns, so the touch is
        // tracked even when no seek is sent.
        if (PatchProxy.proxy(new Object[]{seekBar}, this, patchRedirect, false, 27099,
                new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            return;
        }
        if (!view.isReady) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            return;
        }

        if (view.mIDDVideoCallback != null)
            view.mIDDVideoCallback.onStopTrackingTouch(seekBar);
        if (view.mIVideoControl != null)
            view.mIVideoControl.seekTo2(seekBar.getProgress());
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
