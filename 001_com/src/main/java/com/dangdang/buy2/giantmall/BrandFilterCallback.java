/*
 * Runs when a search-filter request finishes and decides whether the brand filter can be opened.
 * It reads the filter map from the request it was built with. A null map does nothing, and a
 * missing or empty "brandid" list shows a toast saying there is no brand information. Any other
 * case asks the mall activity to open its filter panel.
 */
package com.dangdang.buy2.giantmall;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.SearchFilterRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.NewFilterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class BrandFilterCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;
    final SearchFilterRequest loader;

    BrandFilterCallback(GiantMallActivity giantMallActivity, SearchFilterRequest searchFilterRequest) {
        this.activity = giantMallActivity;
        this.loader = searchFilterRequest;
    }

    @Override
    public final void callBack() {
        // If a Robust patch reports the call as supported, the patch has handled it and this body
        // is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11407, new Class[0], Void.TYPE).isSupported) {
            Map<String, List<NewFilterInfo>> filters = this.loader.getFilters();
            if (filters != null) {
                // A missing key and an empty list both count as no brands, e.g. {"brandid": []}
                // shows the toast.
                if (filters.get("brandid") == null || filters.get("brandid").size() <= 0) {
                    ToastManager.getInstance(this.activity).showText("暂无品牌信息");
                } else {
                    this.activity.openFilter();
                }
            }
        }
    }
}
