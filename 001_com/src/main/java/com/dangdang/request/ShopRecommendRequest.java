/*
 * Asks for the recommended shops of one category and turns the "data" array of the answer into
 * GuanInfo entries. Each entry is stamped with this request's category id and floor
 * identification. setPageSize and setFloorIdentification must therefore be called before the
 * answer is handled, or the entries carry the old or null values.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.GuanInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 逛：分类下的推荐店铺（品牌）列表
 */
public class ShopRecommendRequest extends ApiRequest {
    private final String categoryId;
    private String pageSize;
    private String floorIdentification;
    private List<GuanInfo> items = new ArrayList<>();

    public ShopRecommendRequest(Context context, String categoryId) {
        super(context);
        this.categoryId = categoryId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setFloorIdentification(String floorIdentification) {
        this.floorIdentification = floorIdentification;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("c", "guan");
        params.put("a", "shop-recommend");
        // A null category is sent as an empty string, so the key is always present.
        params.put("categoryId", categoryId == null ? "" : categoryId);
        params.put("imageSize", "h");
        // An empty or null page size sends no pageSize key at all.
        if (!TextUtils.isEmpty(pageSize)) {
            params.put("pageSize", pageSize);
        }
        super.request(params);
    }

    @Override
    public void hanler(JSONObject result) {
        super.hanler(result);
        // The list is replaced on every answer, so a null result or a missing "data" array leaves
        // it empty rather than keeping the previous shops.
        items = new ArrayList<>();
        JSONArray array = result == null ? null : result.optJSONArray("data");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            // Entries that are not objects are skipped, so the list can be shorter than the array.
            if (obj == null) {
                continue;
            }
            GuanInfo info = new GuanInfo();
            info.shopId = obj.optString("shop_id");
            info.shopName = obj.optString("shop_name");
            info.imgUrl = obj.optString("image_url");
            info.linkUrl = obj.optString("link_url");
            info.showWord = obj.optString("show_word");
            info.categoryId = categoryId;
            info.floorIdentification = floorIdentification;
            items.add(info);
        }
    }

    public List<GuanInfo> getGuanInfos() {
        return items;
    }

    /**
     * Returns the same list instance as getGuanInfos.
     */
    public List<GuanInfo> getItems() {
        return items;
    }
}
