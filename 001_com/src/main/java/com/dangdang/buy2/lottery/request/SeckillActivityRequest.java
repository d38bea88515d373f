/*
 * Reuses the flash-sale product list request to learn the current flash-sale activity id. The id
 * is stored in activityId3, taken from data.activityInfo.activityId.
 */
package com.dangdang.buy2.lottery.request;

import android.content.Context;

import com.dangdang.buy2.secondkill.api.SecondKillProductListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取当前秒杀活动id
 */
public final class SeckillActivityRequest extends SecondKillProductListRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String activityId3;

    public SeckillActivityRequest(Context appContext) {
        super(appContext);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 14922, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // These are put after the parent's request step, so they replace any values the parent set
        // for action or img_size.
        params.put("action", "seckill_current_product_list");
        params.put("img_size", "h");
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14923, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(result);
        if(isNullJSONObject(result)){
            return;
        }
        JSONObject dataObj = result.optJSONObject("data");
        // JSONObject.NULL.equals is also true for a plain null. A missing data or activityInfo
        // object therefore ends parsing, and activityId3 keeps its previous value.
        if (JSONObject.NULL.equals(dataObj)) {
            return;
        }
        JSONObject jsonActivityInfo = dataObj.optJSONObject("activityInfo");
        if (JSONObject.NULL.equals(jsonActivityInfo)) {
            return;
        }
        // optString gives an empty string when activityId is absent.
        this.activityId3 = jsonActivityInfo.optString("activityId");
    }
}
