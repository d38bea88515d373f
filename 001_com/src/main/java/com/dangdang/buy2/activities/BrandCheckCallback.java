/*
 * Handles the reply to a filter request before CollectionActivity's brand filter is opened. The
 * filter panel opens only when the reply holds at least one entry under the "brandid" key;
 * otherwise a toast says there is no brand information.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.NewFilterInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SearchFilterRequest;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * 品牌查询回调内部类.
 */
public final class BrandCheckCallback implements ApiRequest2.RequestCallback {
public static ChangeQuickRedirect patchRedirect;
final CollectionActivity activity;
final SearchFilterRequest loader;

BrandCheckCallback(CollectionActivity activity, SearchFilterRequest loader) {
    this.activity = activity;
    this.loader = loader;
}
@Override
public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3834, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    if (activity.isFinishing()) {
        return;
    }
    // A null map is treated as no usable reply, so the callback does nothing and shows no toast.
    Map<String, List<NewFilterInfo>> map = loader.getFilters();
    if (map != null) {
        if (map.get("brandid") != null && map.get("brandid").size() > 0) {
            activity.openBrandFilter();
        } else {
            ToastManager.getInstance(activity).showToast("暂无品牌信息");
        }
    }
}
}
