/*
 * Seek bar listener that copies the bar's progress into one of two progress fields on a beauty
 * dialog fragment. The fragment passed in at construction decides which field is used through its
 * selectedIndex, and this listener writes to those shared fields on every progress change.
 */
package com.dangdang.live.dialog;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public  final   class BeautySeekListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final BeautyDialogFragment dialogFragment;

    BeautySeekListener(BeautyDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // The body runs only when PatchProxy does not report the call as supported. fromUser is
        // packed as a byte for the proxy but never checked, so a user drag and a setProgress call
        // in code both update the stored value.
        if (!PatchProxy.proxy(new Object[]{seekBar, new Integer(value), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 35177, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            BeautyDialogFragment.ChangeListener listener = this.dialogFragment.changeListener;
            int progress = value;
            // the selected item decides which progress value is stored
            if (this.dialogFragment.selectedIndex == 0) {
                this.dialogFragment.firstProgress = progress;
            } else {
                this.dialogFragment.secondProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stopping a drag only reports the seek bar to the analytics helper, because the value was
        // already stored in onProgressChanged.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
