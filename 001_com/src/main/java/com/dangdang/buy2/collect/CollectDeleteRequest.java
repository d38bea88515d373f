/*
 * Builds the parameters for the collect delete API call. Fluent setters store product ids, a
 * category id, a stock status and extra parameters, and request copies them into the parameter map
 * before handing it to ApiRequest2. Each setter must run before request, because request only
 * reads the stored fields; a field never set is left out of the map.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class CollectDeleteRequest extends ApiRequest2 {
    private String productIds;
    private String categoryId;
    private String stockStatus;
    private HashMap<String, String> extraParams;

    public final CollectDeleteRequest setProductIds(String str) {
        this.productIds = str;
        return this;
    }

    public final CollectDeleteRequest setCategoryId(String str) {
        this.categoryId = str;
        return this;
    }

    public final CollectDeleteRequest setStockStatus(String str) {
        this.stockStatus = str;
        return this;
    }

    public CollectDeleteRequest(Context context) {
        super(context);
    }

    public final CollectDeleteRequest setExtraParams(HashMap<String, String> hashMap) {
        this.extraParams = hashMap;
        return this;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 10817, new Class[]{Map.class}, Void.TYPE)) {
            params.put("c", "collect");
            params.put("a", "delete-collect");
            // A category id or stock status that is empty or "0" is left out of the map, so "0"
            // acts like no filter. For example, categoryId "0", stockStatus "2" and productIds
            // "15" send c, a, stockStatus=2 and productIds=15.
            if (!(StringUtils.isEmpty(this.categoryId) || TextUtils.equals(this.categoryId, "0"))) {
                params.put("categoryId", this.categoryId);
            }
            if (!(StringUtils.isEmpty(this.stockStatus) || TextUtils.equals(this.stockStatus, "0"))) {
                params.put("stockStatus", this.stockStatus);
            }
            if (!StringUtils.isEmpty(this.productIds)) {
                params.put("productIds", this.productIds);
            }
            // Extra parameters are added last, so any key they share with the ones above,
            // including c and a, replaces the earlier value.
            if (this.extraParams != null) {
                params.putAll(this.extraParams);
            }
            super.request(params);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 10817, new Class[]{Map.class}, Void.TYPE);
    }public static ChangeQuickRedirect patchRedirect;
}
