/*
 * Pull-to-refresh handler for the order list. A completed pull reloads the current tab. A pull is
 * allowed only when PtrDefaultHandler reports that the content can be pulled down, which for a
 * list means it is scrolled to its top.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class OrderListRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderListActivity activity;

    OrderListRefreshHandler(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 5808, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reloads only the tab currently selected, not every tab.
        this.activity.reloadCurrentTab();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // When a patch handles the check, its boolean result is returned instead of the default
        // rule.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 5807, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
