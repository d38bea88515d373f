/*
 * Handles the finished product-list request. It hides the empty view and loading bar, then
 * replaces the fragment's product list and adapter contents with the request's products. If there
 * are none, it shows the empty view instead. It works only on fields of the fragment it was built
 * with, so it must be paired with that fragment and its request.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class AwaitListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AwaitFragment fragment;
    final AwaitFragment.AwaitRequest dataSource;

    AwaitListCallback(AwaitFragment fragment, AwaitFragment.AwaitRequest dataSource) {
        this.fragment = fragment;
        this.dataSource = dataSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 10332,
                new Class[0], Void.TYPE).isSupported) return;
        // A detached fragment's views are no longer shown, so nothing is updated.
        if (fragment.isDetached()) return;
        fragment.emptyView.setVisibility(View.GONE);
        fragment.loadingBar.setVisibility(View.INVISIBLE);
        List<BaseModel> results = dataSource.getProducts();
        // Null and an empty list take the same branch, which leaves the previous items in
        // awaitProducts and the adapter untouched.
        if (results != null && results.size() > 0) {
            // Clearing both before adding replaces rather than appends, so a callback with 3
            // products leaves exactly 3 rows.
            fragment.awaitProducts.clear();
            fragment.awaitProducts.addAll(results);
            fragment.adapter.clear();
            fragment.adapter.addAll(fragment.awaitProducts);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
