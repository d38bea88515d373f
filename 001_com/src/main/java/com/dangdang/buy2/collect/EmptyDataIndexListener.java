package com.dangdang.buy2.collect;

import android.content.Context;

import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 跳转首页的监听器
 */
public final class EmptyDataIndexListener implements ActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EmptyDataVH vh;
    final Context context;

    EmptyDataIndexListener(EmptyDataVH vh, Context context) {
        this.vh = vh;
        this.context = context;
    }

    @Override
    public final void onAction() {
        if (!PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false,
                9403, new Class[0], void.class).isSupported) {
            // The route is built and executed in one chain, with the stored context as the source
            // of the navigation.
            UrlDispatcher.getInstance().route(context, "index://").execute();
        }
    }
}
