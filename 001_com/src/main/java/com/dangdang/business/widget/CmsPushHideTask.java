/*
 * Final step of an animated hide, run after the collapse delay: it removes the push view from the
 * manager's current container, if there is one, and clears the showing flag so that another push
 * can be added.
 */
package com.dangdang.business.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CmsPushHideTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CmsPushManager manager;

    CmsPushHideTask(CmsPushManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (manager.container != null) {
            manager.container.removeView(manager.pushView);
        }
        manager.showing = false;
    }
}
