/*
 * Common base for lottery API requests. Before the parent handler runs, it copies the response's
 * code into errorCode so the parent's error handling sees it. Subclasses call super.hanler first
 * and then parse their own data.
 */
package com.dangdang.buy2.lottery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseLotteryRequest extends ApiRequest {


    public static ChangeQuickRedirect changeQuickRedirect;
    protected int code;

    public BaseLotteryRequest(Context appContext) {
        super(appContext);
    }


    @Override
    public void hanler(JSONObject result) {

        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14913, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // This only happens when errorCode is absent. {"code":0} gets errorCode 0, and a response
        // with neither key gets -1. An existing errorCode is left untouched.
        if (!isNullJSONObject(result) && !result.has("errorCode")) {

            code = result.optInt("code", -1);

            try {
                result.put("errorCode", code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        super.hanler(result);
    }
}
