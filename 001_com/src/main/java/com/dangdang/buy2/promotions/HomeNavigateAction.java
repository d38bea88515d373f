/*
 * Action for the empty view's button: it routes the activity's context to the home page through
 * the shared UrlDispatcher.
 */
package com.dangdang.buy2.promotions;

import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 跳转到首页的Action
 */
public final class HomeNavigateAction implements ActionCallback {

    public static ChangeQuickRedirect patchRedirect;

    final PromotionsHotActivity activity;

    HomeNavigateAction(PromotionsHotActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // When a Robust patch reports the call as handled, the routing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(activity.mContext, "index://").start();
    }
}
