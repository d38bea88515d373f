/*
 * Records a beauty seek bar's position in the owning BeautyDialogFragment. It picks one of two
 * per-tab progress fields based on the fragment's current tabIndex. Only progress changes do
 * anything; touch start and stop are empty.
 */
package com.dangdang.live.dialog;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BeautySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BeautyDialogFragment fragment;

    BeautySeekBarListener(BeautyDialogFragment beautyDialogFragment) {
        this.fragment = beautyDialogFragment;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // If a patch redirect supports this call, the method returns before the fragment is
        // touched.
        if (PatchProxy.proxy(new Object[]{seekBar, progress, fromUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 30400, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BeautyDialogFragment.Callback filterCB = this.fragment.callback;
        int index = this.fragment.tabIndex;
        // Tab 0 writes firstTabProgress; any other index, such as 1 or 2, writes
        // secondTabProgress.
        if (this.fragment.tabIndex == 0) {
            this.fragment.firstTabProgress = progress;
        } else {
            this.fragment.secondTabProgress = progress;
        }
    }
}
