/*
 * Sends a collect or uncollect request for a reading plan using the caller's parameter map. The
 * response's top-level status and errorMsg strings are then kept in public fields for the caller
 * to read.
 */
package com.dangdang.discovery.biz.readplan.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

public class ReadDetailCollectOperate extends ApiRequest {
    public ReadDetailCollectOperate(Context context, Map params) {
        super(context);
        mParams = params;
    }

    private Map<String, String> mParams;
    public String status;
    public String errorMsg;

    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        // A null map adds nothing. Caller keys are added after the base call, so they replace any
        // same keys it set.
        if (mParams != null) {
            params.putAll(mParams);
        }
    }

    @Override
    public void hanler(JSONObject jsonObj) {
        super.hanler(jsonObj);
        if (jsonObj != null) {
            status = jsonObj.optString("status");
            errorMsg = jsonObj.optString("errorMsg");
        }
    }

    @Override
    public String getMockUrl() {
        return super.getMockUrl();
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/r-plan/plan/collectOrNot?";
    }
}
