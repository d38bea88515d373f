/*
 * Builds the parameters for the request for one ranking-list tab, then turns the JSON array it
 * gets back into ProductItem4 entries. The constructor fixes the list name, category path, price
 * filter and child flag, and request writes them into the outgoing parameter map. hanler parses
 * each entry and stamps it with the floor given to setChannel, so setChannel must be called before
 * the response is handled. getItems reads the parsed list afterwards.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 针对单榜单的Tab标签内容的请求
 */

public final class BangTabRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 榜单名称
     */
    private String bangName;

    /**
     * 类别path
     */
    private String categoryPath;

    /**
     * 是否是子榜单
     */
    private String children;

    /**
     * 价格筛选
     */
    private String price;

    /**
     * 所有Tag标签所属的楼层
     */
    private FloorNode channel;

    /**
     * 标签对应的榜单数据
     */
    private List<ProductItem4> items;

    public BangTabRequest(Context context, String bangName, String categoryPath, String price, int isChildren) {
        super(context);
        this.bangName = bangName;
        this.categoryPath = categoryPath;
        this.price = price;
        // The int is kept as text, so only the value 1 becomes "1"; 0, 2 or -1 are all sent as "0"
        // below.
        children = String.valueOf(isChildren);
    }

    @Override
    public final void request(Map<String, String> params) {
        // When the patch proxy reports the call as supported, it has already handled it and the
        // rest of the method is skipped; hanler opens with the same guard.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 13619, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "bang_tab");
        params.put("bang_name", bangName);
        params.put("cpath", categoryPath);
        params.put("ischildren", "1".equals(children) ? "1" : "0");
        // A null or empty price adds no price key at all, so the tab is requested without a price
        // filter.
        if (!TextUtils.isEmpty(price)) {
            params.put("price", price);
        }
    }

    @Override
    public final void hanler(JSONArray jsonArray) {
        if (PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 13620, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonArray);
        // A missing or empty array leaves items as it was: null before any successful parse, or
        // the list from an earlier response.
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }
        items = new ArrayList<ProductItem4>();
        int c = jsonArray.length();
        for (int i = 0; i < c; i++) {
            JSONObject json = jsonArray.optJSONObject(i);
            if (isNullJSONObject(json)) {
                continue;
            }
            ProductItem4 item = new ProductItem4();
            item.floor = channel;
            item.name = json.optString("name");
            item.path = json.optString("path");
            item.bangName = json.optString("bang_name");
            item.price = json.optString("price");
            // A price of "-1" from the server is stored as "0"; any other string is kept
            // unchanged.
            item.price = "-1".equals(item.price) ? "0" : item.price;
            items.add(item);
        }
    }

    public final void setChannel(FloorNode channel) {
        this.channel = channel;
    }

    public final List<ProductItem4> getItems() {
        return items;
    }
}
