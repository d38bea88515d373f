package com.dangdang.buy2.silver.vh;

import com.dangdang.business.vh.common.base.DefaultVHCallback;

/**
 * Binds the products of a silver product floor: every item is type 0, held by ItemSilverProductVH.
 */
public final class ProductModelBinder extends DefaultVHCallback {
    final SilverProductVH holder;

    ProductModelBinder(SilverProductVH silverProductVH) {
        this.holder = silverProductVH;
    }

    @Override
    public final Class<?> bindVHClass(int i) {
        return i == 0 ? ItemSilverProductVH.class : super.bindVHClass(i);
    }

    @Override
    public final int getItemType(int i, Object obj) {
        return 0;
    }
}
