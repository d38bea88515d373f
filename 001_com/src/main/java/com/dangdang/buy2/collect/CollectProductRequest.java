/*
 * Requests the filter options for the collected-items list and turns them into FilterItem entries.
 * The caller sets the action, the mode and the current selection before request(). In stock mode
 * only stockStatus is sent; otherwise only categoryId is sent. hanler() parses the data array and
 * marks as checked each item whose categoryId or stockStatus equals the current one.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CollectProductRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until a response with a non-empty data array is handled; callers in the package read it
     * directly.
     */
    List<CollectFilterPopupWindow.FilterItem> products;
    //a
    private String action;
    //categoryId
    private String categoryId;
    //stockStatus
    private String stockStatus;
    // true: filter by stockStatus, false: filter by categoryId
    private boolean stockMode;

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setStockMode(boolean stockMode) {
        this.stockMode = stockMode;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public CollectProductRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10826, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "collect");
        // action is put under the a key unconditionally, even when it was never set.
        params.put("a", action);
        // stockMode makes these two conditions exclusive, so at most one filter key is sent.
        if (!stockMode && !StringUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        if (stockMode && !StringUtils.isEmpty(stockStatus)) {
            params.put("stockStatus", stockStatus);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 10827, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONArray list = jsonObject.optJSONArray("data");
        // A missing or empty data array returns early and leaves products as it was.
        if (StringUtils.isNullOrEmpty(list)) {
            return;
        }
        products = new ArrayList<>(20);
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (StringUtils.isNullOrEmpty(item)) {
                continue;
            }
            CollectFilterPopupWindow.FilterItem product = new CollectFilterPopupWindow.FilterItem();
            product.parseJson(item);
            // Both fields are compared whatever the mode, so either match checks the item.
            // TextUtils.equals counts two nulls as equal, so an item without a categoryId is
            // checked when no categoryId was set.
            if (TextUtils.equals(product.categoryId, categoryId)) {
                product.checked = true;
            }
            if (TextUtils.equals(product.stockStatus, stockStatus)) {
                product.checked = true;
            }
            products.add(product);
        }
    }
}
