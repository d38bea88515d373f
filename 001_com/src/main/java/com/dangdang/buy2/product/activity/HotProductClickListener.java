/*
 * Opens the product page for a tapped cell in the also-bought grid and records the click. It sends
 * the same tracking fields the activity logs on pause. It reaches products, requestId, pid and
 * recoVersion through the callback's activity reference. It relies on products being the list the
 * adapter was filled from.
 */
package com.dangdang.buy2.product.activity;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class HotProductClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only to reach the activity and its fields.
     */
    final HotProductLoadCallback callback;

    HotProductClickListener(HotProductLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 17810,
                new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // position indexes products directly, which matches the adapter HotProductLoadCallback
        // filled from the same response.
        BaseProductInfo product = callback.activity.products.get(position);
        if (product != null) {
            String url = NormalActivity.generateProductAction(product.id);
            // The tracked position is one-based, so the first cell sends position=1.
            UrlDispatcher.getInstance().route(callback.activity.mContext, url)
                    .openWithTrack("request_id=" + callback.activity.requestId
                            + "#model_name=mb_product_alsobuy"
                            + "#main_pid=" + callback.activity.pid
                            + "#pid=" + product.id
                            + "#position=" + (position + 1)
                            + "#reco_ab_version=" + callback.activity.recoVersion
                    );
        }
    }
}
