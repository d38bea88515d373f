/*
 * Builds one page request for the collected-products list and parses the reply. Callers chain
 * setters for the optional filters and the page, then send. request() adds only the non-empty
 * filters plus the fixed route values. hanler() fills the paging counts, the product list and the
 * delete button info. Each parsed product gets the view type set by setItemType and, after
 * setCompactMode, is built with mode 2. hasMorePages() compares the requested page with the page
 * count the server reported.
 */
package com.dangdang.buy2.collect;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CollectListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String activityType;
    private String categoryId;
    private String stockStatus;
    private String period;
    private String page;
    private int pageCount;
    private int totalCount;
    private int pageSize;
    private String productName;
    private int itemType;
    /**
     * -1 means no mode was set, so the no-argument CollectProduct constructor is used.
     * setCompactMode switches this to 2.
     */
    private int compactMode = -1;
    private CollectButtonInfo buttonInfo;

    public CollectListRequest(Context context) {
        super(context);
    }

    public CollectListRequest setItemType(int type) {
        itemType = type;
        return this;
    }


    public CollectListRequest setActivityType(String activityType) {
        this.activityType = activityType;
        return this;
    }

    public CollectListRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CollectListRequest setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
        return this;
    }


    public CollectListRequest setPeriod(String period) {
        this.period = period;
        return this;
    }


    public CollectListRequest setPage(String page) {
        this.page = page;
        return this;
    }

    public CollectListRequest setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public CollectListRequest setCompactMode() {
        compactMode = 2;
        return this;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9408, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each optional filter is sent only when it is non-empty, so an unset filter adds no key.
        if (!CommonUtils.isEmptyString(activityType)) {
            params.put("activityType", activityType);
        }
        if (!CommonUtils.isEmptyString(categoryId)) {
            params.put("categoryId", categoryId);
        }
        if (!CommonUtils.isEmptyString(stockStatus)) {
            params.put("stockStatus", stockStatus);
        }
        if (!CommonUtils.isEmptyString(productName)) {
            params.put("productName", productName);
        }
        if (!CommonUtils.isEmptyString(period)) {
            params.put("period", period);
        }
        // page is put unconditionally, even when it was never set, unlike the filters above.
        params.put("page", page);
        params.put("a", "collect-list");
        params.put("c", "collect");

        super.request(params);
    }

    /**
     * Stays null when the reply has no list entries, so callers of getItems must check for null.
     */
    private List<CollectProduct> items;

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 9409, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);

        JSONObject pageInfo = json.optJSONObject("pageInfo");
        // When pageInfo is absent the counts keep their previous values. Each count arrives as a
        // string and is parsed by NumberParser.toInt.
        if (!CommonUtils.isNullJson(pageInfo)) {
            pageCount = NumberParser.toInt(pageInfo.optString("pageCount"));
            totalCount = NumberParser.toInt(pageInfo.optString("totalCount"));
            pageSize = NumberParser.toInt(pageInfo.optString("pageSize"));
        }

        JSONArray jsonArray = json.optJSONArray("list");
        if (!CommonUtils.isEmptyJsonArray(jsonArray)) {
            items = new ArrayList<>(20);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (CommonUtils.isNullJson(jsonObject)) {
                    continue;
                }
                CollectProduct productItem;
                if (compactMode == -1) {
                    productItem = new CollectProduct();
                } else {
                    productItem = new CollectProduct(compactMode);
                }
                productItem.parseJson(jsonObject);
                // Every product takes the caller's item type as its viewType after parsing.
                productItem.viewType = itemType;
                items.add(productItem);
            }
        }

        // Only btnInfo.btn3 is read. buttonInfo is left as it was when either object is missing.
        JSONObject btn = json.optJSONObject("btnInfo");
        if (!CommonUtils.isNullJson(btn)) {
            JSONObject btn3 = btn.optJSONObject("btn3");
            if (!CommonUtils.isNullJson(btn3)) {
                buttonInfo = new CollectButtonInfo();
                buttonInfo.parseJson(btn3);
            }
        }
    }

    public List<CollectProduct> getItems() {
        return items;
    }

    public boolean hasMorePages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9410, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // More pages remain only while the requested page is below pageCount and the total is
        // non-zero. For example, page "2" with pageCount 3 gives true, page "3" gives false, and a
        // totalCount of 0 always gives false.
        return NumberParser.toInt(page) < pageCount && totalCount != 0;
    }

    public int getPageCount() {
        return this.pageCount;
    }


    public int getTotalCount() {
        return this.totalCount;
    }


    public int getPageSize() {
        return this.pageSize;
    }


    public CollectButtonInfo getButtonInfo() {
        return this.buttonInfo;
    }

}
