/*
 * Keeps the product's activity models for this floor. When the product loads it copies the
 * reference to that list, and its view type is set to 52 unless a patch proxy takes the call
 * first.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 商品数据-商品活动model
 */
public final class MagicActivityModel extends BaseFloorModel implements ProductDataCallback, SimpleCallback {
    public static ChangeQuickRedirect a;
    // 商品活动数据
    public List<Product.ActivityModel> activityModels;

    @Override
    public final void onProductLoaded(MagicProduct product) {
        activityModels = product.product.activityModels;
    }

    @Override
    public final void updateViewType() {
        // If the patch proxy reports the call as handled, it returns before the view type is set.
        if (PatchProxy.proxy(new Object[0], this, a, false, 16159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setViewType(52);
    }
}
