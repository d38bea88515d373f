/*
 * Pull-to-refresh callbacks for the search fragment. The library's default pull-down test decides
 * whether a pull may start, and starting a refresh asks the fragment to load page one again. Each
 * callback first lets a PatchProxy patch supply its result.
 */
package com.dangdang.business.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PullRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect patchRedirect;
    final TopSearchBaseFragment fragment;

    PullRefreshHandler(TopSearchBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        ChangeQuickRedirect redirect = patchRedirect;
        Object[] args = new Object[]{ptrFrameLayout, content, header};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 1369, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        // When a patch handled the call, its boxed Boolean is returned. Otherwise the library
        // default allows a refresh only when the content cannot scroll further up.
        return result.isSupported ? (Boolean) result.result : PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        ChangeQuickRedirect redirect = patchRedirect;
        Object[] args = new Object[]{ptrFrameLayout};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 1370, new Class[]{PtrFrameLayout.class}, Void.TYPE);
        if (!result.isSupported) {
            // Passing true resets paging to the first page and shows the loading indicator. The
            // pull header is finished later by refreshComplete in handleLoadError.
            this.fragment.requestData(true);
        }
    }
}
