/*
 * Opens the product page for a footprint row tap, using the product that FootHistoryAdapter stored
 * on the tapped view under the Integer.MAX_VALUE key.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;

public final class FootHistoryClickListener implements View.OnClickListener {

    final FootHistoryAdapter adapter;

    FootHistoryClickListener(FootHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Views without a product under that key are ignored; the instanceof test alone also rules
        // out null.
        if (v.getTag(Integer.MAX_VALUE) != null && v.getTag(Integer.MAX_VALUE) instanceof BaseProductInfo) {
            BaseProductInfo product = (BaseProductInfo) v.getTag(Integer.MAX_VALUE);
            UrlDispatcher.getInstance().resolveAction(adapter.context, DeepLinkUrls.buildProductUrl(product.id)).withFloor("floor=足迹")
                    .dispatch();
        }
    }
}
