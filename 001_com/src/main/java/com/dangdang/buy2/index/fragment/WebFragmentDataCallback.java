/*
 * Handles the reply to a CmsInfoRequest for a web tab. When the fragment is attached and active,
 * it resets the web view, hides the loading bar and picks the first entry whose componentId is 3,
 * 64 or 135. That entry is cached in IndexDataHolder under the tab key and passed to showEntry; it
 * is null when no entry matches. A CMS payload that is null or has no entries shows the empty
 * state and sets showError.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.buy2.index.IndexDataHolder;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.DDCmsData;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.CmsInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebFragmentDataCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final WebFragment fragment;
    final CmsInfoRequest response;

    WebFragmentDataCallback(WebFragment fragment, CmsInfoRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
		if (PatchProxy.proxy(new Object[] {
		}, this, changeQuickRedirect, false, 13514,
				new java.lang.Class[] {
				}, java.lang.Void.TYPE).isSupported) {
			return;
		}
        if (fragment.getActivity() == null
                || fragment.getActivity().isFinishing()) {
            return;
        }
        if (!fragment.isActive) {
            return;
        }
        if (fragment.cmsWebView != null) {
            fragment.cmsWebView.reset();
        }
        fragment.loadingBar.setVisibility(View.GONE);
        if (fragment.getActivity() == null) {
            return;
        }
        DDCmsData cmsData = response.getCmsData();
        if (cmsData != null && cmsData.entryViewList.size() > 0) {
            fragment.hideLoading();
            // Cleared on success; the failure branch below sets it to true, and the refresh
            // handler passes it on to loadData.
            fragment.showError = false;
            EntryView actionEntry = null;
            // 取第一个组件编号为3、64或135的入口
            for (EntryView node : cmsData.entryViewList) {
                if ("3".equals(node.componentId) || "64".equals(node.componentId) || "135".equals(node.componentId)) {
                    actionEntry = node;
                    break;
                }
            }
            // Stored before showEntry runs; a tab with no matching component stores null under its
            // key.
            IndexDataHolder.getInstance().entryViews.put(fragment.tabKey, actionEntry);
            fragment.showEntry(actionEntry);
        } else {
            fragment.showEmpty();
            fragment.showError = true;
        }
    }
}
