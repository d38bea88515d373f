/*
 * Maps each mall ranking model to one of two view types, and each type to a layout, for a
 * multi-type adapter. The type is chosen per item from mTimeCountDown and the layout is looked up
 * by that type, so both methods must agree on the numbers 0 and 1.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.R;
import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class MallBangItemTypeResolver implements IMulItemViewType<TopSearchModel> {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangAdapter adapter;


    MallBangItemTypeResolver(MallBangAdapter adapter1) {
        adapter = adapter1;
    }


    @Override
    public int getItemViewType(int i, TopSearchModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i, model}, this, patchRedirect, false, 568, new Class[]{Integer.TYPE, TopSearchModel.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // "1" gives type 0; any other value, including null, gives type 1, and calling equals on
        // the literal avoids a null dereference.
        return "1".equals(model.mTimeCountDown) ? 0 : 1;
    }


    @Override
    public int getLayoutId(int i) {
        // Type 1 uses the product layout; type 0, and any other value, falls through to the shop
        // layout.
        if (i == 1) {
            return R.layout.item_mall_bang_home_product;
        }
        return R.layout.item_bang_shop;
    }


    @Override
    public int getViewTypeCount() {
        // Must match the two distinct values getItemViewType can return.
        return 2;
    }
}
