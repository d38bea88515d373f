/*
 * Ties one RadioButton to VerificationFragment. Every change clears the fragment's current
 * selection. When the button becomes checked, the listener records it as the selected option,
 * stores its tag as phoneOption, sets the click flags and hides the root view with an animation.
 */
package com.dangdang.buy2.fragment;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VerificationFragment verificationFragment;
    final RadioButton button;

    VerificationCheckedListener(VerificationFragment verificationFragment, RadioButton button) {
        this.verificationFragment = verificationFragment;
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is passed to PatchProxy as a byte: 1 when checked and 0 otherwise.
        if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 11226, new Class[]{CompoundButton.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception from the steps below, such as a tag that is not a String, is caught and
        // dropped.
        try {
            // Clearing also runs on uncheck, so unchecking this button leaves nothing selected.
            VerificationFragment.clearSelection(verificationFragment);
            if (isChecked) {
                verificationFragment.isSelectPhone = false;
                verificationFragment.selectedOption.add(button);
                verificationFragment.enableClick = true;
                verificationFragment.isClickPwd = true;
                verificationFragment.phoneOption = (String) button.getTag();
                verificationFragment.hideWithAnimation(verificationFragment.rootView, verificationFragment.context);
            }
        } catch (Exception e) {
        }
    }
}
