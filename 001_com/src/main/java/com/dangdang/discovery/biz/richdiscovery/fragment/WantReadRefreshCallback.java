/*
 * Ends a want-read refresh. Once the activity is confirmed alive, resetLoadingState runs first,
 * and the adapter's data is replaced with the new book list only if bookListRequest passed its
 * check.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WantReadRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichWantReadFragment fragment;

    WantReadRefreshCallback(RichWantReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27702, new Class[0], Void.TYPE).isSupported || !fragment.isActivityAlive()) {
            return;
        }
        // Runs before the response check, so the loading state is cleared even when the refresh
        // fails.
        RichWantReadFragment.resetLoadingState(fragment);
        if (fragment.bookListRequest.checkResponse()) {
            fragment.adapter.replaceAll(fragment.bookListRequest.getDataList());
        }
    }
}
