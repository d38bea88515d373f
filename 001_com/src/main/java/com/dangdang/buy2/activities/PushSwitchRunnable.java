/*
 * Sets a push switch to match the outcome of its request, reading everything from the owning
 * PushSwitchCallback.
 */
package com.dangdang.buy2.activities;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushSwitchRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PushSwitchCallback owner;

    PushSwitchRunnable(PushSwitchCallback owner1) {
        owner = owner1;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3151,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CompoundButton button = owner.button;
        // revert the switch when the request failed
        button.setChecked(owner.response.checkResponse() ? owner.checked : !owner.checked);
    }
}
