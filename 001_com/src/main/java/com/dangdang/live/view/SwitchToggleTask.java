/*
 * Runnable that, when run, refreshes a TCCustomSwitch's image from its checked state, so the
 * refresh can be posted to a Handler.
 */
package com.dangdang.live.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwitchToggleTask implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final TCCustomSwitch switchView;

    SwitchToggleTask(TCCustomSwitch tCCustomSwitch) {
        this.switchView = tCCustomSwitch;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35655, new Class[0], Void.TYPE).isSupported) {
            TCCustomSwitch.updateImage(this.switchView);
        }
    }
}
