/*
 * Loads one page of the books in an order. request sends the order id with the current pageIndex
 * and pageSize. Once checkResponse passes, hanler overwrites those paging fields from the reply's
 * "pageInfo" and appends each product to bookList. The public fields hold the result, and the next
 * request uses whatever paging values the last reply left.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.SaleBookModel;
import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SaleBookRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderId;
    /**
     * These are strings because they go into the parameter map unchanged; a new request starts at
     * page "1" with "10" items per page.
     */
    public String pageIndex = "1";
    public String pageSize = "10";
    public int pageCount;

    public List<SaleBookModel> bookList = new ArrayList<SaleBookModel>();

    public SaleBookRequest(Context context, String order) {
        super(context);
        this.orderId = order;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37282, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.request runs before the entries are added, so the base call sees the map without
        // them.
        super.request(params);
        params.put("a", "order-books");
        params.put("c", "order");
        params.put("order_id", orderId);
        params.put("pageSize", pageSize);
        // Appending "" to a String gives the same text, so this puts pageIndex unchanged.
        params.put("pageIndex", pageIndex + "");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37283, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Nothing is read unless checkResponse accepts the reply. A missing "data" or "pageInfo"
        // then leaves the paging fields as they were.
        if (checkResponse()) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                JSONObject jsonObject = data.optJSONObject("pageInfo");
                if (jsonObject != null) {
                    // Inside a present "pageInfo", absent keys fall back to "0" for the index, "1"
                    // for the page count and "10" for the size.
                    pageIndex = jsonObject.optString("pageIndex", "0");
                    pageCount = NumberParser.parseInt(jsonObject.optString("pageCount", "1"));
                    pageSize = jsonObject.optString("pageSize", "10");
                }
                JSONArray arr = data.optJSONArray("productList");
                // Products are appended, so bookList grows from page to page; non-object entries
                // are skipped.
                if (arr != null && arr.length() > 0) {
                    SaleBookModel item;
                    JSONObject jsonArr;
                    for (int i = 0; i < arr.length(); i++) {
                        jsonArr = arr.optJSONObject(i);
                        if (jsonArr == null) {
                            continue;
                        }
                        item = new SaleBookModel();
                        item.bookImgUrl = jsonArr.optString("bookImage");
                        item.id = jsonArr.optString("productId");
                        item.bookName = jsonArr.optString("bookName");
                        item.bookPrice = jsonArr.optString("price");
                        item.jumpUrl = jsonArr.optString("saleJumpUrl");
                        bookList.add(item);
                    }
                }
            }
        }
    }
}
