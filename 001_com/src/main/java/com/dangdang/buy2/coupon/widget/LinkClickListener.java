/*
 * Opens a link when a coupon-pool item is clicked. It records click entry, then skips routing if
 * the patch proxy reports the call as supported. Otherwise it routes the stored URL through
 * UrlDispatcher, using the clicked view's context. Click exit is recorded on both paths.
 */
package com.dangdang.buy2.coupon.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 链接跳转
 */

@NBSInstrumented
public final class LinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolContentView view;
    final String linkUrl;

    LinkClickListener(CouponPoolContentView view, String linkUrl){
        this.view = view;
        this.linkUrl = linkUrl;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this,changeQuickRedirect,false,10269,new Class[]{View.class},Void.TYPE).isSupported){
            // Exit is recorded before this early return, so every entry event still gets a
            // matching exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        UrlDispatcher.getInstance()
                .route(v.getContext(), linkUrl)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
