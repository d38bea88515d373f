/*
 * Pull-to-refresh handler for WebHttpFragment. A refresh logs the same tab, page and ab version
 * event, reloads httpUrl through loadUrl and then resets cmsWebView. Pulling is allowed only when
 * WebView content is at the top; other content falls back to PtrDefaultHandler's check.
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

public final class WebHttpRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    final WebHttpFragment fragment;

    WebHttpRefreshHandler(WebHttpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(final PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[] {
			frame
		}, this, changeQuickRedirect, false, 13525,
				new java.lang.Class[] {
					PtrFrameLayout.class
				}, java.lang.Void.TYPE).isSupported) {
			return;
		}
        DebugLog.logEvent(fragment.getActivity(), 2002,
                4065, "", 2002,
                0, "tab=" + fragment.tabId + "-" + fragment.pageId + "#ab_version=" + fragment.abVersion);
        fragment.loadUrl(fragment.httpUrl);
        // Unlike WebFragmentDataCallback, this reset has no null check, so cmsWebView must already
        // exist when a refresh starts.
        fragment.cmsWebView.reset();
    }

    @Override
    public final boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] {
			frame, content, header
		}, this, changeQuickRedirect, false, 13526,
				new java.lang.Class[] {
					PtrFrameLayout.class, View.class, View.class
				}, java.lang.Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
        // 网页只有滚动到顶部时才能下拉刷新
        if (content instanceof  WebView) {
            // getWebScrollY reads the page's own scroll offset: 0 allows the pull, and a value
            // such as 240 after scrolling down blocks it.
            return ((WebView) content).getWebScrollY() == 0;
        }
        // Any content other than a WebView uses PtrDefaultHandler's check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
