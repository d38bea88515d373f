/*
 * Runnable that repaints a TCCustomSwitch from its checked flag, showing the on drawable when
 * checked and the off drawable otherwise.
 */
package com.dangdang.live.view;

import com.dangdang.live.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwitchUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TCCustomSwitch owner;

    SwitchUpdater(TCCustomSwitch owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The owner's own patch redirect is consulted too. A patch on the owner's refresh method
        // can therefore take over and skip the default image update.
        if (!PatchProxy.proxy(new Object[0], owner, TCCustomSwitch.changeQuickRedirect, false, 30838, new Class[0], Void.TYPE).isSupported) {
            if (owner.checked) {
                owner.setImageResource(R.drawable.live_switch_on);
            } else {
                owner.setImageResource(R.drawable.live_switch_off);
            }
        }
    }
}
