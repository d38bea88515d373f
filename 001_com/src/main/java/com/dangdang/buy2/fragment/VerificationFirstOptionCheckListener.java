/*
 * Checked-change listener for the verification fragment's first option box. Every change first
 * calls access$12200 on the fragment. A check then records the box as the selection
 * (firstOptionSelected, selectedViews, hasSelection, selectedType from the box tag,
 * customSelection) and redraws the verification view; an uncheck runs only that first call.
 */
package com.dangdang.buy2.fragment;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class VerificationFirstOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    final VerificationFragment fragment;

    VerificationFirstOptionCheckListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{compoundButton, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 13222, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            return;
        }
        // Any exception in this block is swallowed, so a failure partway keeps only the fields set
        // before it, and tracking still runs.
        try {
            VerificationFragment.access$12200(this.fragment);
            if (isChecked) {
                this.fragment.firstOptionSelected = true;
                this.fragment.selectedViews.add(this.fragment.firstOptionBox);
                this.fragment.hasSelection = true;
                // The box's tag must be a String or null, since it is cast and stored as
                // selectedType.
                this.fragment.selectedType = (String) this.fragment.firstOptionBox.getTag();
                this.fragment.customSelection = true;
                this.fragment.updateVerificationView(this.fragment.verifyContainer, this.fragment.verifyInput);
            }
        } catch (Exception e) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
