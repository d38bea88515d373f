/*
 * Runnable that, when run, forwards to the title binder it was given at construction, so that
 * binder's work can be posted to a queue as a plain task.
 */
package com.dangdang.buy2.home.binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Home21TitleRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final Home21TitleBinder titleBinder;

    Home21TitleRunnable(Home21TitleBinder titleBinder) {
        this.titleBinder = titleBinder;
    }

    @Override
    public final void run() {
        // When an installed patch handles this method, the forwarding call is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13827, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Delegates to Home21TitleBinder through postSearchBarTask.
        titleBinder.postSearchBarTask();
    }
}
