/*
 * Pull-to-refresh handler for WebFragment. Starting a refresh logs an event tagged with the tab
 * id, page id and ab version, then reloads through loadData. A pull is allowed only when WebView
 * content is scrolled to the top; any other content uses PtrDefaultHandler's pulled-down check.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.sdk.WebView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class WebFragmentRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    final WebFragment fragment;

    WebFragmentRefreshHandler(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(final PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[] {
			frame
		}, this, changeQuickRedirect, false, 13512,
				new java.lang.Class[] {
					PtrFrameLayout.class
				}, java.lang.Void.TYPE).isSupported) {
			return;
		}
        DebugLog.logEvent(fragment.getActivity(), 2002,
                4065, "", 2002,
                0, "tab=" + fragment.tabId + "-" + fragment.pageId + "#ab_version=" + fragment.abVersion);
        // showError comes from WebFragmentDataCallback: true after an empty CMS reply, false after
        // one with entries.
        fragment.loadData(fragment.showError);
    }

    @Override
    public final boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] {
			frame, content, header
		}, this, changeQuickRedirect, false, 13513,
				new java.lang.Class[] {
					PtrFrameLayout.class, View.class, View.class
				}, java.lang.Boolean.TYPE);
		if (result.isSupported) {
			// When a redirect takes the call, its boxed Boolean is returned in place of the
			// computed answer.
			return (Boolean) result.result;
		}
        // 网页只有滚动到顶部时才能下拉刷新
        if (content instanceof  WebView) {
            return ((WebView) content).getWebScrollY() == 0;
        }
        // Content that is not a WebView, such as a plain scrolling view, uses the library's
        // standard check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
