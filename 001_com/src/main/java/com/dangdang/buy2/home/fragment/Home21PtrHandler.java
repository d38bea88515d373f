/*
 * Pull-to-refresh handler that turns a finished pull into either a search or an empty-state
 * refresh. While the user drags, the header callback sets pullSearchEnabled. onRefreshBegin reads
 * that flag to choose a branch, tracks the matching action, and then clears the flag.
 */
package com.dangdang.buy2.home.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class Home21PtrHandler implements PtrHandler {

    public static ChangeQuickRedirect redirect;
    final Home21Fragment fragment;

    Home21PtrHandler(Home21Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ptrFrameLayout, content, header}, this, redirect, false, 14063, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A refresh is allowed only when the library's default check finds that the content can be
        // pulled down, that is, when it is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, redirect, false, 14064, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.fragment.pullSearchEnabled) {
            this.fragment.trackAction(4065, null);
            this.fragment.showEmptyState();
        } else {
            this.fragment.trackAction(4606, "floor=下拉搜索");
            if (this.fragment.homeScrollCallback != null) {
                this.fragment.homeScrollCallback.openSearch();
                // The loading header is finished here only when a search callback exists and this
                // check passes; otherwise the refresh stays running after this method returns.
                if (StringUtils.shouldHideLoading(this.fragment.context)) {
                    this.fragment.finishRefresh();
                }
            }
        }
        // The flag is cleared on every path, so the next pull starts as a plain refresh unless the
        // header sets the flag again.
        this.fragment.pullSearchEnabled = false;
    }
}
