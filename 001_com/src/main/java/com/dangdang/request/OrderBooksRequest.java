/*
 * Loads the books tied to one order, page by page, into saleBookList. request sends the order id
 * with the current pageIndex and pageSize. Once checkResponse passes, hanler replaces those paging
 * values with the server's pageInfo and appends one SaleBookModel per product entry. The list is
 * created once in the constructor and only grows, so repeated handling keeps the entries from
 * earlier pages.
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

public final class OrderBooksRequest extends ApiRequest {
    public static ChangeQuickRedirect redirectPatch;
    private String orderId;
    /**
     * 0 until a pageInfo arrives; after that, NumberParser.toInt of the server's pageCount text.
     */
    public int pageCount;
    /**
     * Sent as text; hanler overwrites it from pageInfo, so the next request uses the index the
     * server last reported.
     */
    public String pageIndex = "1";

    public String pageSize="10";
    public List<SaleBookModel> saleBookList;


    public OrderBooksRequest(Context mContext, String orderId) {
        super(mContext);
        saleBookList = new ArrayList<SaleBookModel>();
        this.orderId = orderId;

    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectPatch, false, 32437, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "order-books");
        params.put("c", "order");
        params.put("order_id", orderId);
        params.put("pageSize", pageSize);
        // pageIndex is already a String, so appending "" leaves it unchanged.
        params.put("pageIndex", pageIndex + "");
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, redirectPatch, false, 32438, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // Parsing happens only when checkResponse accepts the response.
        if (checkResponse()) {
            JSONObject data = response.optJSONObject("data");
            if (data != null) {
                JSONObject pageInfo = data.optJSONObject("pageInfo");
                if (pageInfo!=null){
                    // Defaults when a pageInfo key is missing: pageIndex "0", pageCount from "1",
                    // pageSize "10". Example: {"pageIndex":"2"} gives pageIndex "2" and pageSize
                    // "10".
                    pageIndex=pageInfo.optString("pageIndex","0");
                    pageCount= NumberParser.toInt(pageInfo.optString("pageCount","1"));
                    pageSize = pageInfo.optString("pageSize","10");
                }
                JSONArray bookList = data.optJSONArray("productList");
                // Null entries are skipped, so the list can gain fewer models than productList has
                // items.
                if (bookList != null && bookList.length() > 0) {
                    for (int i = 0; i < bookList.length(); i++) {
                        JSONObject itemData = bookList.optJSONObject(i);
                        if (itemData != null) {
                            // Product fields missing from an entry become "" through optString.
                            SaleBookModel model = new SaleBookModel();
                            model.bookImgUrl = itemData.optString("bookImage");
                            model.id = itemData.optString("productId");
                            model.bookName = itemData.optString("bookName");
                            model.bookPrice = itemData.optString("price");
                            model.jumpUrl = itemData.optString("saleJumpUrl");
                            saleBookList.add(model);
                        }
                    }

                }
            }
        }
    }
}
