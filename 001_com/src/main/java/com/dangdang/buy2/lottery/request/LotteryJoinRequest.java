/*
 * Joins the lottery activity whose id is given at construction, and sends the call as a POST.
 * hanler stores data.result when checkResponse passes. Whatever the outcome, it then tries to pull
 * a prompt text out of the message field, which carries JSON nested two levels deep as strings.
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
 * 社交抽奖-参与抽奖活动
 */
@NBSInstrumented
public final class LotteryJoinRequest extends BaseLotteryRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 参与操作返回结果
     */
    public String result;
    /**
     * 提示文字
     */
    public String content;

    private String activityId;

    public LotteryJoinRequest(Context appContext, String activityId) {
        super(appContext);
        this.activityId = activityId;
    }

    @Override
    public final void request(Map<String, String> stringStringMap) {
        if (PatchProxy.proxy(new Object[]{stringStringMap}, this, changeQuickRedirect, false, 14924, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(stringStringMap);
        // Marks this call as a POST after the parent's request step.
        setRequestPost(true);
        stringStringMap.put("activityId", activityId);
        stringStringMap.put("platform", "2");
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14925, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        if (checkResponse()) {
            JSONObject dataJO = result.optJSONObject("data");
            if (dataJO != null) {
                this.result = dataJO.optString("result");
            }
        }
        // This runs even when checkResponse fails, so an error reply can still provide the prompt
        // text.
        if (result != null) {
            String message = result.optString("message");
            JSONObject jo = null;
            try {
                // message is parsed as JSON. Its content value is itself JSON text, and that inner
                // object's own content field holds the prompt. For example, message
                // {"content":"{\"content\":\"ok\"}"} yields content ok.
                jo = NBSJSONObjectInstrumentation.init(message);
            } catch (JSONException e) {
                // A parse failure is only printed, and content then keeps its previous value.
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
                    this.content = jo2.optString("content");
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(final Map<String, String> params) {
        return "/socialnetwork/applottery/join?";
    }
}
