/*
 * Handles the reply to the also-bought request for ActivityBookHotProduct. On a good response it
 * stores the product list on the activity. When more than two products came back, it also stores
 * the request id and installs a BookHotProductAdapter with a HotProductClickListener. On a failed
 * check it shows the activity's error layout.
 */
package com.dangdang.buy2.product.activity;

import com.dangdang.adapter.BookHotProductAdapter;
import com.dangdang.buy2.product.comment.MoreBookProductRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.RecyclerSupportAdapter;

public final class HotProductLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityBookHotProduct activity;
    final MoreBookProductRequest loader;

    HotProductLoadCallback(ActivityBookHotProduct activity, MoreBookProductRequest loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17809, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (loader.checkResponse()) {
            // Stored even when the list is too short to show, so onPause may still log against it.
            // requestId stays unset in that case.
            activity.products = loader.getRecommendedProducts();
            // 多于两个商品才展示列表
            if (activity.products.size() > 2) {
                activity.requestId = loader.getRequestId();
                BookHotProductAdapter adapter = new BookHotProductAdapter(activity.mContext);
                ((RecyclerSupportAdapter) adapter).setOnItemClickListener(new HotProductClickListener(this));
                adapter.replaceAll(loader.getRecommendedProducts());
                activity.recyclerView.setAdapter(adapter);
                return;
            }
        } else {
            activity.visibleErrorLayout();
        }
    }
}
