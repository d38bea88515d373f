/*
 * Applies a finished recommendation load to its fragment. It stores the request id for click
 * tracing, then replaces the fragment's product list and the adapter contents with the loaded
 * products.
 */
package com.dangdang.buy2.magicproduct.fragment;

import com.dangdang.buy2.product.comment.MoreRecLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreRecDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductMoreRecFragment fragment;
    final MoreRecLoader loader;

    MoreRecDataCallback(MagicProductMoreRecFragment paramMagicProductMoreRecFragment, MoreRecLoader paramMoreRecLoader) {
        fragment = paramMagicProductMoreRecFragment;
        loader = paramMoreRecLoader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no context, the result is dropped and the fragment's lists are left untouched.
        if (fragment.context == null) {
            return;
        }
        if (loader.checkResponseAndShowMsg()) {
            // The request id is kept even when no products came back, so later click traces use
            // the newest id.
            fragment.requestTag = loader.getRequestId();
            if (loader.getProducts() != null) {
                // Clearing before adding replaces the items rather than appending to them. A null
                // product list keeps the old items.
                fragment.productInfos.clear();
                fragment.productInfos.addAll(loader.getProducts());
                fragment.recommendAdapter.replaceAll(fragment.productInfos);
                fragment.recommendAdapter.notifyDataSetChanged();
            }
        }
    }
}
