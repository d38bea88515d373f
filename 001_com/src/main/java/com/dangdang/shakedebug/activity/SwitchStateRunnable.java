/*
 * Runs later to hand the panel's shared switchListener to a SwitchButton's a method. It reaches
 * the panel through the enclosing DebugToolsPanel$2 instance it keeps, and a Robust patch can
 * replace the body.
 */
package com.dangdang.shakedebug.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.suke.widget.SwitchButton;

public final class SwitchStateRunnable implements Runnable {
    final DebugToolsPanel$2 outer;
    final SwitchButton switchButton;

    SwitchStateRunnable(DebugToolsPanel$2 outer, SwitchButton switchButton) {
        this.outer = outer;
        this.switchButton = switchButton;
    }

    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.switchButton.a(this.outer.panel.switchListener);
    }

    public static ChangeQuickRedirect patchRedirect;
}
