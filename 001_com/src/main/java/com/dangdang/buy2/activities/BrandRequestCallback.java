/*
 * Handles the reply of a search-filter request for the collection page: when the reply holds a
 * non-empty "brandid" filter list it opens the brand filter on the activity, otherwise it shows a
 * toast saying no brand info is available.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.SearchFilterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class BrandRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;
    final SearchFilterRequest brandResponse;

    BrandRequestCallback(CollectionActivity activity, SearchFilterRequest brandResponse) {
        this.activity = activity;
        this.brandResponse = brandResponse;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2707, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Map<String, List<NewFilterInfo>> filterInfoMap = brandResponse.getFilters();
        // A null filter map ends the call silently with no toast; only a non-null map whose brand
        // list is missing or empty leads to the toast.
        if (filterInfoMap != null) {
            if (filterInfoMap.get("brandid") != null && filterInfoMap.get("brandid").size() > 0) {
                activity.openBrandFilter();
            } else {
                ToastManager.getInstance(activity).showText("暂无品牌信息");
            }
        }
    }
}
