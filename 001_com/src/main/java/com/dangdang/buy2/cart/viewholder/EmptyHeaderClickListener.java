/*
 * Handles a tap on the empty-cart header. It first reports a statistic through the header view
 * holder, then opens a page by id through the page navigator, using the holder's context.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 空购物车头部跳转页面点击监听
 */
@NBSInstrumented
public final class EmptyHeaderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartEmptyHeaderVH headerHolder;

    EmptyHeaderClickListener(CartEmptyHeaderVH headerHolder) {
        this.headerHolder = headerHolder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect replaces the body, and the exit call keeps the
        // instrumentation calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7733, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 统计
        headerHolder.reportStat(4407, "");
        // Navigation uses the holder's context rather than the clicked view's.
        PageNavigator.openPageById(headerHolder.context, 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
