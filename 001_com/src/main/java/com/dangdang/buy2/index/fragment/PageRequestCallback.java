/*
 * Handles the response of a CMS page request for a WebFragment. It does nothing when the activity
 * is gone or finishing, or before the fragment's view exists. Otherwise it ends the
 * pull-to-refresh, hides the loading bar, and then either picks the first entry view whose
 * component id is 3, 64 or 135, caches it in IndexCache under the page id and hands it to
 * loadEntry, or shows the failure state. The loadFailed flag set here is the one CmsLoadCallback
 * passes to loadData on the next refresh.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.buy2.index.IndexCache;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.DDCmsData;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CmsDataRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 页面请求回调
 */
public final class PageRequestCallback implements ApiRequest2.RequestCallback {
    final WebFragment fragment;
    /**
     * 页面请求
     */
    final CmsDataRequest request;

    PageRequestCallback(WebFragment webFragment, CmsDataRequest pageDataRequest) {
        this.fragment = webFragment;
        this.request = pageDataRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The response can arrive after the screen has closed; in that case no views or flags are
        // touched.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // Views such as loadingBar and cmsWebView belong to the created view, so nothing is
            // updated before it exists.
            if (!fragment.viewCreated) {
                return;
            }
            if (fragment.cmsWebView != null) {
                fragment.cmsWebView.refreshComplete();
            }
            fragment.loadingBar.setVisibility(View.GONE);
            if (fragment.getActivity() == null) {
                return;
            }
            DDCmsData cmsData = request.getCmsData();
            // Success needs at least one entry view; a null result or an empty list goes to the
            // failure branch.
            if (cmsData != null && cmsData.entryViewList.size() > 0) {
                fragment.hideErrorLayout();
                fragment.loadFailed = false;
                EntryView entryView = null;
                // The first match in list order wins: for component ids "1", "64", "3" the "64"
                // entry is picked and the rest are ignored.
                for (EntryView view : cmsData.entryViewList) {
                    if ("3".equals(view.componentId) || "64".equals(view.componentId) || "135".equals(view.componentId)) {
                        entryView = view;
                        break;
                    }
                }
                // If nothing matches, null is cached under pageId and passed to loadEntry.
                IndexCache.getInstance().entries.put(fragment.pageId, entryView);
                fragment.loadEntry(entryView);
            } else {
                // 加载的数据有问题
                fragment.handleLoadFailure();
                // Set after handleLoadFailure, so the next pull-to-refresh passes true to
                // loadData.
                fragment.loadFailed = true;
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
