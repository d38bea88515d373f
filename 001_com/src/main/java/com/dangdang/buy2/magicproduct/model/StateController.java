/*
 * Tracks a mode and a hidden flag. applyMode stores the mode; for any mode other than 1 it also
 * sets the hidden flag and writes a badge count into the given BottomBarConfig.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StateController {
    public static ChangeQuickRedirect redirect;
    private boolean hidden;
    public int mode;

    public void applyMode(int mode, MagicProduct product, BottomBarConfig config) {
        if (PatchProxy.proxy(new Object[]{mode, product, config}, this, redirect, false, 16132,
                new Class[]{int.class, MagicProduct.class, BottomBarConfig.class}, void.class).isSupported) {
            return;
        }
        // Mode 1 clears hidden and leaves config untouched. Mode 2 sets badgeCount to 52, and any
        // other mode sets it to 50; for example, applyMode(3, p, c) hides and sets c.badgeCount to
        // 50. config must be non-null for every mode except 1.
        if (mode == 1) {
            hidden = false;
        } else {
            hidden = true;
            if (mode == 2) {
                config.badgeCount = 52;
            } else {
                config.badgeCount = 50;
            }
        }
        this.mode = mode;
    }

    /**
     * Always returns true, whatever the mode or hidden state.
     */
    public boolean isEnabled() {
        return true;
    }

    public final void hide() {
        this.hidden = true;
    }

    public final boolean isHidden() {
        return this.hidden;
    }
}
