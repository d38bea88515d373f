/*
 * Reloads the author when the empty-state action fires, by handing the call to the owning
 * activity's presenter.
 */
package com.dangdang.buy2.author.activity;

import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmptyRetryListener implements ActionCallback {
    public static ChangeQuickRedirect changeRedirect;
    final AuthorActivity activity;

    EmptyRetryListener(AuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // When the Robust patch redirect reports the call as handled, the local body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no presenter set, the action does nothing.
        if (activity.presenter != null) {
            activity.presenter.loadAuthor();
        }
    }
}
