/*
 * Builds the delete-collect API call. Callers chain the setters for category, stock status,
 * product ids and extra parameters, then call request. request fills the parameter map and hands
 * it to ApiRequest. An empty category or stock status, or one equal to "0", is left out of the
 * request.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除收藏的请求
 */
public final class DeleteCollectRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 类目id
     */
    private String categoryId;
    /**
     * 商品ids
     */
    private String productIds;
    /**
     * 库存状态
     */
    private String stockStatus;
    /**
     * 额外参数
     */
    private HashMap<String, String> extraParams;

    public final DeleteCollectRequest setProductIds(String productIds) {
        this.productIds = productIds;
        return this;
    }

    public final DeleteCollectRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public final DeleteCollectRequest setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
        return this;
    }

    public DeleteCollectRequest(Context context) {
        super(context);
    }

    public final DeleteCollectRequest setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(
                new Object[]{params}, this, changeQuickRedirect, false,
                9395, new Class[]{Map.class}, void.class).isSupported) {
            // The fixed "c" and "a" entries name the call as collect and delete-collect, and are
            // written before any optional field.
            params.put("c", "collect");
            params.put("a", "delete-collect");
            // For example, a categoryId of "0" or an empty one is skipped, while "12" is sent as
            // categoryId=12. stockStatus follows the same rule.
            if (!CommonUtils.isEmptyString(categoryId) && !TextUtils.equals(categoryId, "0")) {
                params.put("categoryId", categoryId);
            }
            if (!CommonUtils.isEmptyString(stockStatus) && !TextUtils.equals(stockStatus, "0")) {
                params.put("stockStatus", stockStatus);
            }
            // productIds has no "0" check: any non-empty string is sent exactly as set.
            if (!CommonUtils.isEmptyString(productIds)) {
                params.put("productIds", productIds);
            }
            // putAll runs after the fixed keys, so an extra entry named "c", "a" or a filter key
            // replaces the value set above.
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            // The caller's map is changed in place and then passed up to ApiRequest.
            super.request(params);
        }
    }
}
