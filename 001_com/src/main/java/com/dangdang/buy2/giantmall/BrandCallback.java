/*
 * Runs when the search filter request finishes and decides whether the brand list can be shown. It
 * reads the filter map from the same SearchFilterRequest it was created with, so it only works
 * when registered on that request.
 */
package com.dangdang.buy2.giantmall;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SearchFilterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class BrandCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;
    final SearchFilterRequest loader;

    BrandCallback(GiantMallActivity activity, SearchFilterRequest loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13400, new Class[0], void.class).isSupported) {
            return;
        }
        // A null map leads to no action at all, not even a toast.
        Map<String, List<NewFilterInfo>> data = loader.getFilters();
        if (data != null) {
            List<NewFilterInfo> brands = data.get("brandid");
            // Brands are shown only when the "brandid" group exists and has at least one entry; a
            // missing or empty group gives a "no brand information yet" toast instead.
            if (brands != null && brands.size() > 0) {
                activity.showBrands();
            } else {
                ToastManager.with(activity).show("暂无品牌信息");
            }
        }
    }

}
