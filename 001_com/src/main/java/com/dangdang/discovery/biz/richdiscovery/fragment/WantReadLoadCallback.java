/*
 * Applies the first want-read book load after bookListRequest completes with a valid response
 * while the activity is alive. An empty list swaps the RecyclerView for the header layout. A
 * non-empty list is kept in books and replaces all of the adapter's data.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final  class WantReadLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichWantReadFragment fragment;

    WantReadLoadCallback(RichWantReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27705, new Class[0], Void.TYPE).isSupported || !fragment.isActivityAlive()) {
            return;
        }
        if (fragment.bookListRequest.checkResponse()) {
            // The empty branch leaves books and the adapter as they were.
            if (fragment.bookListRequest.getDataList().size() == 0) {
                fragment.recyclerView.setVisibility(8);
                fragment.headerLayout.setVisibility(0);
            } else {
                fragment.books = fragment.bookListRequest.getDataList();
                fragment.adapter.replaceAll(fragment.books);
            }
        }
    }
}
