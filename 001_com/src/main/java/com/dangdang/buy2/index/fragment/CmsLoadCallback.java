/*
 * Pull-to-refresh handler for a WebFragment. When a refresh starts it logs a tracking event
 * labelled with the fragment's tab name, page index and ab version, then asks the fragment to
 * reload its data. A pull is allowed only when the content is at its top.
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

/**
 * UI回调
 */
public final class CmsLoadCallback implements PtrHandler {
    /**
     * The fragment is read when each callback runs, so the log label and the failure flag reflect
     * its state at refresh time, not at construction.
     */
    final WebFragment fragment;

    CmsLoadCallback(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // When a hot patch is registered through changeQuickRedirect and handles this call, the
        // patched version runs instead and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeQuickRedirect, false, 16441, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Label example: tab name "home", page index 1 and ab version "b" give
        // "tab=home-1#ab_version=b".
        AppLogger.logEvent(fragment.getActivity(), 2002, 4065, "", 2002, "tab=" + fragment.tabName + "-" + fragment.pageIndex + "#ab_version=" +
                fragment.abVersion);
        // Passes the fragment's current loadFailed flag to loadData; PageRequestCallback sets that
        // flag whenever a page response arrives.
        fragment.loadData(fragment.loadFailed);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 16442, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The X5 WebView scrolls inside itself, so its web scroll offset decides and a pull starts
        // only at offset 0; other views use the pull-to-refresh library's default test.
        if (content instanceof com.tencent.smtt.sdk.WebView) {
            return ((com.tencent.smtt.sdk.WebView) content).getWebScrollY() == 0;
        } else {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    }


    /**
     * Hot-patch hook consulted by each PatchProxy.proxy call in this class; left null here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


}
