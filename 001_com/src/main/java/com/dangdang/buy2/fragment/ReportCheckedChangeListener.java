/*
 * Records which report reason is picked in the radio group. Any check enables the done button, and
 * the checked button's id is mapped to its index in the fragment's reasonIds array.
 */
package com.dangdang.buy2.fragment;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsReportFragment fragment;

    ReportCheckedChangeListener(LogisticsReportFragment owner) {
        this.fragment = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (!PatchProxy.proxy(new Object[]{group, new Integer(checkedId)}, this, quickRedirect, false, 10986, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The button is enabled on any change, even when the id matches no entry in reasonIds.
            this.fragment.doneButton.setEnabled(true);
            // remember which reason the checked button stands for
            for (int index = 0; index < this.fragment.reasonIds.length; index++) {
                // The loop does not break. With reasonIds {a, b, c} and b checked, selectedReason
                // becomes 1. If the id appears twice, the last index wins, and with no match the
                // previous value stays.
                if (this.fragment.reasonIds[index] == checkedId) {
                    this.fragment.selectedReason = index;
                }
            }
        }
    }
}
