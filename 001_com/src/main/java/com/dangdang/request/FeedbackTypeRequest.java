/*
 * Asks the server for one feedback type by id, using action "get_feedback_type". It then copies
 * four text fields from the response's "result" object into a TipInfo created with the request.
 * getTipInfo therefore never yields null. If no usable response arrives, the fields keep whatever
 * defaults TipInfo starts with.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.TipInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class FeedbackTypeRequest extends ApiRequest{
    public static ChangeQuickRedirect changeQuickRedirect;

    private TipInfo tipInfo = new TipInfo();
    private String feedbackTypeId;
    
    public FeedbackTypeRequest(Context context, String feedbackTypeId) {
        super(context);
        this.feedbackTypeId = feedbackTypeId;
    }

    public TipInfo getTipInfo() {
        return this.tipInfo;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33002, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These keys go in before super.request, so if the superclass writes a key with the same
        // name, its value wins.
        params.put("action", "get_feedback_type");
        params.put("feedback_type_id", feedbackTypeId);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33003, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // JSONObject.NULL.equals is true for a Java null as well as for the NULL sentinel, so this
        // one check covers both.
        if (JSONObject.NULL.equals(result)) {
            return;
        }
        
        JSONObject resultJsonObject = result.optJSONObject("result");
        // optJSONObject returns null when "result" is missing or is not an object, and the check
        // above then stops parsing.
        if (JSONObject.NULL.equals(resultJsonObject)) {
            return;
        }
        praseJSON(resultJsonObject);
    }

    private void praseJSON(JSONObject resultJsonObject) {
        if (PatchProxy.proxy(new Object[]{resultJsonObject}, this, changeQuickRedirect, false, 33004, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        tipInfo.first_content = resultJsonObject.optString("first_content");
        // The response's "time" field is stored as last_change_date.
        tipInfo.last_change_date = resultJsonObject.optString("time");
        tipInfo.system_content = resultJsonObject.optString("system_content");
        tipInfo.tips_content = resultJsonObject.optString("tips_content");
    }
}
