/*
 * Posts a create-reading-plan request built from the caller's map, and leaves the response to the
 * base handler.
 */
package com.dangdang.discovery.biz.readplan.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 我要写读书计划
 */
public class CreatReadPlanOperate extends ApiRequest {
    private Map<String,String> mParams;
    public CreatReadPlanOperate(Context context,Map<String,String> params) {
        super(context);
        mParams = params;
    }
    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        // This runs after the base call, so a caller key replaces the same key set there. The map
        // must be non-null because putAll is called on it without a check.
        params.putAll(mParams);
    }

    @Override
    public void hanler(JSONObject jsonObj) {
        super.hanler(jsonObj);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/r-plan/plan/create?";
    }
}
