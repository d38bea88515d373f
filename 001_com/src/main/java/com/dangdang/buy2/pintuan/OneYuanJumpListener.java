/*
 * When the ActionCallback fires, it routes to the pintuan list through UrlDispatcher and then
 * finishes the one-yuan activity.
 */
package com.dangdang.buy2.pintuan;

import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OneYuanJumpListener implements ActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PinTuanOneYuanActivity activity;

    OneYuanJumpListener(PinTuanOneYuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17526, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The route starts before finish(), while the activity's context is still alive. The
            // list then opens, and this screen is closed behind it.
            UrlDispatcher.getInstance().route(activity.mContext, "pintuanlist://").start();
            activity.finish();
        }
    }
}
