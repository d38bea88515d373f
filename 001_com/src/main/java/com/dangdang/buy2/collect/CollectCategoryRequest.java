/*
 * Builds the collect-filter request and parses its reply into filter items. Callers set the
 * action, the stock-mode flag and a category id or stock status before sending. request() sends
 * only the value that matches the mode. hanler() turns each entry of data into a FilterItem and
 * marks as selected any item whose category id or stock status equals the stored one.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收藏筛选器 请求
 */
public final class CollectCategoryRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 是否是库存模式
     */
    private boolean stockMode;
    private String categoryId;
    private String stockStatus;
    private String action;

    public CollectCategoryRequest(Context context) {
        super(context);
    }

    public void setStockMode(boolean stockMode) {
        this.stockMode = stockMode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9404, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "collect");
        params.put("a", action);
        // At most one filter value is sent: the category in normal mode, the stock status in stock
        // mode, and neither when the matching value is empty.
        if (!stockMode && !CommonUtils.isEmptyString(categoryId)) {
            params.put("categoryId", categoryId);
        }
        if (stockMode && !CommonUtils.isEmptyString(stockStatus)) {
            params.put("stockStatus", stockStatus);
        }
        super.request(params);
    }


    /**
     * Parsed filter items. This stays null when the reply has no data entries, because the early
     * return comes before the list is allocated.
     */
    List<CollectFilterPopup.FilterItem> items;

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 9405, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray jsonArray = json.optJSONArray("data");
        if (CommonUtils.isEmptyJsonArray(jsonArray)) {
            return;
        }
        items = new ArrayList<>(20);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            // Null or empty entries are skipped, so items can hold fewer elements than the array
            // length.
            if (CommonUtils.isNullJson(jsonObject)) {
                continue;
            }
            final CollectFilterPopup.FilterItem item = new CollectFilterPopup.FilterItem();
            item.parseJson(jsonObject);
            // Both comparisons run whatever the mode, so matching on either field selects the
            // item. TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(item.categoryId, categoryId)) {
                item.selected = true;
            }
            if (TextUtils.equals(item.stockStatus, stockStatus)) {
                item.selected = true;
            }
            items.add(item);
        }
    }
}
