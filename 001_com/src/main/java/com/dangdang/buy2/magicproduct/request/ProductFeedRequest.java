/*
 * Fetches the related-content feed for one product from the comment gateway. hanler reads
 * floorName and the dataList array under "data". It passes each dataList entry to
 * ConnectRecommendItem.parser and collects the results in recommendItems. Callers read the two
 * public fields once the request completes.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.ConnectRecommendItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主要用于相关的内容
 */
public class ProductFeedRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeRedirect;
    private final String productId;
    /**
     * Starts as an empty list and is never set to null. hanler clears it only when a new dataList
     * is present, so an answer without one keeps the previous items.
     */
    public List<ConnectRecommendItem> recommendItems = new ArrayList();
    public String floorName;

    public ProductFeedRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 19130, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        super.request(params);
        params.put("productId", this.productId);
    }

    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 19131, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(data);
        JSONObject jsonData = data.optJSONObject("data");
        if (jsonData != null) {
            JSONArray array = jsonData.optJSONArray("dataList");
            // optString gives an empty string when floorName is absent, and the value is written
            // even when dataList is missing.
            this.floorName = jsonData.optString("floorName");
            if (!isNullJson(array) && jsonData.length() > 0) {
                this.recommendItems.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    ConnectRecommendItem recommendItem = new ConnectRecommendItem();
                    recommendItem.parser(item);
                    this.recommendItems.add(recommendItem);
                }
            }
        }
    }

    public String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/hotContent/getProductFeed?";
    }
}
