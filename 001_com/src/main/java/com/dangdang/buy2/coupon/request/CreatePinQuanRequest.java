/*
 * Sends a create call to a fixed gateway path for the activity given at construction, along with a
 * head image. After the base class handles the response, hanler reads a JSON object encoded as a
 * string in the message field. It keeps that object's content text for getContent. checkResponse
 * is overridden so that success depends only on the code field.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class CreatePinQuanRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private String activityId;
    private String headImg;
    /**
     * Null unless message holds valid JSON text for a non-null object.
     */
    private String content;

    public CreatePinQuanRequest(Context context, String activityId, String headImg) {
        super(context);
        this.activityId = activityId;
        this.headImg = headImg;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/socialnetwork/minipinquan/create?";
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, redirect, false, 9940, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestParams);
        requestParams.put("platform", "2");
        requestParams.put("activityId", this.activityId);
        requestParams.put("headImg", this.headImg);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 9941, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // message is a string rather than a nested object, so it is parsed separately; text that
        // is not JSON is caught and leaves content unset.
        String data = jsonObject.optString("message");
        if (!(TextUtils.isEmpty(data))) {
            try {
                JSONObject message = NBSJSONObjectInstrumentation.init(data);
                if (!(this.isNullJson(message))) {
                    this.content = message.optString("content");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean checkResponse() {
        boolean ok = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 9942, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JSONObject response = this.getResponse();
        // JSONObject.NULL.equals is true for a null response as well as for NULL, so both fail the
        // check; otherwise success needs code 0, and a missing code defaults to -1 and fails.
        return !(JSONObject.NULL.equals(response)) && response
                .optInt("code", -1) == 0 ? true : ok;
    }

    public String getContent() {
        return this.content;
    }

}
