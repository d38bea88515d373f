/*
 * Pull-to-refresh handler for a BaseIMListFragment. It decides when a pull may start and, once a
 * refresh begins, reloads the fragment's data through refreshData.
 */
package com.dangdang.buy2.im.ui.mine.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 自定义的处理器
 */
public final class PullRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect patchRedirect;
   final BaseIMListFragment fragment;

    PullRefreshHandler(BaseIMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, patchRedirect, false, 15584, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.refreshData();
        // Called right after refreshData returns, so the refresh header is released as soon as
        // that call finishes.
        fragment.ptrFrameLayout.refreshComplete();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ptrFrameLayout, content, header}, this, patchRedirect, false, 15585, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // When the fragment has a scroll view, a pull is allowed only while that view is scrolled
        // to the very top and the library's default check also finds that the content can be
        // pulled down; otherwise the default check alone decides.
        if (fragment.scrollView != null) {
            return fragment.scrollView.getScrollY() == 0 && PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
        } else {
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
        }
    }
}
