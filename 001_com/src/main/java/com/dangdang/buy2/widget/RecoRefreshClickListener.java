/*
 * Refresh-button handler that reloads the owner's current pageIndex and picks the request type by
 * login state at click time, the same way the constructors do.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Handles clicks on the refresh button
 */
@NBSInstrumented
public final class RecoRefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final RecoGridLayout owner;

    RecoRefreshClickListener(RecoGridLayout recoGridLayout) {
        owner = recoGridLayout;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 21832, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Login is checked again on each click, so a user who has since logged in gets
        // RecoRequest. pageIndex is passed unchanged, and the handler only advances it after a
        // successful result, so a refresh retries the page that has not loaded.
        if (AppPreferences.isUserLoggedIn(owner.context)) {
            // 用户已登录,加载推荐列表
            owner.loadFirstPage(owner.pageIndex);
        } else {
            // 用户未登录,加载Best Sell
            owner.firstPageEnabled = false;
            owner.loadSecondPage(owner.pageIndex);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
