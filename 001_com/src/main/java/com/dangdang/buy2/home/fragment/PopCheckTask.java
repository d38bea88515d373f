/*
 * Runnable that dismisses its home fragment's bottom pop-up only if that view is visible when the
 * task runs.
 */
package com.dangdang.buy2.home.fragment;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopCheckTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final HelloHomeFragment fragment;

    PopCheckTask(HelloHomeFragment helloHomeFragment) {
        this.fragment = helloHomeFragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the view is not visible the run does nothing, so the task can be posted without
        // tracking the pop-up's state.
        if (ViewUtils.isVisible(this.fragment.bottomPopView)) {
            HelloHomeFragment.dismissPopView(this.fragment);
        }
    }
}
