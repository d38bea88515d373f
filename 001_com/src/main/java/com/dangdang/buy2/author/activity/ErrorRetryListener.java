/*
 * Reloads the author after the error view's reload fires, by handing the call to the owning
 * activity's presenter.
 */
package com.dangdang.buy2.author.activity;

import com.dangdang.buy2.widget.lottie.AbstractLottieListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorRetryListener extends AbstractLottieListener {
    public static ChangeQuickRedirect changeRedirect;
    final AuthorActivity activity;

    ErrorRetryListener(AuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        // A supported Robust redirect replaces the whole method, including the superclass call.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The superclass reload runs before the author request is issued again.
        super.onReload();
        // With no presenter set, only the superclass reload takes effect.
        if (activity.presenter != null) {
            activity.presenter.loadAuthor();
        }
    }
}
