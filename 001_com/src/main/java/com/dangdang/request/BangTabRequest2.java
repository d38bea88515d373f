/*
 * Builds a "bang_tab" API request from a ranking name, category path, optional price and children
 * flag, then turns the JSON array in the reply into GuanInfo entries. request fills the query map
 * from the constructor values, hanler parses the reply, and getBangItems exposes the result. Items
 * go into one list owned by the instance, so handling a second reply appends to the earlier
 * results instead of replacing them.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BangTabRequest2 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 榜名称
     */
    private String bangName;
    /**
     * cpath
     */
    private String cpath;
    /**
     * 价格
     */
    private String price;
    private String childrenFlag;

    /**
     * 商品列表数据
     */
    private List<GuanInfo> bangItems = new ArrayList<>();

    public BangTabRequest2(Context context, String bangName, String cpath,
                           String price, String childrenFlag) {
        super(context);
        this.bangName = bangName;
        this.cpath = cpath;
        this.price = price;
        this.childrenFlag = childrenFlag;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When a Robust patch handles this method, the patched version has already run and this
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32477, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("action", "bang_tab");

        // 榜名称
        params.put("bang_name", bangName);

        params.put("cpath", cpath);

        // 是否是儿童频道,1为儿童频道
        params.put("ischildren", "1".equals(childrenFlag) ? "1" : "0");


        // A null or empty price leaves the key out of the query entirely.
        if (!TextUtils.isEmpty(price)) {
            params.put("price", price);
        }

    }

    @Override
    public final void hanler(JSONArray data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32478, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);

        if (data == null || data.length() == 0)
            return;

        int size = data.length();

        // Counts only accepted objects, so positions stay contiguous: for entries [obj, null, obj]
        // the two items get positions 0 and 1.
        int productIndex = 0;

        for (int x = 0; x < size; x++) {

            JSONObject itemObj = data.optJSONObject(x);

            if (itemObj != null && !JSONObject.NULL.equals(itemObj)) {

                GuanInfo info = new GuanInfo();

                // 分类名称
                info.categoryName = itemObj.optString("name");

                // 分类ID
                info.categoryId = itemObj.optString("path");

                // 榜名称
                info.categoryType = itemObj.optString("bang_name");

                // 价格
                info.productPrice = itemObj.optString("price");
                // A price of "-1" is stored as "0"; every other value passes through unchanged,
                // including "" when the key is absent.
                info.productPrice = "-1".equals(info.productPrice) ? "0" : info.productPrice;

                info.position = productIndex;

                ++productIndex;

                bangItems.add(info);
            }
        }
    }

    /**
     * Returns the live list, which is never null and stays empty until a non-empty reply is
     * handled.
     */
    public final List<GuanInfo> getBangItems() {
        return bangItems;
    }
}
