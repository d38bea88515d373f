/*
 * Builds and parses one page of the collected-items list request. Callers set filters through the
 * chained setters. request() then puts the non-empty filters, the page and the fixed a/c values
 * into the parameter map. hanler() reads the pageInfo counts, turns each list entry into a
 * CollectItemModel tagged with the list type, and reads the btn3 button info. hasMore() compares
 * the requested page with the parsed page count, so it only means something after a response was
 * handled.
 */
package com.dangdang.buy2.collect;

import android.content.Context;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CollectPageRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until a response with a non-empty list is handled.
     */
    private List<CollectItemModel> products;

    private String activityType;

    private String categoryId;

    private String stockStatus;

    private String productName;

    private String period;

    /**
     * Sent as it stands even when unset, and parsed as a number by hasMore().
     */
    private String page;

    /**
     * Copied onto every parsed item so the items know which list they belong to.
     */
    private int listType;

    /**
     * pageCount, totalCount and pageSize are filled from pageInfo and stay 0 when the response has
     * no pageInfo.
     */
    private int pageCount;

    private int totalCount;

    private int pageSize;

    /**
     * Null unless the response carries btnInfo.btn3.
     */
    private CollectButtonInfo btn3Info;

    /**
     * -1 makes hanler use the default CollectItemModel constructor; setViewTypeTwo switches every
     * parsed item to view type 2.
     */
    private int viewType = -1;

    public CollectPageRequest(Context context) {
        super(context);
    }

    public final CollectPageRequest setListType(int listType) {
        this.listType = listType;
        return this;
    }

    public final CollectPageRequest setActivityType(String activityType) {
        this.activityType = activityType;
        return this;
    }

    public final CollectPageRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public final CollectPageRequest setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
        return this;
    }

    public final CollectPageRequest setPeriod(String period) {
        this.period = period;
        return this;
    }

    public final CollectPageRequest setPage(String page) {
        this.page = page;
        return this;
    }

    public final CollectPageRequest setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public final CollectPageRequest setViewTypeTwo() {
        viewType = 2;
        return this;
    }

    public final List<CollectItemModel> getProducts() {
        return products;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10830, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each optional filter is put only when non-empty, so an unset filter leaves its key out
        // of the map entirely.
        if (!StringUtils.isEmpty(activityType)) {
            params.put("activityType", activityType);
        }
        if (!StringUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        if (!StringUtils.isEmpty(stockStatus)) {
            params.put("stockStatus", stockStatus);
        }
        if (!StringUtils.isEmpty(productName)) {
            params.put("productName", productName);
        }
        if (!StringUtils.isEmpty(period)) {
            params.put("period", period);
        }
        // page and the a/c values are put unconditionally, unlike the filters above.
        params.put("page", page);
        params.put("a", "collect-list");
        params.put("c", "collect");
        // The parent request is called last so it receives the fully built map.
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jo) {
        if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 10831, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jo);
        JSONObject pageInfoJo = jo.optJSONObject("pageInfo");
        if (!StringUtils.isNullOrEmpty(pageInfoJo)) {
            pageCount = NumberParser.parseInt(pageInfoJo.optString("pageCount"));
            totalCount = NumberParser.parseInt(pageInfoJo.optString("totalCount"));
            pageSize = NumberParser.parseInt(pageInfoJo.optString("pageSize"));
        }
        JSONArray list = jo.optJSONArray("list");
        if (!StringUtils.isNullOrEmpty(list)) {
            // The capacity of 20 is only a sizing hint; the list grows for longer pages.
            products = new ArrayList<>(20);
            for (int i = 0; i < list.length(); i++) {
                JSONObject productJo = list.optJSONObject(i);
                // Missing or empty entries are skipped, so products can hold fewer items than the
                // JSON list.
                if (StringUtils.isNullOrEmpty(productJo)) {
                    continue;
                }
                CollectItemModel product = viewType == -1 ? new CollectItemModel() : new CollectItemModel(viewType);
                product.parseJson(productJo);
                product.listType = listType;
                products.add(product);
            }
        }
        JSONObject btnInfoJo = jo.optJSONObject("btnInfo");
        if (!StringUtils.isNullOrEmpty(btnInfoJo)) {
            JSONObject btn3Jo = btnInfoJo.optJSONObject("btn3");
            if (!StringUtils.isNullOrEmpty(btn3Jo)) {
                btn3Info = new CollectButtonInfo();
                btn3Info.parseJson(btn3Jo);
            }
        }
    }

    public final boolean hasMore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10832, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: page "2" with pageCount 3 and totalCount 45 gives true, page "3" gives false,
        // and totalCount 0 gives false whatever the page.
        return NumberParser.parseInt(page) < pageCount && totalCount != 0;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final CollectButtonInfo getBtn3Info() {
        return btn3Info;
    }
}
