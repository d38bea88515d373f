/*
 * Reacts to a reason being picked in the report dialog's RadioGroup. It enables the submit button
 * and stores in the fragment's selectedReason the index in reasonIds whose id matches checkedId.
 */
package com.dangdang.buy2.fragment;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ReportRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsReportFragment logisticsReportFragment;

    ReportRadioCheckListener(LogisticsReportFragment logisticsReportFragment) {
        this.logisticsReportFragment = logisticsReportFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (PatchProxy.proxy(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 12936, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            return;
        }
        // The button is enabled on any check change, even when checkedId matches no entry in
        // reasonIds.
        logisticsReportFragment.submitButton.setEnabled(true);
        // The loop does not break, so if an id appears twice the last matching index wins. With no
        // match, selectedReason keeps its previous value. Example: reasonIds {a, b, c} with
        // checkedId b gives 1.
        for (int index = 0; index < logisticsReportFragment.reasonIds.length; ++index) {
            if (logisticsReportFragment.reasonIds[index] == checkedId) {
                logisticsReportFragment.selectedReason = index;
            }
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }
}
