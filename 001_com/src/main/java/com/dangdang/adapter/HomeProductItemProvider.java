/*
 * Tells the multi-type adapter which row layout each product uses. A product with an empty id gets
 * view type 1 and the load-more layout; every other product gets type 0 and the normal product
 * layout.
 */
package com.dangdang.adapter;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class HomeProductItemProvider implements IMulItemViewType {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangHomeProductAdapter adapter;

    HomeProductItemProvider(MallBangHomeProductAdapter mallBangHomeProductAdapter) {
        this.adapter = mallBangHomeProductAdapter;
    }

    @Override
    public final int getItemViewType(int i, Object obj) {
        BaseProductInfo baseProductInfo = (BaseProductInfo) obj;
        // A patch installed through Robust may supply the view type instead; its boxed Integer
        // result is returned unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), baseProductInfo}, this, changeQuickRedirect, false, 582, new Class[]{Integer.TYPE, BaseProductInfo.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // an item without id is the "load more" placeholder
        return TextUtils.isEmpty(baseProductInfo.id) ? 1 : 0;
    }

    @Override
    public final int getLayoutId(int i) {
        // Only an item whose id is null or empty produces type 1. Any other type value, including
        // an unexpected one, falls back to the product row layout.
        if (i == 1) {
            return R.layout.item_mall_home_product_load_more;
        }
        return R.layout.item_mall_home_product;
    }

    @Override
    public final int getViewTypeCount() {
        // Must match the two values getItemViewType can return, 0 and 1.
        return 2;
    }
}
