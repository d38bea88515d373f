/*
 * Pull-to-refresh handler for BaseCommentFragment: a pull reloads the list from page 1, and
 * pulling is allowed only while the list sits at its top.
 */
package com.dangdang.buy2.commentcentre.fragment.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class RefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect patchRedirect;
    final BaseCommentFragment fragment;

    RefreshHandler(BaseCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(final PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 9793, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.resetPaging();
        // refreshComplete runs right after the request is issued, so the header retracts without
        // waiting for the result.
        fragment.refreshLayout.refreshComplete();
    }

    //如果回调返回true，则立即开始刷新，否则什么也不做。 如果你需要将下拉刷新降级为下拉，则可能很有用。

    /**
     * @param frame   ptr
     * @param content recyclerView
     * @param header  头部
     * @return
     */
    @Override
    public final boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 9794, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean)proxyResult.result;
        }
        // While the list exists, its scrollY must be 0 and the library's default pull-down check
        // must pass; before initViews only the default check applies.
        if (fragment.recyclerView != null) {
            return fragment.recyclerView.getScrollY() == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
