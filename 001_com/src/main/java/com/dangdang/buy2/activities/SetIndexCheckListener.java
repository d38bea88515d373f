/*
 * Saves a switch state from the test settings screen. Each change is written to app preferences
 * through setHelloHome, with the activity as context.
 */
package com.dangdang.buy2.activities;

import android.widget.CompoundButton;

import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SetIndexCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SetIndexTestActivity activity;
    SetIndexCheckListener(SetIndexTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The boolean goes to the patch proxy as a byte, 1 for checked and 0 for unchecked,
        // alongside Boolean.TYPE in the signature.
        if(PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5323, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported)
            return;

        AppPreferences.setHelloHome(activity, isChecked);
    }
}
