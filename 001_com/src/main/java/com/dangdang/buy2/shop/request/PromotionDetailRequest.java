/*
 * Looks up promotion details by id and keeps the first returned promotion as a ProductAcTips.
 * getActivityTips returns that object once the response has been handled. The ids string is sent
 * unchanged as promotion_ids.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.product.ProductAcTips;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionDetailRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private ProductAcTips activityTips;
    private String promotionIds;

    public PromotionDetailRequest(Context context, String promotionIds) {
        super(context);
        this.mContext = context;
        this.promotionIds = promotionIds;
    }

    @Override
    public void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 23431, new Class[]{Map.class}, Void.TYPE).isSupported) {
            map.put("action", "get_promotion_detail");
            map.put("promotion_ids", this.promotionIds);
            super.request(map);
        }
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 23432, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
            // A missing errorCode reads as 0 and counts as success. Any other code returns early
            // and leaves the tips from an earlier response, or null, in place.
            if (jsonObject.optInt("errorCode") != 0) {
                return;
            }
            JSONArray dataArray = jsonObject.optJSONArray("data");
            // Only index 0 is used, even when several ids were requested; an empty array keeps the
            // previous tips.
            if (dataArray != null && dataArray.length() > 0) {
                JSONObject promotionObject = dataArray.optJSONObject(0);
                // The same object is reused across responses and its fields are overwritten, so a
                // caller holding it sees the new values.
                if (this.activityTips == null) {
                    this.activityTips = new ProductAcTips();
                }
                // The numeric id is turned into text; a missing id becomes "0".
                this.activityTips.activityId = promotionObject.optInt("promotion_id") + "";
                this.activityTips.activityName = promotionObject.optString("promotion_name");
                this.activityTips.activityTime = promotionObject.optString("activity_date");
                this.activityTips.activityRule = promotionObject.optString("word");
                this.activityTips.promotionType = promotionObject.optInt("promotion_type");
            }
        }
    }

    public final ProductAcTips getActivityTips() {
        return this.activityTips;
    }
}
