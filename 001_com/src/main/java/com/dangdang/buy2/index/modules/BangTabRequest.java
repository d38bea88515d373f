/*
 * Builds a "bang_tab" list request from a board name, a category path, an optional price and a
 * children flag, then turns the response array into ProductItem4 entries. request fills the query
 * parameters, and hanler walks the returned array to build the list that getItems reads back.
 * setTabInfo has to be called before the response is handled, because each built item copies the
 * tab reference when it is parsed.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BangTabRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ProductItem4> items;
    private String bangName, categoryPath, childrenFlag, price;
    private IndexItem tabInfo;

    public BangTabRequest(Context ctx, String bangName, String categoryPath, String price, int childrenFlag) {
        super(ctx);
        this.bangName = bangName;
        this.categoryPath = categoryPath;
        this.price = price;
        // Kept as text so request can compare it against "1" when building the query.
        this.childrenFlag = String.valueOf(childrenFlag);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 16608, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }

        super.request(params);

        params.put("action", "bang_tab");
        params.put("bang_name", bangName);

        params.put("cpath", categoryPath);

        // Only a flag of exactly 1 sends "1"; any other int, for example 2 or -1, sends "0".
        params.put("ischildren", "1".equals(childrenFlag) ? "1" : "0");

        // A null or empty price is left out of the query rather than sent blank.
        if (!TextUtils.isEmpty(price))
            params.put("price", price);
    }

    @Override
    public final void hanler(JSONArray jsonArray) {
        if (PatchProxy.proxy(new Object[] { jsonArray }, this, changeQuickRedirect, false, 16609, new Class[] { JSONArray.class }, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(jsonArray);
        // A null or empty array leaves items untouched, so getItems keeps the earlier list, or
        // null if nothing was parsed yet.
        if (jsonArray == null || jsonArray.length() == 0)
            return;
        items = new ArrayList<>();
        int i = 0;
        for (int size = jsonArray.length(); i < size; i++) {
            JSONObject json = jsonArray.optJSONObject(i);
            if (isNullJSONObject(json))
                continue;

            ProductItem4 item = new ProductItem4();
            // Copies whatever setTabInfo stored at this moment, so items parsed before that call
            // carry no tab.
            item.tabInfo = tabInfo;

            item.name = json.optString("name");
            item.path = json.optString("path");
            item.bangName = json.optString("bang_name");

            item.price = json.optString("price");
            // A price of "-1" becomes "0", for example "-1" gives "0" and "12.5" stays "12.5"; an
            // empty price passes through unchanged.
            item.price = "-1".equals(item.price) ? "0" : item.price;

            items.add(item);

        }
    }

    public final void setTabInfo(IndexItem indexItem) {
        this.tabInfo = indexItem;
    }

    /**
     * Returns null until a non-empty response has been handled.
     */
    public final List<ProductItem4> getItems() {
        return items;
    }

}
