/*
 * Appends the products from a finished voice-search response to the result activity's adapter,
 * then hides the footer view. SearchResultCallback posts it to the activity's handler only after
 * the response passes its check, so it runs on that handler's thread rather than on the request's
 * callback thread.
 */
package com.dangdang.buy2.search.voice;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResultListUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchResultCallback owner;

    ResultListUpdater(SearchResultCallback searchResultCallback) {
        this.owner = searchResultCallback;
    }

    public final void run() {
        // When PatchProxy reports this call as supported, the whole body is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18802, new Class[0], Void.TYPE).isSupported) {
            SearchVoiceResultActivity.ProductAdapter adapter = this.owner.activity.adapter;
            ArrayList<BaseProductInfo> productList = this.owner.response.getProducts();
            // This guard covers only the adapter's list-adding step. If it is supported, no
            // products are added, but the footer below is still hidden.
            if (!PatchProxy.proxy(new Object[]{productList}, adapter, SearchVoiceResultActivity.ProductAdapter.changeQuickRedirect, false, 18803, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                // Holding the list's monitor keeps any other code that locks the same list from
                // changing it while the iterator walks it.
                synchronized (productList) {
                    Iterator<BaseProductInfo> it = productList.iterator();
                    while (it.hasNext()) {
                        BaseProductInfo product = it.next();
                        adapter.add(product);
                    }
                }
            }
            if (this.owner.activity.footerView.getVisibility() == View.VISIBLE) {
                this.owner.activity.footerView.setVisibility(View.GONE);
            }

        }
    }
}
