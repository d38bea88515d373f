/*
 * Checked-change listener for one radio button among the verification options. access$12200 is
 * called on the fragment on every change, before the isChecked test. A check then clears
 * firstOptionSelected, adds the button to selectedViews, sets the selection flags and selectedType
 * from the button's tag, and redraws the verification view.
 */
package com.dangdang.buy2.fragment;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class VerificationRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Supplied at construction rather than taken from compoundButton; its tag becomes
     * selectedType, so it must be a String or null.
     */
    final RadioButton button;
    final VerificationFragment fragment;

    VerificationRadioCheckListener(VerificationFragment fragment, RadioButton radioButton) {
        this.fragment = fragment;
        this.button = radioButton;
    }

    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{compoundButton, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 13219, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            return;
        }
        // Exceptions here are swallowed, so a failure partway leaves only the fields already set,
        // and the tracking call below still runs.
        try {
            VerificationFragment.access$12200(this.fragment);
            if (isChecked) {
                // A radio choice sets firstOptionSelected to false, whereas the first option
                // listener sets it to true.
                this.fragment.firstOptionSelected = false;
                this.fragment.selectedViews.add(this.button);
                this.fragment.hasSelection = true;
                this.fragment.customSelection = true;
                this.fragment.selectedType = (String) this.button.getTag();
                this.fragment.updateVerificationView(this.fragment.verifyContainer, this.fragment.verifyInput);
            }
        } catch (Exception e) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
