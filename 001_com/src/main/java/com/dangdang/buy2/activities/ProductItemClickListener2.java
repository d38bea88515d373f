package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 类说明：商品列表选项点击事件
 */

public final class ProductItemClickListener2 implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VirtualProductActivity activity;

    ProductItemClickListener2(VirtualProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        // position is used as the index into products and viewType is ignored. A null list makes the click do
        // nothing, as does a handling patch.
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 6858, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && this.activity.productList != null) {
            BaseProductInfo product = this.activity.productList.get(position);
            // Only the product id is used to build the URL that the dispatcher opens.
            UrlDispatcher.getInstance().resolveAction(this.activity, DeepLinkUrls.getProductUrl(product.id)).execute();
        }
    }
}
