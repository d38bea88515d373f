/*
 * Writes a switch state from the test settings screen into the key-value store under
 * dd_cart_discount_detail. Checked stores true and unchecked stores false.
 */
package com.dangdang.buy2.activities;

import android.widget.CompoundButton;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SetIndexPreferenceListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SetIndexTestActivity activity;
    SetIndexPreferenceListener(SetIndexTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5324, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported)
            return;

        // KvStore is reached through its singleton, so no context is needed here, unlike the
        // setHelloHome listener.
        KvStore.getInstance().putBoolean("dd_cart_discount_detail", isChecked);
    }
}
