/*
 * Runnable that switches the video fragment presenter's checked state off when it is on, and does
 * nothing when it is already off.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ControlsHideTask implements Runnable {
    public static ChangeQuickRedirect redirectTarget;
    final VideoDetailFragment owner;

    ControlsHideTask(VideoDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 27736, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is read without a null check, so it must exist by the time this runs.
        if (owner.presenter.isChecked()) {
            owner.presenter.toggleChecked();
        }
    }
}
