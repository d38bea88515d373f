/*
 * Pull-to-refresh handler for a WebHttpFragment. A refresh logs the same tab, page index and ab
 * version event as CmsLoadCallback, reloads the fragment's url and closes the refresh header at
 * once. A pull is allowed only when the content is at its top.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class UrlLoadCallback implements PtrHandler {
    final WebHttpFragment fragment;

    UrlLoadCallback(WebHttpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // A registered hot patch that handles this call replaces the body below.
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeQuickRedirect, false,
                16454, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(fragment.getActivity(), 2002, 4065, "", 2002, "tab=" + fragment.tabName + "-" +
                fragment.pageIndex + "#ab_version=" + fragment.abVersion);
        // Reloads the url currently stored on the fragment, so a changed url is picked up on the
        // next pull.
        fragment.loadUrl(fragment.url);
        // The header is closed right after loadUrl is called, not in a later response callback as
        // PageRequestCallback does for WebFragment.
        fragment.cmsWebView.refreshComplete();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this,
                changeQuickRedirect, false, 16455,
                new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The X5 WebView reports its own web scroll offset; only offset 0 lets a pull begin, while
        // other views use the library's default test.
        if (content instanceof com.tencent.smtt.sdk.WebView) {
            return ((com.tencent.smtt.sdk.WebView) content).getWebScrollY() == 0;
        } else {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    }

    /**
     * Hot-patch hook for the proxy calls above; left null here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
