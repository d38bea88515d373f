/*
 * Loads the red envelope rain activity list. request() sends c=coupon and a=red-envelopes-rain.
 * hanler() walks from data to hongbaoyu, stores that object's server time and turns each
 * activity_list entry into a RedEnvelope.Action. Each action carries a title, image URLs, a claim
 * limit, tip text, start and end times and the pages listed under action_page. Everything goes
 * into one RedEnvelope returned by getRedEnvelope().
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RedEnvelope;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 红包雨-活动列表
public final class RedEnvelopeRainRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RedEnvelope redEnvelope = new RedEnvelope();

    public RedEnvelopeRainRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32882, new Class[]{Map.class}, Void.TYPE).isSupported) return;

        mParamMap.put("a", "red-envelopes-rain");
        mParamMap.put("c", "coupon");

        super.request(mParamMap);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32883, new Class[]{JSONObject.class},
            Void.TYPE).isSupported) return;

        super.hanler(jsonObject);

        // JSONObject.NULL.equals also matches a plain null; a missing level here, at data or at
        // hongbaoyu stops parsing and leaves redEnvelope as it was.
        if (JSONObject.NULL.equals(jsonObject)) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        if (JSONObject.NULL.equals(data)) {
            return;
        }
        JSONObject obj = data.optJSONObject("hongbaoyu");
        if (JSONObject.NULL.equals(obj)) {
            return;
        }
        // Taken from the hongbaoyu object; 0 when absent.
        long service_time = obj.optLong("server_time");
        redEnvelope.server_time = service_time;

        JSONArray actionArray = obj.optJSONArray("activity_list");
        // Actions are appended to activity_list, which is never cleared, so repeated responses
        // accumulate.
        if (!JSONObject.NULL.equals(actionArray)) {
            RedEnvelope.Action action;
            for (int i = 0, count = actionArray.length(); i < count; i++) {
                action = new RedEnvelope.Action();
                // obj is reassigned to each entry because the hongbaoyu object is no longer needed
                // once activity_list has been read.
                obj = actionArray.optJSONObject(i);
                action.activity_id = obj.optLong("activity_id");
                action.title = obj.optString("title");
                action.icon = obj.optString("icon");
                action.icon_open = obj.optString("click_open_icon");
                // Field names differ from the JSON keys: fireworks_img_url feeds icon_gif_open
                // and, below, meteor_img_url feeds background_gif.
                action.icon_gif_open = obj.optString("fireworks_img_url");
                action.background = obj.optString("background_img_url");
                action.background_gif = obj.optString("meteor_img_url");
                // get_max_num is stored as count, and it is 0 when absent.
                action.count = obj.optInt("get_max_num");
                action.tips = obj.optString("click_tips");
                action.start_time = obj.optLong("start_time");
                action.end_time = obj.optLong("end_time");
                JSONArray pageArray = obj.optJSONArray("action_page");
                // Pages are added only when isNullJson does not reject the array; optString turns
                // each entry into text, so a number 2 is added as "2".
                if (!isNullJson(pageArray)) {
                    for (int j = 0, ii = pageArray.length(); j < ii; j++) {
                        action.addPage(pageArray.optString(j));
                    }
                }
                redEnvelope.activity_list.add(action);
            }
        }
    }

    public final RedEnvelope getRedEnvelope() {
        return redEnvelope;
    }
}
