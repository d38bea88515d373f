/*
 * Pull-to-refresh listener for AuthorActivity: after the base LottieRefreshListener refresh runs,
 * it asks the activity's presenter to reload comments, and does nothing more while that presenter
 * is still null.
 */
package com.dangdang.buy2.author.activity;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthorRefreshListener extends LottieRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    final AuthorActivity activity;

    AuthorRefreshListener(AuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // When a Robust patch is registered for this method, the patch runs instead and the body
        // is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7889, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRefresh();
        if (this.activity.presenter != null) {
            this.activity.presenter.loadComments();
        }
    }
}
