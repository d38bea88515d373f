/*
 * Saves the chosen address id for a lottery activity and reads back a prompt text. request adds
 * activityId and addressId. hanler runs the base errorCode mapping and then, without checking the
 * code, extracts content from the doubly nested JSON in the message field.
 */
package com.dangdang.buy2.lottery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社交抽奖-添加收货地址
 */
@NBSInstrumented
public final class SaveAddressRequest extends BaseLotteryRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 提示文案
     */
    public String content;
    private String activityId;
    private String addressId;

    public SaveAddressRequest(Context appContext, String activityId, String addressId) {
        super(appContext);
        this.activityId = activityId;
        this.addressId = addressId;
    }

    @Override
    public final void request(Map<String, String> stringStringMap) {
        if (PatchProxy.proxy(new Object[]{stringStringMap}, this, changeQuickRedirect, false, 14928, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(stringStringMap);
        stringStringMap.put("activityId", activityId);
        stringStringMap.put("addressId", addressId);
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14929, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // This runs whether or not the reply reports an error.
        if (result != null) {
            String message = result.optString("message");
            JSONObject jo = null;
            try {
                // message is JSON text. Its content is again JSON text, and that inner object's
                // content is the prompt.
                jo = NBSJSONObjectInstrumentation.init(message);
            } catch (JSONException e) {
                // If either parse throws, the trace is printed and content keeps its previous
                // value.
                e.printStackTrace();
            }
            if (jo != null) {
                String content = jo.optString("content");
                JSONObject jo2 = null;
                try {
                    jo2 = NBSJSONObjectInstrumentation.init(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jo2 != null) {
                    // For example, message {"content":"{\"content\":\"saved\"}"} leaves content as
                    // saved.
                    this.content = jo2.optString("content");
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(final Map<String, String> params) {
        return "/socialnetwork/applottery/saveAddress?";
    }
}
