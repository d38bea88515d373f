/*
 * Click handler on SecondKillForSameActivity that opens the shop of the current product through
 * UrlDispatcher. It passes the product id as a pid parameter and the request code 1405, with the
 * whole call bracketed by NBS click instrumentation.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 进入店铺按钮点击
 */
@NBSInstrumented
public final class ShopOpenClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeRedirect;

    final SecondKillForSameActivity activity;

    ShopOpenClickListener(SecondKillForSameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every exit path, including the patched early return, calls onClickEventExit to close
        // this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 5243,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        UrlDispatcher router = UrlDispatcher.getInstance();
        router.route(activity.mContext, "shop://id=" + activity.product.shop_id)
                .navigate(null, "pid=" + activity.product.id, 1405);
        NBSActionInstrumentation.onClickEventExit();
    }
}
